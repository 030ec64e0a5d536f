/*
 * Shows the signed-in member's appointed exams as a list and opens an exam when a row is tapped.
 * initRecyclerView builds the refresh helper, attaches the adapter and listener, then starts a
 * refresh. onRefresh asks the presenter for the list by login name, and the presenter replies
 * through onAppointExamListLoaded, serviceNoData or serviceError, each of which ends the helper's
 * load state.
 */
package cn.edu.dalsano.ui.member;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.exam.ExamContract;
import cn.edu.dalsano.repository.exam.bean.BackendExam;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.exam.ExamFragment;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;

public class AppointExamFragment extends BaseFragment implements ExamContract.IAppointExamView, RefreshViewHelper.OnRefreshListener {
    private RefreshViewHelper mHelper;
    private DatabindingAdapter<BackendExam> mAdapter = new DatabindingAdapter<>(R.layout.item_appoint_exam, 1);
    private ExamContract.AppointExamPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appoint_exam;
    }

    @Override
    public void initPresenter() {
        presenter = new ExamContract.AppointExamPresenter(this);
    }

    @Override
    public void initRecyclerView() {
        mHelper = new RefreshViewHelper(this, false, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setRefreshListener(this);
        mHelper.autoRefresh();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BackendExam backendExam = mAdapter.getItem(position);
            // Opens the exam by its evaluation id and title, with the last two arguments null.
            ExamFragment.newInstance(this, backendExam.getEvaluationId(), backendExam.getTitle(), null, null);
        });
    }

    @Override
    public void onAppointExamListLoaded(List<BackendExam> backendExams) {
        // Each load replaces the whole list. onRefresh ignores the page numbers, so rows are never
        // appended.
        mAdapter.setNewData(backendExams);
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onRefresh(RefreshViewHelper refreshViewHelper, int pageIndex, int pageSize) {
        presenter.list(MemberHelper.getLoginName());
    }
}
