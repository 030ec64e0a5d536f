/*
 * Shows one tab's paged list of exam records. A pull-to-refresh helper asks for pages through
 * onRefresh with the tab's title id and the logged-in user. The presenter answers through
 * onExamTitleListLoaded, serviceNoData or serviceError, and each of them finishes the loading
 * indicator. Tapping a record opens its review grid, keyed by the record's user evaluation id.
 */
package cn.edu.dalsano.ui.exam.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.exam.ExamContract;
import cn.edu.dalsano.presenter.exam.bean.ExamTitle;
import cn.edu.dalsano.presenter.exam.bean.ExamTitleList;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.exam.ReviewExamPaperTitleFragment;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;

/**
 * 我的试卷标签内容界面
 *
 */
public class MyExamTabContentView extends BasicViewFragemntExtend implements
        ExamContract.IExamTitleListView, RefreshViewHelper.OnRefreshListener {
    private ExamTitle examTitle;
    private ExamContract.ExamTitleListPresenter presenter;
    private RefreshViewHelper mHelper;

    /**
     * Each tab instance is bound to one ExamTitle, whose title id filters the request.
     */
    public MyExamTabContentView(ExamTitle examTitle) {
        this.examTitle = examTitle;
    }

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.refresh_listview, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new ExamContract.ExamTitleListPresenter(this);
    }

    @Override
    public void onViewCreated(View view) {
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setDivider(R.drawable.normal_divider);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startFragment(ReviewExamPaperTitleFragment.newInstance(mAdapter.getItem(position).getUserEvaluationId()));
            }
        });
        // The listener is set before autoRefresh so the first load reaches onRefresh.
        mHelper.setRefreshListener(this);
        mHelper.autoRefresh();
    }

    private DatabindingAdapter<ExamTitleList> mAdapter = new DatabindingAdapter<ExamTitleList>(R.layout.item_my_exam, 1);

    @Override
    public void onExamTitleListLoaded(List<ExamTitleList> list) {
        // A refresh replaces the list; a load-more appends the page to it.
        if (mHelper.isRefreshing()) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        // Marks the list as exhausted after the indicator stops.
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        // On error only the indicator stops, and the data already shown stays.
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onRefresh(RefreshViewHelper mHelper, int pageIndex, int pageSize) {
        presenter.list(MemberHelper.getLoginName(), examTitle.getTitleId(), pageIndex, pageSize);
    }
}
