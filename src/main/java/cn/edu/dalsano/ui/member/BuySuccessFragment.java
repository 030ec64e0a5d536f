/*
 * Handles the payment-success screen. launch finishes the caller's activity and opens this
 * fragment in a ContainerActivity with the order number and id. initData marks the result OK,
 * reads both values back and asks the presenter for the points earned on that order, which arrive
 * in onGainPointLoaded. The OK button closes this screen and launches OrderFragment.
 */
package cn.edu.dalsano.ui.member;

import android.os.Bundle;
import android.widget.TextView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.order.IOrderContract;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.order.OrderFragment;
import cn.edu.dalsano.ui.widget.TitleBar2;

import com.qmuiteam.qmui.arch.QMUIFragment;

public class BuySuccessFragment extends BaseFragment implements IOrderContract.IOrderPointView {
    public static final String TAG_PAY_ACTION = "WXPAY_ACTION";
    /**
     * Request code passed to startActivityForResult by launch.
     */
    public static final int TAG_PAY = 0xFFFF;
    private TitleBar2 titleBar;
    private TextView txtPoint;
    private String orderSn;
    private String orderId;
    private IOrderContract.OrderPointPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_successful;
    }


    public static void launch(QMUIFragment fragment, String orderSn, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDERSN", orderSn);
        bundle.putString("ORDERID", orderId);
        // The caller's activity is finished before the new one starts, so going back from this
        // screen does not return to it.
        fragment.getBaseFragmentActivity().finish();
        fragment.startActivityForResult(ContainerActivity.of(fragment.getContext(), BuySuccessFragment.class, bundle),
                TAG_PAY);
    }

    @Override
    public void initPresenter() {
        presenter = new IOrderContract.OrderPointPresenter(this);
    }

    @Override
    public void initData() {
        // The result is RESULT_OK from the start, before any data loads, so leaving this screen in
        // any way reports success.
        setFragmentResult(RESULT_OK, null);
        Bundle bundle = getArguments();
        // Bundle.getString with a default gives an empty string for a missing or null value, so
        // presenter.get always receives a non-null order number.
        orderSn = bundle.getString("ORDERSN", "");
        orderId = bundle.getString("ORDERID", "");
        presenter.get(orderSn);
    }

    @Override
    public void initListeners() {
        txtPoint = getView().findViewById(R.id.txtPoint);
        titleBar = getView().findViewById(R.id.titleBar);
        getView().findViewById(R.id.btnOk).setOnClickListener(v -> {
            // The activity is finished first, then OrderFragment.launch is called with this
            // fragment and 2.
            getBaseFragmentActivity().finish();
            OrderFragment.launch(BuySuccessFragment.this, 2);
        });
    }

    @Override
    public void onGainPointLoaded(String point) {
        // The point string is inserted as is.
        txtPoint.setText(String.format("恭喜获得+%s积分奖励", point));
    }
}
