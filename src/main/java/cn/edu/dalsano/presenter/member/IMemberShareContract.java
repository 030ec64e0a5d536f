/*
 * Fetches a member's share QR code and share link and passes each to an IShareView as a plain
 * string from NetResult.getData. Each public request has a private partner named after the same
 * IMemberApi call. That partner hands the result, the view and a reporting lambda to
 * ResultWrapper.wrap.
 */
package cn.edu.dalsano.presenter.member;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.member.IMemberApi;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

public interface IMemberShareContract {

    //我的分享
    interface IShareView extends IBaseView {
        void onQRcodeLoaded(String data);

        void onShareUrlLoaded(String url);
    }

    class SharePresenter extends BasePresenter<IShareView> {
        @InjectApi
        private IMemberApi api;

        public SharePresenter(IShareView iShareView) {
            super(iShareView);
        }

        /**
         * 我的分享二维码
         */
        public void qrcode() {
            // Sends no parameters, unlike shareUrl, which sends the login name.
            api.getQrcode();
        }

        private void getQrcode(NetResult netResult) {
            IShareView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onQRcodeLoaded(netResult.getData()));
        }

        /**
         * 我的分享链接地址
         */
        public void shareUrl(String loginName) {
            api.getShareUrl(Param.of(KV.of("loginName", loginName)));
        }

        private void getShareUrl(NetResult netResult) {
            IShareView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onShareUrlLoaded(netResult.getData()));
        }
    }
}
