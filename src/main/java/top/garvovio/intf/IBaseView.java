package top.garvovio.intf;

/**
 * What a presenter shows through its view.
 */
public interface IBaseView {

    void showLoading(String msg, boolean cancelable);

    void cancelLoading();

    void showTips(String msg);

    void showFailed(String msg);

    /**
     * The request failed.
     */
    void serviceError();

    /**
     * The reply holds no (more) data.
     */
    void serviceNoData();

    /**
     * The user is not logged in (any more).
     */
    void loginOut();
}
