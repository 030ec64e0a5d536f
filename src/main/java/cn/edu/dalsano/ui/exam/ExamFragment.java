/*
 * Runs one timed multiple-choice paper. It loads either a chosen paper or an automatically
 * assembled one through the presenter, shows the questions one at a time, records each answer and
 * then submits them all together. The presenter calls back onExamLoaded, which makes one empty
 * ExamAnswer per question, shows the first question and starts an ExamTimer. Each Next tap stores
 * the selection for the question on screen and calls nextExam, which shows the following question
 * or, after the last one, submits. The timer reaching zero also submits. Once a question is shown,
 * currentExamIndex points one past it, and that is how its answer slot is found.
 */
package cn.edu.dalsano.ui.exam;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.exam.ExamContract;
import cn.edu.dalsano.repository.common.CommonBean;
import cn.edu.dalsano.repository.exam.bean.Exam;
import cn.edu.dalsano.repository.exam.bean.ExamItem;
import cn.edu.dalsano.repository.exam.bean.ExamResult;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.HtmlImgTagHandler;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.common.NumberKit;
import cn.edu.dalsano.ui.common.SelectBindingAdapter;
import cn.edu.dalsano.ui.exam.bean.ExamAnswer;
import cn.edu.dalsano.ui.widget.TitleBar2;

import com.blankj.utilcode.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.utils.ExBindingViewHolder;

public class ExamFragment extends BaseFragment implements ExamContract.ExamListView {

    private Button txtLabel;
    private TextView txtLeastTime;
    private QMUIRoundButton btnNextExam;
    private TextView txtExamNumber;
    private TextView txtExamType;
    private TextView txtExamContent;
    private RecyclerView mRecyclerView;
    private TitleBar2 titleBar;
    private View llExam;

    /**
     * Keeps each row's checkbox in step with its selected state. nextExam switches single or
     * multiple selection for each question.
     */
    private SelectBindingAdapter mAdapter = new SelectBindingAdapter(R.layout.item_exam_choice, 1, new int[0], true) {
        @Override
        protected void onSelect(ExBindingViewHolder holder, CommonBean item, boolean isSelect) {
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(isSelect);
        }
    };
    private ExamContract.IExamListPresenter presenter;
    /**
     * This is true when an examId was passed, which means a chosen paper; otherwise the paper is
     * assembled from courseId and itemId.
     */
    private boolean isManualExam;
    private String examId;
    private Exam thisExam;
    private ExamTimer examTimer;
    /**
     * Holds one entry per question, in the same order as the loaded subject list, so index i
     * answers listSubject.get(i).
     */
    private List<ExamAnswer> userAnswers = new ArrayList<>();
    /**
     * This is the index of the next question to show, not of the one on screen.
     */
    private int currentExamIndex = 0;
    private String courseId;
    private String itemId;
    private String title;
    private QMUIEmptyView emptyView;
    /**
     * Starts true, so a back press while the paper is still loading already asks for confirmation.
     * It turns false when loading fails or finds no questions.
     */
    private boolean isExamLoaded = true;

