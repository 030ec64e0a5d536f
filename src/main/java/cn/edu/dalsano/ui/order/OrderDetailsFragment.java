/*
 * Shows one order's details and the courses in it. newInstance stores the order id in the
 * arguments; initData reads it back and asks the presenter to load that order for the logged-in
 * member. The presenter answers through onOrderDetailsLoaded, which binds the order to the layout
 * and fills the course list. initPresenter creates the presenter that initOrderId uses, so it must
 * run before initData. Tapping the course row opens the course page for the bound order.
 */
package cn.edu.dalsano.ui.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentOrderDetailsBinding;
import cn.edu.dalsano.presenter.order.IOrderContract;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.course.CourseDetailFragment;

import top.garvovio.utils.DatabindingAdapter;

/**预定单详情*/
public class OrderDetailsFragment extends BaseBindingFragment<FragmentOrderDetailsBinding>
        implements IOrderContract.IOrderDetailsView{
    private IOrderContract.OrderDetailsPresenter presenter;
    private String orderId;
    /**
     * Built with the fragment, so initRecyclerView can attach it before any data arrives and
     * onOrderDetailsLoaded only has to swap its items.
     */
    private DatabindingAdapter<OrderInfo.OrderCourseItem> mAdapter = new DatabindingAdapter<>(R.layout.item_order_course_item, 1);

    @Override
    public void initPresenter() {
        presenter = new IOrderContract.OrderDetailsPresenter(this);
    }

    public static OrderDetailsFragment newInstance(String orderId){
        OrderDetailsFragment fragment = new OrderDetailsFragment();
        Bundle bundle = new Bundle();
        // The "ORDERID" key must match the one initOrderId reads.
        bundle.putString("ORDERID", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        initOrderId();
    }

    private void initOrderId() {
        // Expects the fragment to come from newInstance; without arguments getArguments() returns
        // null here.
        orderId = getArguments().getString("ORDERID");
        presenter.get(orderId, MemberHelper.getLoginName());
    }

    @Override
    public void initListeners() {
        getBinder().llCourse.setOnClickListener((v)->{
            OrderInfo bean = getBinder().getBean();
            // Before the order has loaded the bound bean is null, so a tap does nothing.
            if(bean !=  null) CourseDetailFragment.newInstance(this, bean.getCourseId() );
        });
    }

    @Override
    public void initRecyclerView() {
        getBinder().mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onOrderDetailsLoaded(OrderInfo orderInfo) {
        getBinder().setBean(orderInfo);
        // Replaces the whole course list rather than appending, so a second load does not
        // duplicate rows.
        mAdapter.setNewData(orderInfo.getListItem());
    }

    @Override
    public void onOrderConfirmMoney(RealPayMoney realPayMoney) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_details;
    }
}
