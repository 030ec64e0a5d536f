/*
 * Bottom-sheet dialog where the user picks WeChat Pay or Alipay, and optionally points, before
 * paying. A host fragment builds it and calls show with a callback. That callback receives the
 * chosen pay code and requests payment info. The host then passes the returned OrderPayInfo to
 * submitToPay, which starts the payment for whichever method is still ticked. selectOptions is the
 * selection state shared by the click handlers, getPayType and submitToPay, and every show resets
 * it. When a DialogPayMoneyHandler is set, toggling points asks it for a fresh amount, which comes
 * back through onPayMoneyLoaded.
 */
package cn.edu.dalsano.ui.member.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.order.IOrderContract;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.repository.order.bean.OrderPayInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.ui.common.NumberKit;
import cn.edu.dalsano.ui.member.BuySuccessFragment;
import cn.edu.dalsano.ui.member.component.methods.CoursePayMoneyHandler;
import cn.edu.dalsano.ui.member.component.methods.DialogPayMoneyHandler;
import cn.edu.dalsano.ui.member.component.methods.ShopCartPayMoneyHandler;
import cn.edu.dalsano.ui.pay.AlipayUtils;
import cn.edu.dalsano.ui.pay.HandlerUtils;
import cn.edu.dalsano.ui.pay.WxPayUtils;
import cn.edu.dalsano.ui.tools.Consume;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.HashMap;
import java.util.List;

import top.garvovio.ui.BasicView;

/**
 * 描述：选择支付方式的底部弹窗
 */
public class DialogPay extends BasicView implements IOrderContract.IPayMoneyView {
    private static final int WXPAY = 1; //两个字段保留，不可修改，否则会出现问题【支付宝、微信的一些判断依赖这两个变量】
    private static final int ALIPAY = 2; //两个字段保留，不可修改，否则会出现问题【支付宝、微信的一些判断依赖这两个变量】

    private static final int INTEGRAL = 8; // 不可修改：积分使用的数字
    /**
     * Equals WXPAY + ALIPAY, so a sum() of 3 means both pay methods are ticked at once.
     */
    private static final int ERROR_OPTION=3;
    private int[] selectOptions = {0, 0,0}; // 第0位：WXPAY=1；第1位：ALIPAY=2；第2位：INTEGRAL=8
    private View btnRemove;
    private QMUIBottomSheet qmuiBottomSheet;

    private View llWxPay;
    private CheckBox cbWxPay;

    private View llAlipay;
    private CheckBox cbAlipay;

    private View llIntegral;
    private CheckBox cbIntegral;
    private TextView txtIntegral;
    private View btnPay;

    private TextView txtPayMoney;
    /**
     * Receiver for the current WeChat payment. submitToPay replaces it, and it is unregistered
     * when the sheet is dismissed or cancelled.
     */
    private WxReceiver wxReceiver;
    private List<CourseBean> data;
    private IOrderContract.PayMoneyPresenter payMoneyPresenter;
    /**
     * Stays null unless setShopCartParam or setCourseParam runs. While it is null, toggling points
     * and show send no amount request.
     */
    private DialogPayMoneyHandler handler;

