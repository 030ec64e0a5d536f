/*
 * Sets up the process when it starts. It stores the instance for getInstance and prepares the
 * utility library. It points the Pastry client at the api base url, with the member's token as a
 * global param that is read again at each @GlobalParam call, so a token that changes after login
 * is sent on the next call. Push is started only while the stored consent flag is "1".
 */
package cn.edu.dalsano.ui;

import android.app.Application;

import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.garvovio.pastry.Pastry;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.Collections;

public class App extends Application {
    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // The system property api.base.url overrides the shipped address, e.g. for a local server.
        Pastry.init(System.getProperty("api.base.url", getString(R.string.api_base_url)),
                () -> Collections.singletonMap("token", MemberHelper.getToken()));
        // 用户同意协议后(ProtocolDialog)才初始化第三方SDK
        if ("1".equals(CacheDiskStaticUtils.getString("INIT_FLAG"))) {
            initSDK();
        }
    }

    /**
     * 初始化友盟推送
     */
    public void initSDK() {
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "official", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // Both callbacks are empty, so neither a device token nor a failure is acted on.
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
            }
        });
    }
}
