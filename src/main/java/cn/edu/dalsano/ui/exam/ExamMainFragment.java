/*
 * Lets the user pick a prepared exam paper for a course item, or ask for an automatically
 * assembled one, and then opens ExamFragment in the matching mode. initData reads courseId and
 * itemId from the arguments and asks the presenter for the paper list. The list arrives in
 * onManualExamListLoaded and fills a three-column selectable grid. An empty examId is what makes
 * ExamFragment.newInstance choose automatic mode, so the automatic paths pass "" there. The manual
 * path passes empty course and item ids instead.
 */
package cn.edu.dalsano.ui.exam;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.exam.ExamContract;
import cn.edu.dalsano.repository.exam.bean.ManualExamItem;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.common.SelectBindingAdapter;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import top.garvovio.utils.ExBindingViewHolder;

public class ExamMainFragment extends BaseFragment implements ExamContract.ManualExamItemView {

    /**
     * Each grid cell's checkbox follows its selected state.
     */
    private SelectBindingAdapter<ManualExamItem> mAdapter = new SelectBindingAdapter<ManualExamItem>(R.layout.item_exam_main, 1, new int[0], true) {
        @Override
        protected void onSelect(ExBindingViewHolder holder, ManualExamItem item, boolean isSelect) {
            ((CheckBox) holder.getView(R.id.checkbox)).setChecked(isSelect);
        }
    };
    private String courseId;
    private String itemId;
    private ExamContract.ManualExamItemPresenter presenter;
    private RecyclerView mRecyclerView;


    /**
     * The course and item ids travel in the arguments and are read back in initParams.
     */
    public static ExamMainFragment newInstance(String courseId, String itemId) {
        ExamMainFragment examMainFragment = new ExamMainFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);
        bundle.putString("itemId", itemId);
        examMainFragment.setArguments(bundle);
        return examMainFragment;
    }

    /**
     * 设置加载的动画
     */
    @Override
    public QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        // The enter and pop-enter transitions use the slide animations, and the two zero slots get
        // no animation resource.
        return new QMUIFragment.TransitionConfig(R.anim.slide_in_right, 0,
                R.anim.slide_in_left, 0);
    }

    @Override
    public void initPresenter() {
        // initData calls presenter.list right away, so the presenter has to exist before then.
        presenter = new ExamContract.ManualExamItemPresenter(this);
    }

    @Override
    public void initData() {
        initParams();
        presenter.list(MemberHelper.getLoginName(), courseId, itemId);
    }

    private void initParams() {
        Bundle bundle = getArguments();
        courseId = bundle.getString("courseId", "");
        itemId = bundle.getString("itemId", "");
    }

    @Override
    public void initListeners() {
        initViews(getView());
    }

    private void initViews(View view) {
        initRefreshView(view);

        QMUIRoundButton btnStartExam = view.findViewById(R.id.btnStartExam);
        btnStartExam.setChangeAlphaWhenPress(true);
        btnStartExam.setOnClickListener(v -> {
            // With nothing picked, a tip is shown and no paper opens.
            List<ManualExamItem> selectItems = mAdapter.getSelectItems();
            if (selectItems.isEmpty()) {
                showTips("请选择一套试卷");
                return;
            }
            // Only the first selected paper is used; its evaluation id becomes the examId, which
            // selects manual mode.
            ManualExamItem examItem = selectItems.get(0);
            ExamFragment.newInstance(this ,examItem.getEvaluationId(), examItem.getTitle(), "", "");
        });

        view.findViewById(R.id.btnAutoExam).setOnClickListener(v -> {
            // An empty examId with the course and item ids opens an automatically assembled paper.
            ExamFragment.newInstance(this,"", "", courseId, itemId);
        });
    }

    private void initRefreshView(View view) {
        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onManualExamListLoaded(List<ManualExamItem> itemList) {
        // When there are no prepared papers, the grid stays empty and an automatic paper opens
        // from the tip's callback.
        if (itemList == null || itemList.isEmpty()) {
            showTips("正在为您生成自动组卷...", () -> {
                ExamFragment.newInstance(this, "", "", courseId, itemId);
             });
            return;
        }
        mAdapter.setNewData(itemList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_main;
    }
}