    /**
     * The mode comes from examId: a non-empty id opens that paper, while "" asks for an automatic
     * paper built from courseId and itemId. The page opens inside its own ContainerActivity
     * instead of being returned to the caller.
     */
    public static void newInstance(BaseFragment baseFragment,String examId, String title, String courseId, String itemId) {
        Bundle bundle = new Bundle();
        bundle.putString("examId", examId);
        bundle.putString("courseId", courseId);
        bundle.putString("title", title);
        bundle.putString("itemId", itemId);
        bundle.putBoolean("isManualExam", !StringUtils.isEmpty(examId));
        baseFragment.startActivity(ContainerActivity.of(baseFragment.getContext(), ExamFragment.class, bundle));
    }
    @Override
    public boolean onPressed() {
        // Returning false leaves the back press to the default handling when no paper is showing.
        // Otherwise a confirmation dialog consumes it: "放弃" leaves the page and "取消" only closes
        // the dialog.
        if (!isExamLoaded) {
            return false;
        }
        new QMUIDialog.MessageDialogBuilder(getContext())
                .setTitle("提醒")
                .setMessage("您现在正在测试中,确定要放弃此次作答吗?")
                .addAction("放弃", (dialog, index) -> {
                    dialog.dismiss();
                    popBackStack();
                })
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                }).show();
        return true;
    }

    @Override
    public void initData() {
        initParams();
        loadExam();
    }

    private void loadExam() {
        // Besides the first load, this also serves as the retry action after a failed load. The
        // label shows the paper title in manual mode and a fixed text in automatic mode.
        if (isManualExam) {
            presenter.listManual(MemberHelper.getLoginName(), examId);
            txtLabel.setText(title);
        } else {
            presenter.listAuto(MemberHelper.getLoginName(), courseId, itemId);
            txtLabel.setText("自动组卷");
        }
    }


    private void initParams() {
        Bundle bundle = getArguments();
        isManualExam = bundle.getBoolean("isManualExam", false);
        examId = bundle.getString("examId", "");
        courseId = bundle.getString("courseId", "");
        itemId = bundle.getString("itemId", "");
        title = bundle.getString("title", "");

        // The presenter is picked from the mode, and both kinds report back to this view.
        presenter = isManualExam ? new ExamContract.ManualExamListPresenter(this) : new ExamContract.AutoExamListPresenter(this);
    }

    @Override
    public void initListeners() {
        initView(getView());
        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initView(View view) {
        txtLabel = view.findViewById(R.id.txtLabel);
        txtLeastTime = view.findViewById(R.id.txtLeastTime);
        btnNextExam = view.findViewById(R.id.btnNextExam);
        txtExamNumber = view.findViewById(R.id.txExamNumber);
        txtExamType = view.findViewById(R.id.txtExamType);
        txtExamContent = view.findViewById(R.id.txtExamContent);
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        titleBar = view.findViewById(R.id.titleBar);
        llExam = view.findViewById(R.id.llExam);
        emptyView = view.findViewById(R.id.emptyView);
        btnNextExam.setChangeAlphaWhenPress(true);
        btnNextExam.setOnClickListener(v -> checkChoise());
    }

    private void checkChoise() {
        List<ExamItem> selectItems = mAdapter.getSelectItems();
        // With nothing ticked, a message is shown and the same question stays on screen.
        if (selectItems.isEmpty()) {
            showFailed("选择您的答案");
            return;
        }
        List<String> list = new ArrayList<>();
        for (ExamItem selectItem : selectItems) {
            list.add(selectItem.getSelectNumber());
        }
        //上一小题的选择
        ExamAnswer examAnswer = userAnswers.get(currentExamIndex - 1);
        // The slot read above is currentExamIndex - 1 because nextExam already advanced the index.
        // For example, with question 3 of 10 on screen the index is 3 and the answer goes to slot
        // 2.
        if (examAnswer == null) {
            showFailed("选择您的答案");
            return;
        }
        // Several choices are stored as one comma-joined string.
        examAnswer.setSelectAnswer(TextUtils.join(",", list));
        // Shows the next question, or submits once the last one is answered.
        nextExam();
    }

    @Override
    public void onExamLoaded(Exam exam) {
        // A null paper shows the empty view with a retry button. Clearing isExamLoaded lets back
        // presses leave without confirmation.
        if (exam == null) {
            emptyView.setLoadingShowing(false);
            emptyView.setTitleText("加载失败，或网络异常");
            emptyView.setButton("重试", v -> loadExam());
            llExam.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            isExamLoaded = false;
            return;
        }
        thisExam = exam;
        List<Exam> listSubject = exam.getListSubject();
        // A paper with no questions shows a message with no retry button.
        if (listSubject == null || listSubject.isEmpty()) {
            emptyView.setLoadingShowing(false);
            emptyView.setTitleText("暂未找到相应的题库， 请下次再测试");
            emptyView.setButton(null, null);
            llExam.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            isExamLoaded = false;
            return;
        }

        emptyView.setVisibility(View.GONE);
        llExam.setVisibility(View.VISIBLE);
        isExamLoaded = true;
        //转成答案
        for (Exam exam1 : listSubject) {
            // Every question starts with an empty answer, so questions left unanswered at time-out
            // are submitted as "".
            userAnswers.add(new ExamAnswer(exam1.getSubjectId(), ""));
        }
        // Shows the first question and moves currentExamIndex from 0 to 1.
        nextExam();
        //倒计时
        examTimer = new ExamTimer(exam.getTime() * 1000, txtLeastTime, "剩余答题时间：%s", () -> {
            //倒计时，  自动提交
            submitExam();
        });

        // exam.getTime() is in seconds, counted down in one-second
        // ticks. When it runs out, the current answers are submitted without further input.
        examTimer.start();
        // The title bar's back button only asks for confirmation while a paper is on screen.
        titleBar.getLeftButton().setOnClickListener(v -> {
            if (isExamLoaded) {
                onPressed();
            } else {
                popBackStack();
            }
        });
    }

    @Override
    public void onExamSubmitSuccess(ExamResult examResult) {
        // A null result shows a failure message and the page stays on the paper.
        if (examResult == null) {
            showFailed("系统异常,试卷提交失败");
            return;
        }
        // The title and mode are passed along so the result page shows the same label.
        startFragmentAndDestroyCurrent(ExamResultFragment.newInstance(examResult, title, isManualExam));
    }

    /**
     * Shows the question at currentExamIndex and then advances. With no questions left, the paper
     * is submitted instead.
     */
    private void nextExam() {
        List<Exam> listSubject = thisExam.getListSubject();
        if (currentExamIndex < listSubject.size()) {
            // With currentExamIndex 0 and 10 questions, this shows "1/10".
            txtExamNumber.setText(String.format("%1$s/%2$s", currentExamIndex + 1, listSubject.size()));

            // The post-increment leaves currentExamIndex pointing one past the question now
            // displayed.
            Exam exam = listSubject.get(currentExamIndex++);
            // A content type of "1" is set as plain text. Any other value is rendered by
            // HtmlImgTagHandler.
            if (TextUtils.equals("1", exam.getContentType())) {
                txtExamContent.setText(exam.getSubjectContent());
            } else {
                HtmlImgTagHandler.handle(txtExamContent, exam.getSubjectContent());
            }

            // A subject type of "1" means single choice. Any other value allows several choices.
            boolean isSingle = TextUtils.equals(exam.getSubjectType(), "1");
            mAdapter.setSingleMode(isSingle);
            txtExamType.setText(isSingle ? "单选题" : "多选题");
            mAdapter.setNewData(exam.getListSelect());
        } else {

            submitExam();
        }
    }

    /**
     * Sends a copy of the answer list, the elapsed seconds as a string, and both ids. In auto mode
     * examId is "", and in manual mode courseId and itemId are "".
     */
    private void submitExam() {
        // Once submitted, the timer stops, so running out of time submits no second time.
        examTimer.cancel();
        presenter.submit(MemberHelper.getLoginName(), examId, examTimer.getUseTime() + "", courseId, itemId, new ArrayList<>(userAnswers));
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing to txtLeastTime and stops an expiry from
        // submitting after the view is gone. The null check covers a paper that never loaded, when
        // no timer was made.
        super.onDestroyView();
        if (examTimer != null) {
            examTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam;
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    /**
     * Counts down in 1000 ms steps, writes the remaining time into timeLabel through timeFormat,
     * and keeps the last remaining time for getUseTime. Its finish callback is what submits the
     * paper when time runs out.
     */
    static class ExamTimer extends CountDownTimer {
        private TextView timeLabel;
        private String timeFormat;
        /**
         * Holds the milliseconds remaining at the last tick. It is 0 before the first tick and
         * after finishing.
         */
        private long currentTime;
        private long totalTime;
        private Runnable onFinish;

        public ExamTimer(long millisInFuture, TextView timeLabel, String timeFormat, Runnable onFinish) {
            super(millisInFuture, 1000);
            this.timeLabel = timeLabel;
            this.timeFormat = timeFormat;
            this.totalTime = millisInFuture;
            this.onFinish = onFinish;
        }

        /**
         * Elapsed whole seconds. While
         * currentTime is still 0 this reports the full duration.
         */
        public long getUseTime() {
            return (totalTime - currentTime) / 1000;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // For a 600 s paper with 425000 ms left, the label shows NumberKit.formatTime(425),
            // and getUseTime would then give (600000 - 425000) / 1000 = 175.
            currentTime = millisUntilFinished;
            timeLabel.setText(String.format(timeFormat, NumberKit.formatTime(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Zeroing this makes getUseTime report the whole duration when time runs out, before
            // the callback submits.
            currentTime = 0;
            onFinish.run();
        }
    }
}
