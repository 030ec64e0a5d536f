/*
 * One tab of the points list, showing records of a single type. RefreshViewHelper pages through
 * them, and IntegralPresenter fetches each page with the login name and the type. The
 * IIntegralView callbacks fill the adapter and end the loading state. Tapping a record tied to an
 * order opens that order's details. Loading starts as soon as the view is created.
 */
package cn.edu.dalsano.ui.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberRefContract;
import cn.edu.dalsano.repository.member.bean.Integral;
import cn.edu.dalsano.repository.member.bean.IntegralPoint;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;
import cn.edu.dalsano.ui.order.OrderDetailsFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;
import top.garvovio.utils.RefreshViewHelper;

public class IntegralView extends BasicViewFragemntExtend implements IMemberRefContract.IIntegralView, RefreshViewHelper.OnRefreshListener {
    /**
     * The type code sent with every list request; IntegralFragment uses 0, 1 and 2 for its three
     * tabs.
     */
    private int integralType;

    public IntegralView(int integralType) {
        this.integralType = integralType;
    }

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.refresh_listview, container, false);
    }

    private DatabindingAdapter<Integral> mAdapter = new DatabindingAdapter<Integral>(R.layout.item_integral, 1);
    private RefreshViewHelper mHelper;
    private IMemberRefContract.IntegralPresenter presenter;
    /**
     * Read once, when the instance is constructed, not on each request. Every page is therefore
     * fetched for the member who was logged in at that moment.
     */
    private String loginName = MemberHelper.getLoginName();

    @Override
    public void initPresenter() {
        presenter = new IMemberRefContract.IntegralPresenter(this);
    }

    @Override
    public void onViewCreated(View view) {
        initRefreshView(view);
    }

    private void initRefreshView(View view) {
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setDivider(R.drawable.normal_divider);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Integral item = mAdapter.getItem(position);
                int orderId = item.getOrderId();
                // Only a record with a positive order id opens order details; 0 or less does
                // nothing. An id of 57 is passed on as the string "57".
                if (orderId > 0) {
                    startFragment(OrderDetailsFragment.newInstance("" + orderId));
                }
            }
        });
        mHelper.setRefreshListener(this);
        mHelper.autoRefresh();
    }

    /**
     * The points total is shown by IntegralFragment's header, so this list view does nothing with
     * it.
     */
    @Override
    public void onIntegralPointLoaded(IntegralPoint point) {
    }

    @Override
    public void onIntegralListLoaded(List<Integral> integrals) {
        // A refresh replaces the list and a load-more appends the new page. The refreshing state
        // is read before finishLoadOrRefresh ends it.
        if (mHelper.isRefreshing())
            mAdapter.setNewData(integrals);
        else
            mAdapter.addData(integrals);
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int pageIndex, int pageSize) {
        // Sends the type and page index as strings, so type 1 on page 3 gives "1" and "3". The
        // page size is sent as "50" whatever size the helper passes in.
        presenter.list(loginName, integralType + "", pageIndex + "", "50");
    }
}
