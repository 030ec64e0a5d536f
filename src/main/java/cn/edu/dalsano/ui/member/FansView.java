/*
 * Paged list of the member's fans. RefreshViewHelper drives pull-to-refresh and load-more, and
 * each request goes through FansPresenter with the login name. The presenter answers through the
 * IFansView callbacks, which fill the adapter and end the loading state. The first load starts as
 * soon as the view is created.
 */
package cn.edu.dalsano.ui.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberRefContract;
import cn.edu.dalsano.repository.member.bean.Fans;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;

public class FansView extends BasicViewFragemntExtend implements IMemberRefContract.IFansView, RefreshViewHelper.OnRefreshListener {

    /**
     * This adapter lives as long as the view: a refresh replaces its data, and each load-more
     * appends to it.
     */
    private DatabindingAdapter<Fans> mAdapter = new DatabindingAdapter<Fans>(R.layout.item_fans, 1);
    private RefreshViewHelper mHelper;
    private IMemberRefContract.FansPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new IMemberRefContract.FansPresenter(this);
    }

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.refresh_listview, container, false);
    }

    @Override
    public void onViewCreated(View view) {
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setDivider(R.drawable.normal_divider);
        mHelper.setRefreshListener(this);
        mHelper.autoRefresh();
    }

    @Override
    public void onFansListLoaded(List<Fans> fans) {
        // The refreshing state is read before finishLoadOrRefresh ends it. A refresh replaces the
        // whole list, while a load-more appends the new page.
        if (mHelper.isRefreshing())
            mAdapter.setNewData(fans);
        else
            mAdapter.addData(fans);
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        // Ends loading and tells the helper there is no more data to fetch.
        mHelper.setOnLoadNoData();
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int pageIndex, int pageSize) {
        // Page index and size arrive as ints and are sent as strings; page 2 with size 20 becomes
        // "2" and "20".
        presenter.list(MemberHelper.getLoginName(), "" + pageIndex, "" + pageSize);
    }
}
