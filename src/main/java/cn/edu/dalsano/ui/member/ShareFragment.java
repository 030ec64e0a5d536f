/*
 * Shows an invite QR code and shares an invite link to a WeChat chat or to Moments. initData asks
 * the presenter for the QR image URL and the share URL. Both come back asynchronously through
 * onQRcodeLoaded and onShareUrlLoaded. The buttons read shareUrl only when tapped, so a tap before
 * it has loaded gives the "未获取到分享配置" message. The WeChat API object is created lazily on the first
 * share attempt.
 */
package cn.edu.dalsano.ui.member;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberShareContract;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.ImageViewGlideBindingAdapter;
import cn.edu.dalsano.ui.common.MemberHelper;

import com.blankj.utilcode.util.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 类功能: 分享
 */
public class ShareFragment extends BaseFragment implements IMemberShareContract.IShareView {
    private IMemberShareContract.SharePresenter p;
    private ImageView imgQRcode;
    private String shareUrl;
    /**
     * Created by getWxApi on first use and reused after that.
     */
    private IWXAPI api;

    @Override
    public void initPresenter() {
        p = new IMemberShareContract.SharePresenter(this);
    }

    @Override
    public void initData() {
        // The QR code and the share URL are requested separately, so either may arrive first.
        p.qrcode();
        p.shareUrl(MemberHelper.getLoginName());
    }

    @Override
    public void initListeners() {
        // Views are looked up here, so imgQRcode is null until initListeners has run.
        // onQRcodeLoaded depends on that.
        initView(getView());
    }

    //初始化界面
    private void initView(View view) {
        imgQRcode = view.findViewById(R.id.imgQrcode);
        // The lambdas read the shareUrl field when tapped, not when registered, so a URL that
        // loads later is still used.
        view.findViewById(R.id.btnWechat).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession, shareUrl));
        view.findViewById(R.id.btnWechatFriend).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline, shareUrl));
    }

    private IWXAPI getWxApi() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID", false);
        }
        return api;
    }

    private void share(int type, String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
            showFailed("未获取到分享配置");
            return;
        }
        if (!getWxApi().isWXAppInstalled()) {
            showFailed("您未安装微信,无法分享");
            return;
        }
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = String.format("%s邀请您加入学有用", MemberHelper.get().getNickName());
        msg.description = "一起加入学有用,进入知识的海洋吧!";
        // The app icon is encoded as PNG at quality 100 to serve as the message thumbnail.
        msg.thumbData = ImageUtils.bitmap2Bytes(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_app), Bitmap.CompressFormat.PNG, 100);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is "webpage" followed by the current time in milliseconds, so
        // requests sent in different milliseconds get different ids.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        // api is already set here because getWxApi ran in the installed-app check above.
        api.sendReq(req);
    }

    private String buildTransaction(final String type) {
        // With a null type the id is only the millisecond timestamp.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void onQRcodeLoaded(String url) {
        ImageViewGlideBindingAdapter.setImageUrl(imgQRcode, url, false, false);
    }

    @Override
    public void onShareUrlLoaded(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
