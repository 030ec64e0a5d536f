/*
 * Receives WeChat's answer after a pay request. The SDK reads the intent and calls back onReq or
 * onResp, and both callbacks finish the activity. Only a successful pay is passed on to the app,
 * as a local broadcast.
 */
package cn.edu.dalsano.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.edu.dalsano.ui.member.BuySuccessFragment;
import cn.edu.dalsano.ui.pay.WxPayUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WxPayUtils.APP_ID, false);
        // handleIntent returns false for an intent the SDK does not recognise; the activity then
        // closes instead of staying empty.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the current intent, so getIntent matches the intent being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * DialogPay's receiver takes any broadcast as paid, so it is sent only for a successful pay.
     */
    @Override
    public void onResp(BaseResp resp) {
        // Another response type, or a pay that was cancelled or failed (any non-zero errCode),
        // sends nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(BuySuccessFragment.TAG_PAY_ACTION));
        }
        finish();
    }
}
