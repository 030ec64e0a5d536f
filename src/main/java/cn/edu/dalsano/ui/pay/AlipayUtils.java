/*
 * Starts an Alipay payment and reports the outcome to a listener. createPay checks that the order
 * string is present, then calls the SDK's payV2 on a pool thread from HandlerUtils. It maps the
 * returned "resultStatus" code to a RESULT_CODE and posts the listener callback back to the main
 * thread. Only code 9000 counts as success; every other code goes to onFailed with its
 * description.
 */
package cn.edu.dalsano.ui.pay;

import android.app.Activity;
import android.text.TextUtils;

import cn.edu.dalsano.utils.ToastUtilsWrap;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 描述：支付宝支付工具
 */
public final class AlipayUtils {

  public interface OnPayResultListener {
    void onFailed(String reason);

    void onSuccess();
  }

  /**
   * 创建支付页面.
   */
  public final static void createPay(Activity context, String payInfo, OnPayResultListener listener) {
    // With an empty or null order string the user only sees a toast, and the listener is never
    // called.
    if (TextUtils.isEmpty(payInfo)) {
      ToastUtilsWrap.showShort("支付信息异常,请重试");
      return;
    }
    HandlerUtils.runOnThread(new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(context);
        Map<String, String> result = alipay.payV2(payInfo, true);
        // For example, "6001" maps to PAY_CANCEL, so the listener receives onFailed("取消支付").
        final RESULT_CODE result_code = RESULT_CODE.get(result.get("resultStatus"));
        HandlerUtils.runOnUIThread(new Runnable() {
          @Override
          public void run() {
            // PAY_DEALING (8000) also lands in onFailed, even though the payment may still
            // succeed.
            if (result_code == RESULT_CODE.PAY_SUCCESS) {
              listener.onSuccess();
            } else {
              listener.onFailed(result_code.getDesc());
            }
          }
        });
      }
    });
  }

  private enum RESULT_CODE {
    // 支付宝结果码
    PAY_SUCCESS("9000", "订单支付成功"),
    PAY_DEALING("8000", "正在处理中，支付结果未知（有可能已经支付成功）"),
    PAY_FAILED("4000", "订单支付失败"),
    PAY_REPEAT("5000", "重复请求"),
    PAY_CANCEL("6001", "取消支付"),
    PAY_NETWORK_ERROR("6002", "网络连接出错"),
    PAY_UNKNOWN("6004", "支付结果未知")
    ;

    private String code;
    private String desc;

    RESULT_CODE(String code, String desc) {
      this.code = code;
      this.desc = desc;
    }

    public String getCode() {
      return code;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public String getDesc() {
      return desc;
    }

    public void setDesc(String desc) {
      this.desc = desc;
    }

    public static RESULT_CODE get(String code) {
      switch (code) {
        case "9000" : return PAY_SUCCESS;
        case "8000" : return PAY_DEALING;
        case "4000" : return PAY_FAILED;
        case "5000" : return PAY_REPEAT;
        case "6001" : return PAY_CANCEL;
        case "6002" : return PAY_NETWORK_ERROR;
        // Placing default next to the "6004" label means any unlisted code also maps to
        // PAY_UNKNOWN.
        default:
        case "6004" : return PAY_UNKNOWN;
      }
    }
  }

}
