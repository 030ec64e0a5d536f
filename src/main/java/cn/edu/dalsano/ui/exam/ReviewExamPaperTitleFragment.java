/*
 * Lists every subject of one exam review as numbered cells in a six-column grid, each marked as
 * answered right or wrong. The exam id passes through the fragment arguments to the presenter, and
 * the loaded review comes back through onExamReviewListLoaded. Tapping a cell opens
 * ReviewExamPaperFragment on that subject. The page the user ends on comes back through
 * onFragmentResult and becomes the single selected cell.
 */
package cn.edu.dalsano.ui.exam;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentReviewExamPaperTitlepageBinding;
import cn.edu.dalsano.presenter.exam.ExamContract;
import cn.edu.dalsano.repository.exam.bean.ExamReview;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.common.SelectBindingAdapter;
import cn.edu.dalsano.ui.exam.bean.ExamReviewVM;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.util.QMUISpanHelper;

import java.util.ArrayList;
import java.util.List;

import top.garvovio.utils.ExBindingViewHolder;
import top.garvovio.utils.RefreshViewHelper;

/**
 * 复习单的所有题目展示界面
 *
 */
public class ReviewExamPaperTitleFragment extends BaseBindingFragment<FragmentReviewExamPaperTitlepageBinding> implements ExamContract.IExamReviewView {
    private static final String TAG_EXAMID = "TAG_EXAMID";

    private ExamContract.ExamReviewPresenter presenter;
    private RefreshViewHelper mHelper;
    private String examId;

    @Override
    public void initPresenter() {
        presenter = new ExamContract.ExamReviewPresenter(this);
    }

    /**
     * The exam id travels in the arguments Bundle, which initParams reads back.
     */
    public static ReviewExamPaperTitleFragment newInstance(String examId) {
        ReviewExamPaperTitleFragment fragment = new ReviewExamPaperTitleFragment();
        Bundle args = new Bundle();
        args.putString(TAG_EXAMID, examId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        initLabel();
        initParams();
    }

    private void initLabel() {
        // Both legend labels get a 10dp rounded square icon: white for correct, orange for wrong.
        getBinder().txtRightLabel.setText(QMUISpanHelper.generateSideIconText(true, SizeUtils.dp2px(2),
                "答对", QMUIDrawableHelper.createDrawableWithSize(getResources(), SizeUtils.dp2px(10),
                        SizeUtils.dp2px(10), SizeUtils.dp2px(5), Color.WHITE)));
        getBinder().txtErrorLabel.setText(QMUISpanHelper.generateSideIconText(true, SizeUtils.dp2px(2),
                "答错", QMUIDrawableHelper.createDrawableWithSize(getResources(), SizeUtils.dp2px(10),
                        SizeUtils.dp2px(10), SizeUtils.dp2px(5), Color.parseColor("#ff9224"))));
    }

    private void initParams() {
        // This relies on the fragment having been made by newInstance; otherwise getArguments is
        // null.
        examId = getArguments().getString(TAG_EXAMID);

        // The response arrives asynchronously in onExamReviewListLoaded.
        presenter.review(MemberHelper.getLoginName(), examId);
    }

    @Override
    public void initListeners() {
        initRecyclerView(getView());
    }

    private void initRecyclerView(View view) {
        mHelper = new RefreshViewHelper(view, false, false);
        // Six cells per row.
        mHelper.setLayoutManagerAndAdapter(new GridLayoutManager(getContext(), 6), mAdapter);
        mHelper.setRecyclerViewPadding(16, 20, 16, 20);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Unwraps the view models in adapter order, so the grid position equals the pager page
            // in the opened fragment.
            List<ExamReview> list = new ArrayList<ExamReview>();
            for (ExamReviewVM item : mAdapter.getData()) {
                list.add(item.getExamItem());
            }
            // The request code is not checked in onFragmentResult.
            startFragmentForResult(ReviewExamPaperFragment.newInstance(list, position), 0x0f);
        });
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the current selection untouched.
        if (data == null || resultCode == RESULT_CANCELED) {
            return;
        }
        int index = ReviewExamPaperFragment.selectIndex(data);
        // Clearing first keeps exactly one cell selected, the one at the returned page index.
        mAdapter.clearCheck();
        mAdapter.setSelectPosition(index, true);
    }

    private SelectBindingAdapter<ExamReviewVM> mAdapter = new SelectBindingAdapter<ExamReviewVM>(R.layout.item_dialog_exam, 1, new int[0], true) {
        @Override
        protected void onSelect(ExBindingViewHolder helper, ExamReviewVM exam, boolean isSelect) {
            CheckBox checkBox = helper.getView(R.id.checkbox);
            // The selected state, which is separate from checked, is on only when isCorrect is
            // exactly "0"; a null value leaves it off. Checked state tracks the grid selection.
            checkBox.setSelected(TextUtils.equals("0", exam.getExamItem().getIsCorrect()));
            checkBox.setChecked(isSelect);
        }
    };

    @Override
    public void onExamReviewListLoaded(ExamReview review) {
        // The review is bound to the layout even when null, before the early returns.
        getBinder().setBean(review);
        if (review == null) {
            return;
        }
        List<ExamReview> listSubject = review.getListSubject();
        if (listSubject == null || listSubject.isEmpty()) {
            return;
        }
        List<ExamReviewVM> list = new ArrayList<>();
        for (int index = 0; index < listSubject.size(); index++) {
            ExamReview item = listSubject.get(index);
            // Labels are one-based.
            list.add(new ExamReviewVM(index + 1, item));
        }
        // Replaces any earlier grid contents. A missing or empty subject list leaves the previous
        // cells in place.
        mAdapter.setNewData(list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_review_exam_paper_titlepage;
    }
}
