/*
 * Loads an order by the id given to launch, shows its items and the member's current points, and
 * lets the user toggle points, cancel the order or pay. Toggling points asks the details presenter
 * for a recalculated amount. onOrderConfirmMoney writes that amount to both the binding and the
 * pay dialog. Paying opens DialogPay; its chosen pay code and the points checkbox go to the
 * pay-info presenter. That presenter's result is passed back to the dialog's submitToPay to start
 * the payment.
 */
package cn.edu.dalsano.ui.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentOrderConfirmDetailsBinding;
import cn.edu.dalsano.presenter.member.IMemberRefContract;
import cn.edu.dalsano.presenter.order.IOrderContract;
import cn.edu.dalsano.repository.member.bean.Integral;
import cn.edu.dalsano.repository.member.bean.IntegralPoint;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.repository.order.bean.OrderPayInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.member.component.DialogPay;

import java.util.List;

import top.garvovio.utils.DatabindingAdapter;

public class OrderConfirmDetailsFragment extends BaseBindingFragment<FragmentOrderConfirmDetailsBinding>
        implements IOrderContract.IOrderDetailsView,
        IOrderContract.IOrderListView,
        IOrderContract.IOrderSubmitView,
        IMemberRefContract.IIntegralView {


    private String orderId;
    private DatabindingAdapter<OrderInfo.OrderCourseItem> mAdapter = new DatabindingAdapter<>(R.layout.item_order_course_item, 1);
    private IOrderContract.OrderDetailsPresenter presenter;
    private IOrderContract.OrderListPresenter orderListPresenter;
    private IOrderContract.OrderPayInfoPresenter payInfoPresenter;
    private IMemberRefContract.IntegralPresenter integralPresenter;
    /**
     * Created in initRecyclerView. The pay button and the money callback use it, so they depend on
     * that having run.
     */
    private DialogPay dialogPay;

    @Override
    public void initPresenter() {
        presenter = new IOrderContract.OrderDetailsPresenter(this);
        orderListPresenter = new IOrderContract.OrderListPresenter(this);
        payInfoPresenter = new IOrderContract.OrderPayInfoPresenter(this);
        integralPresenter = new IMemberRefContract.IntegralPresenter(this);
    }

    /**
     * Stores the order id under ORDERID, which initOrderId reads back. Starts the container
     * activity for a result with request code 65535.
     */
    public static void launch(BaseFragment fragment, String orderId) {
        Bundle args = new Bundle();
        args.putString("ORDERID", orderId);
        fragment.startActivityForResult(ContainerActivity.of(fragment.getContext(), OrderConfirmDetailsFragment.class, args), 65535);
    }

    private void initDialog(View root) {
        dialogPay = new DialogPay();
        dialogPay.buildView(this,(ViewGroup) root);
        // The dialog's own points row is hidden; points use comes from this screen's checkbox
        // instead.
        dialogPay.setIntegralUsing(false);
    }

    @Override
    public void initData() {
        // The result is set to OK before anything loads, so the caller gets OK even if the user
        // leaves at once.
        setFragmentResult(Activity.RESULT_OK, null);
        initOrderId();
    }

    private void initOrderId() {
        // Requests the order details and the member's points balance. The arguments must hold
        // ORDERID, as launch sets it.
        orderId = getArguments().getString("ORDERID");
        presenter.get(orderId, MemberHelper.getLoginName());
        integralPresenter.get(MemberHelper.getLoginName());
    }

    @Override
    public void initListeners() {
        getBinder().llCourse.setOnClickListener(v->{
            OrderInfo info=getBinder().getBean();
            if(info!=null){
                CourseDetailFragment.newInstance(this,info.getCourseId());
            }
        });
        getBinder().llIsUsingIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the checkbox first, then requests the amount for the new state, 1 with
                // points and 0 without. onOrderDetailsLoaded relies on this through performClick.
                boolean oldState=getBinder().cbUseIntegral.isChecked();
                boolean newState = !oldState;
                getBinder().cbUseIntegral.setChecked(newState);
                presenter.getIntegral(orderId,MemberHelper.getLoginName(),newState?1:0);
            }
        });
        getBinder().btnCancelOrder.setOnClickListener(v -> {
            orderListPresenter.cancel(MemberHelper.getLoginName(), orderId);
        });
        getBinder().btnPayOrder.setOnClickListener(v->{
            dialogPay.show(payType -> {
                // Pay info is requested with the order id, the points checkbox state at click time
                // and the code chosen in the dialog.
                payInfoPresenter.get(MemberHelper.getLoginName(),orderId,getBinder().cbUseIntegral.isChecked()?1:0,payType);
            });
        });
    }

    @Override
    public void initRecyclerView() {
        getBinder().mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinder().mRecyclerView.setAdapter(mAdapter);
        // Needs the fragment's root view, so the dialog is built here, after the view exists.
        initDialog(getView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_confirm_details;
    }

    @Override
    public void onOrderDetailsLoaded(OrderInfo bean) {
        getBinder().setBean(bean);
        mAdapter.setNewData(bean.getListItem());
        // For an order flagged to use points, the row's click flips the checkbox and requests the
        // amount for its new state, so points are selected only if the box was unchecked.
        // Otherwise the amount is requested without points.
        if(bean.getIsEmployPoints()==1){
            getBinder().llIsUsingIntegral.performClick();
        }else{
            presenter.getIntegral(orderId,MemberHelper.getLoginName(),0);
        }
    }

    @Override
    public void onOrderConfirmMoney(RealPayMoney payMoney) {
        getBinder().setMoney(payMoney);
        // The points row is disabled only when the returned point count is exactly 0.
        getBinder().llIsUsingIntegral.setEnabled(payMoney.getPoints()!=0);
        dialogPay.setMoney(payMoney.getActualAmount());
    }

    @Override
    public void onOrderCancelSuccess() {
        // After the success message the screen pops back.
        showSuccess("取消成功", this::popBackStack);
    }

    @Override
    public void onOrderListLoaded(List<OrderInfo> list) {

    }

    @Override
    public void onOrderSubmitSuccess(OrderPayInfo orderPayInfo) {
        // Payment info goes to the dialog, which starts the payment for the method still ticked.
        dialogPay.submitToPay(orderPayInfo);
    }

    @Override
    public void onIntegralListLoaded(List<Integral> list) {

    }

    @Override
    public void onIntegralPointLoaded(IntegralPoint point) {
        // Shows the member's current points balance.
        getBinder().setIntegral(point.getPointsCurrent());
    }
}
