/*
 * Shows the score of a submitted paper from the ExamResult passed in the arguments, bound to the
 * layout through data binding. It offers two ways onward: reviewing the answered paper or
 * returning to the launcher screen. The title and mode only choose the label text: the paper title
 * for a chosen paper, or a fixed text for an automatic one.
 */
package cn.edu.dalsano.ui.exam;

import android.content.Intent;
import android.os.Bundle;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentExamResultBinding;
import cn.edu.dalsano.repository.exam.bean.ExamResult;
import cn.edu.dalsano.ui.LauncherApp;
import cn.edu.dalsano.ui.common.BaseBindingFragment;

public class ExamResultFragment extends BaseBindingFragment<FragmentExamResultBinding> {
    private static final String TAG_TITLE = "TAG_TITLE";
    private static final String TAG_TYPE = "TAG_TYPE";
    private static final String TAG_RESULT = "TAG_RESULT";
    private boolean isManualExam;
    private ExamResult examResult;
    private String title;

    /**
     * The result is stored as a Serializable, so ExamResult must be serializable. initParam reads
     * it back with the matching keys.
     */
    public static ExamResultFragment newInstance(ExamResult examResult, String title, boolean isManualExam) {
        ExamResultFragment examResultFragment = new ExamResultFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG_RESULT, examResult);
        bundle.putBoolean(TAG_TYPE, isManualExam);
        bundle.putString(TAG_TITLE, title);
        examResultFragment.setArguments(bundle);
        return examResultFragment;
    }

    @Override
    public void initData() {
        initParam();
    }

    private void initParam() {
        Bundle bundle = getArguments();
        // A missing mode flag counts as a chosen paper, so the title would be shown.
        isManualExam = bundle.getBoolean(TAG_TYPE, true);
        examResult = (ExamResult) bundle.getSerializable(TAG_RESULT);
        title = bundle.getString(TAG_TITLE);

        if (isManualExam) {
            getBinder().txtLabel.setText(title);
        } else {
            getBinder().txtLabel.setText("自动组卷");
        }
        getBinder().setBean(examResult);
    }

    @Override
    public void initListeners() {
        getBinder()
                .btnReviewExam
                .setOnClickListener(v -> {
                    // Opens the review of this attempt, keyed by the result's user evaluation id.
                    startFragmentAndDestroyCurrent(ReviewExamPaperTitleFragment.newInstance(examResult.getUserEvaluationId()));
                });
        getBinder()
                .btnReturnMain
                .setOnClickListener(v -> {
                    //返回首页
                    Intent intent = new Intent(getContext(), LauncherApp.class);
                    // 设置标志位 FLAG_ACTIVITY_CLEAR_TOP
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // With FLAG_ACTIVITY_CLEAR_TOP, if LauncherApp is already in the task, the
                    // activities above it are finished, so the exam screens leave the back stack.
                    startActivity(intent);
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_result;
    }
}
