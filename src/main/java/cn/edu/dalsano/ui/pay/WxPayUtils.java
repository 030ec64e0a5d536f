package cn.edu.dalsano.ui.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 描述：微信支付工具，结果由 wxapi.WXPayEntryActivity 接收
 */
public final class WxPayUtils {
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * params are the server's WeChat pay fields: partnerid, prepayid, noncestr, timestamp, package
     * and sign. Without WeChat installed the SDK sends nothing.
     */
    public static void createPay(Context context, HashMap<String, String> params) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = params.get("partnerid");
        req.prepayId = params.get("prepayid");
        req.nonceStr = params.get("noncestr");
        req.timeStamp = params.get("timestamp");
        req.packageValue = params.get("package");
        req.sign = params.get("sign");
        api.sendReq(req);
    }
}
