/*
 * Maps a NetResult's code onto view callbacks. Both methods first dismiss the loading indicator
 * and treat a null result as a failed network request.
 */
package cn.edu.dalsano.presenter.common;

import androidx.core.util.Consumer;

import cn.edu.dalsano.repository.common.NetResult;

import top.garvovio.intf.IBaseView;

public class ResultWrapper {

    public static void wrap(NetResult result, IBaseView iBaseView, Runnable onSuccess) {
        iBaseView.cancelLoading();
        if (result == null) {
            iBaseView.showFailed("网络不给力！网络请求无法送达");
            iBaseView.serviceError();
            return;
        }
        // Codes 0 and -2 both run onSuccess, -2 only after serviceNoData, so callbacks must cope
        // with an empty payload. Code -1 shows the server message, and -5 logs out. Any other code
        // does nothing beyond cancelling loading.
        if (result.getCode() == 0) {
            onSuccess.run();
        } else if (result.getCode() == -1) {
            iBaseView.showFailed(result.getMsg());
            iBaseView.serviceError();
        } else if (result.getCode() == -2) {
            iBaseView.serviceNoData();
            onSuccess.run();
        } else if (result.getCode() == -5) {
            iBaseView.loginOut();
        }
    }

    public static void wrapWith(NetResult result, IBaseView iBaseView, Consumer<Integer> onFailed) {
        iBaseView.cancelLoading();
        if (result == null) {
            iBaseView.showFailed("网络不给力！网络请求无法送达");
            iBaseView.serviceError();
            return;
        }
        // Only -5 is handled here; every other code, including 0, goes to onFailed.
        if (result.getCode() == -5) {
            iBaseView.loginOut();
        } else {
            onFailed.accept(result.getCode());
        }
    }
}
