/*
 * One tab of the order list, filtered by a status string and loaded page by page through
 * RefreshViewHelper. A refresh or load-more calls onRefresh with a page and size, and that asks
 * the presenter to list orders for the logged-in member. Results arrive in onOrderListLoaded,
 * which replaces the rows during a refresh and appends them otherwise. Tapping a status-1 order
 * opens payment, tapping any other order opens its details, and a successful cancel reloads the
 * list. mHelper exists only after onViewCreated, which is why onResume checks it for null.
 */
package cn.edu.dalsano.ui.order.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.order.IOrderContract;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.extendition.BasicViewFragemntExtend;
import cn.edu.dalsano.ui.order.OrderConfirmDetailsFragment;
import cn.edu.dalsano.ui.order.OrderDetailsFragment;

import java.util.List;

import top.garvovio.utils.RefreshViewHelper;

public class OrderPage extends BasicViewFragemntExtend implements RefreshViewHelper.OnRefreshListener,
        IOrderContract.IOrderListView{
    /**
     * Passed unchanged to the presenter as the list filter; OrderFragment uses "0", "1" and "2".
     */
    private String orderStatus;
    private RefreshViewHelper mHelper;
    private IOrderContract.OrderListPresenter presenter;
    private OrderAdapter mAdapter = new OrderAdapter();

    public OrderPage(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(R.layout.refresh_listview, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new IOrderContract.OrderListPresenter(this);
    }

    @Override
    public void onViewCreated(View view) {
        initRecyclerView(view);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Receives taps on the two buttons that OrderAdapter registers; a tap on any other
            // child is ignored.
            switch (view.getId()){
                case R.id.btnCancel:
                    cancelOrder(mAdapter.getItem(position));
                    break;
                case R.id.btnPay:
                    payOrder(mAdapter.getItem(position));
                    break;
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderInfo item = mAdapter.getItem(position);
            // For example, an order with status 1 goes to payment, while status 2 opens
            // OrderDetailsFragment.
            if(item.getOrderStatus() == 1) payOrder(item);
            else startFragment(OrderDetailsFragment.newInstance(item.getOrderId()));
        });
    }

    private void initRecyclerView(View view) {
        mHelper = new RefreshViewHelper(view, true, true);
        mHelper.setLayoutManagerAndAdapter(new LinearLayoutManager(getContext()), mAdapter);
        mHelper.setRefreshListener(this);
        // Starts the first load as soon as the view exists.
        mHelper.autoRefresh();
    }

    @Override
    protected void onResume() {
        // onResume can come before the view is built, and then there is no helper yet.
        if(mHelper == null) return ;
        mHelper.autoRefresh();
    }

    public void refresh(){
        // Needs onViewCreated to have run first, since mHelper is only set there.
        mHelper.autoRefresh();
    }

    private void payOrder(OrderInfo item) {
        // Assumes the host returned by getTarget is a BaseFragment.
        OrderConfirmDetailsFragment.launch(((BaseFragment)getTarget()), item.getOrderId());
    }

    private void cancelOrder(OrderInfo item) {
        presenter.cancel(MemberHelper.getLoginName(), item.getOrderId());
    }

    @Override
    public void onRefresh(RefreshViewHelper helper, int page, int pageSize) {
        presenter.list(MemberHelper.getLoginName(), orderStatus,page, pageSize);
    }

    @Override
    public void onOrderListLoaded(List<OrderInfo> orderInfoList) {
        // A pull-to-refresh starts the list over; a load-more adds the next page after the rows
        // already shown.
        if(mHelper.isRefreshing()) mAdapter.setNewData(orderInfoList);
        else mAdapter.addData(orderInfoList);
        // Ends the refresh or load-more indicator for either case.
        mHelper.finishLoadOrRefresh();
    }

    @Override
    public void onOrderCancelSuccess() {
        // Passes autoRefresh to showSuccess so the list reloads and the cancelled order shows its
        // new state.
        showSuccess("取消成功", mHelper::autoRefresh);
    }

    @Override
    public void serviceNoData() {
        mHelper.finishLoadOrRefresh();
        // Marks the list as having no more pages, so load-more stops asking.
        mHelper.setOnLoadNoData();
    }

    @Override
    public void serviceError() {
        // On error only the indicator stops; rows already loaded stay.
        mHelper.finishLoadOrRefresh();
    }
}