    @Override
    public View onCreateView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_shopcart_buy, parent, false);
    }

    /**
     * Passing false hides the points row, so the user cannot toggle points and isUsingIntegral
     * stays false after show resets the selection.
     */
    public void setIntegralUsing(boolean isUsed){
        llIntegral.setVisibility(isUsed?View.VISIBLE:View.GONE);
    }

    @Override
    public void onViewCreated(View view) {
        initDialog(view);
        initViews(view);
    }

    public boolean isUsingIntegral() {
        return selectOptions[2] != 0;
    }

    /**
     * Wraps the inflated view in a cancelable QMUI bottom sheet. Both dismiss and cancel
     * unregister the WeChat receiver, so a later broadcast is not handled by a closed dialog.
     */
    private void initDialog(View view) {
        qmuiBottomSheet = new QMUIBottomSheet(getContext());
        qmuiBottomSheet.addContentView(view);
        qmuiBottomSheet.setCanceledOnTouchOutside(true);
        qmuiBottomSheet.setCancelable(true);
        qmuiBottomSheet.setOnDismissListener(dialog -> LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(wxReceiver));
        qmuiBottomSheet.setOnCancelListener(dialog -> LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(wxReceiver));
    }


    /**
     * Every call resets the selection to nothing and installs a new pay-button listener, so only
     * the consume given to the latest show is called. Clicking pay with no method ticked shows a
     * prompt and calls nothing.
     */
    public void show(Consume<Integer> consume) {
        qmuiBottomSheet.show();
        // The points are cleared below, so the amount is asked for again without them.
        if (handler != null && isUsingIntegral()) handler.request(0);
        selectOptions = new int[]{0, 0,0};
        setCheckStatus();
        btnPay.setOnClickListener(v -> {
            int payType = getPayType();
            if (payType == 0) {
                showFailed("请选择支付方式");
                return;
            }
            consume.accept(payType);
        });
    }

    // 微信选中时返回2，支付宝选中时返回1
    private int getPayType() {
        // WeChat would win if both were ticked, but the click handlers keep the two exclusive.
        // With neither ticked the result is 0, which show treats as no choice.
        if (selectOptions[0] == WXPAY) {
            return ALIPAY;
        } else if (selectOptions[1] == ALIPAY) {
            return WXPAY;
        }
        return 0;
    }

    @Override
    public void initPresenter() {
        payMoneyPresenter =
                new IOrderContract.PayMoneyPresenter(this);
    }

    /**
     * Acts on the method still ticked when payment info arrives, checking Alipay first and then
     * WeChat. A null payInfo, or no method ticked, does nothing.
     */
    public void submitToPay(OrderPayInfo payInfo) {
        if (payInfo != null) {
            if (selectOptions[1] == ALIPAY) {
                String alipayStr = payInfo.getOrderZfbStr();
                // The Alipay payment runs through the target fragment's activity, so getTarget
                // must be a QMUIFragment. On success the sheet closes, and after the success
                // message the result screen opens with the order number and id. On failure only
                // the message is shown and the sheet stays open.
                AlipayUtils.createPay(((QMUIFragment) getTarget()).getBaseFragmentActivity(), alipayStr, new AlipayUtils.OnPayResultListener() {
                    @Override
                    public void onSuccess() {
                        qmuiBottomSheet.dismiss();
                        showSuccess("支付成功", () -> {
                            BuySuccessFragment.launch((QMUIFragment) getTarget(), payInfo.getOrderSn(), payInfo.getOrderId());
                        });
                    }

                    @Override
                    public void onFailed(String message) {
                        showFailed(message);
                    }
                });
            } else if (selectOptions[0] == WXPAY) {
                // A receiver left from an unfinished payment goes first, so success is handled once.
                LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(wxReceiver);
                LocalBroadcastManager.getInstance(getContext().getApplicationContext()).registerReceiver(wxReceiver = new WxReceiver(payInfo), new IntentFilter("WXPAY_ACTION"));
                // The WeChat order string is parsed as JSON into a string-to-string map of request
                // parameters for WxPayUtils.
                HashMap<String, String> params = GsonUtils.fromJson(payInfo.getOrderWxStr(), new TypeToken<HashMap<String, String>>() {
                }.getType());
                WxPayUtils.createPay(getContext(), params);
            }
        }
    }

    /**
     * Only the two pay slots count. With WXPAY=1 and ALIPAY=2 the possible sums are 0, 1, 2 or 3.
     */
    private int sum() {
        return selectOptions[0] + selectOptions[1];
    }

   /**
    * Brings the three checkboxes in line with selectOptions. It runs after every change because
    * this class never reads the boxes back.
    */
   private void setCheckStatus() {
        cbWxPay.setChecked(selectOptions[0] == WXPAY);
        cbAlipay.setChecked(selectOptions[1] == ALIPAY);
        cbIntegral.setChecked(selectOptions[2] == INTEGRAL);
    }

    public void setMoney(double money) {
        // Shows the amount formatted by NumberKit.money inside the pay label.
        txtPayMoney.setText(String.format("支付：%1$s", NumberKit.money(money)));
    }

    private void initViews(View view) {
        btnRemove = view.findViewById(R.id.btnRemove);
        llWxPay = view.findViewById(R.id.llWxPay);
        cbWxPay = view.findViewById(R.id.cbWxPay);
        llAlipay = view.findViewById(R.id.llAlipay);
        cbAlipay = view.findViewById(R.id.cbAlipay);
        llIntegral = view.findViewById(R.id.llIntegralPay);
        cbIntegral=view.findViewById(R.id.cbIntegralPay);
        txtIntegral=view.findViewById(R.id.txtIntegral);
        btnPay = view.findViewById(R.id.btnPay);
        txtPayMoney = view.findViewById(R.id.txtPayMoney);
        llWxPay.setOnClickListener(v -> {
            // Toggles WeChat. Example: with Alipay ticked the state is (0,2); a click gives (1,2),
            // the sum is 3, so Alipay is cleared to (1,0).
            selectOptions[0] = selectOptions[0] == WXPAY ? 0 : WXPAY;
            if (sum() == ERROR_OPTION) {
                selectOptions[1] = 0;
            }
            setCheckStatus();
        });
        llAlipay.setOnClickListener(v -> {
            // Mirror of the WeChat handler. From (1,0) a click gives (1,2), the sum is 3, so
            // WeChat is cleared to (0,2).
            selectOptions[1] = selectOptions[1] == ALIPAY ? 0 : ALIPAY;
            if (sum() == ERROR_OPTION) {
                selectOptions[0] = 0;
            }
            setCheckStatus();
        });
        llIntegral.setOnClickListener(v -> {
            // Toggles points between 0 and INTEGRAL, then asks for the amount with 1 or 0 to match
            // the new state.
            selectOptions[2] = selectOptions[2] == INTEGRAL ? 0 : INTEGRAL;
            setCheckStatus();
            if(handler!=null){
                handler.request(isUsingIntegral()?1:0);
            }
        });
        btnRemove.setOnClickListener(v -> qmuiBottomSheet.dismiss());
    }

    /**
     * Both setters replace the handler and at once request the amount without points.
     * initPresenter must have run first so payMoneyPresenter is set.
     */
    public void setShopCartParam(String loginName, String cartIds, String cartItemIds) {
       this.handler = new ShopCartPayMoneyHandler(payMoneyPresenter,loginName,cartIds,cartItemIds);
       handler.request(0);
    }
    public void setCourseParam(String loginName,String courseId,String itemIds){
       this.handler = new CoursePayMoneyHandler(payMoneyPresenter,loginName,courseId,itemIds);
       handler.request(0);
    }

    @Override
    public void onPayMoneyLoaded(RealPayMoney realPayMoney) {
        if(realPayMoney!=null){
            setMoney(realPayMoney.getActualAmount());
            int point=realPayMoney.getPoints();
            if(point<=0){
                txtIntegral.setText("暂无可用积分");
                llIntegral.setEnabled(false);
            }else{
                txtIntegral.setText(String.format("可用：%s,抵：%s",point,NumberKit.money(realPayMoney.getPointsAmount())));
                llIntegral.setEnabled(true);
            }
        }
    }

    /**
     * Bound to one order's pay info. Any broadcast on WXPAY_ACTION is taken as success; the intent
     * itself is not read.
     */
    class WxReceiver extends BroadcastReceiver {
        private OrderPayInfo payInfo;

        WxReceiver(OrderPayInfo payInfo) {
            this.payInfo = payInfo;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Waits 1000 ms on the UI thread, shows success and then closes the sheet. The success
            // message's callback opens the result screen.
            HandlerUtils.runOnUIThreadDelay(() -> {
                showSuccess("支付成功", () -> {
                    BuySuccessFragment.launch((QMUIFragment) getTarget(), payInfo.getOrderSn(), payInfo.getOrderId());
                });
                qmuiBottomSheet.dismiss();
            }, 1000);
        }
    }
}
