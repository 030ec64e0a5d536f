/*
 * Defines view interfaces and presenters for placing orders from a course or from the cart,
 * fetching pay info and details, listing and cancelling orders, reading the points an order
 * earned, and computing the amount due. Each public method builds a request from key-value pairs
 * and calls the injected IOrderApi. Each private method named after an api call reads the view
 * once through getView. It then hands the NetResult, the view and a lambda that reports the parsed
 * bean to ResultWrapper.wrap. Several presenters share IOrderSubmitView, so both newly placed
 * orders and fetched pay info reach onOrderSubmitSuccess.
 */
package cn.edu.dalsano.presenter.order;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.order.IOrderApi;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.repository.order.bean.OrderPayInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

public interface IOrderContract {

    //处理订单
    interface IOrderSubmitView extends IBaseView {
        void onOrderSubmitSuccess(OrderPayInfo orderPayInfo);
    }

    /**
     * Places an order for a single course and its chosen items; the view receives an OrderPayInfo.
     */
    class OrderSubmitPresenter extends BasePresenter<IOrderSubmitView> {
        @InjectApi
        private IOrderApi api;

        public OrderSubmitPresenter(IOrderSubmitView orderSubmitView) {
            super(orderSubmitView);
        }

        public void submit(String loginName, String courseId, String itemIds, int employPoint) {
            // getView() is dereferenced at once, so it must not return null when submit is called.
            getView().showLoading("正在提交订单..", false);
            api.orderAdd(Param.obj(KV.of("loginName", loginName),//会员loginName
                    KV.of("courseId", courseId),//培训班ID
                    KV.of("itemIds", itemIds),//所提交学习项目编号ids
                    KV.of("isEmployPoints", employPoint + "")));
        }

        private void orderAdd(NetResult netResult) {
            IOrderSubmitView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onOrderSubmitSuccess(netResult.getObj(OrderPayInfo.class)));
        }
    }

    class OrderSubmitInShopCartPresenter extends BasePresenter<IOrderSubmitView> {
        @InjectApi
        private IOrderApi api;

        public OrderSubmitInShopCartPresenter(IOrderSubmitView orderSubmitView) {
            super(orderSubmitView);
        }

        public void submit(String loginName, String ids, String itemIds, int employPoint) {
            getView().showLoading("正在提交订单..", false);
            // Cart orders send cartIds and cartItemIds, where course orders send courseId and
            // itemIds. Both report through onOrderSubmitSuccess with an OrderPayInfo.
            api.cartAddOrder(Param.obj(KV.of("loginName", loginName),//会员loginName
                    KV.of("cartIds", ids),//购物车ids
                    KV.of("cartItemIds", itemIds),//所提交学习项目编号ids
                    KV.of("isEmployPoints", employPoint + "")));
        }

        private void cartAddOrder(NetResult netResult) {
            IOrderSubmitView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onOrderSubmitSuccess(netResult.getObj(OrderPayInfo.class)));
        }
    }

    interface IOrderDetailsView extends IBaseView {
        void onOrderDetailsLoaded(OrderInfo orderInfo);

        void onOrderConfirmMoney(RealPayMoney payMoney);
    }

    /**
     * Bound to IOrderSubmitView rather than IOrderDetailsView, so fetched pay info arrives through
     * onOrderSubmitSuccess, just like a new order.
     */
    class OrderPayInfoPresenter extends BasePresenter<IOrderSubmitView> {
        @InjectApi
        private IOrderApi api;

        public OrderPayInfoPresenter(IOrderSubmitView orderSubmitView) {
            super(orderSubmitView);
        }

        public void get(String loginName, String orderId, int employPoint, int payType) {
            getView().showLoading("正在获取...", false);
            // payType and employPoint are both ints converted to strings; for example, payType 2
            // with employPoint 1 sends "2" and "1".
            api.orderPayInfo(Param.obj(KV.of("loginName", loginName),
                    KV.of("orderId", orderId),
                    KV.of("payType", payType + ""),
                    KV.of("isEmployPoints", employPoint + "")));
        }

        private void orderPayInfo(NetResult netResult) {
            IOrderSubmitView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onOrderSubmitSuccess(netResult.getObj(OrderPayInfo.class)));
        }
    }

    class OrderDetailsPresenter extends BasePresenter<IOrderDetailsView> {
        @InjectApi
        private IOrderApi api;

        public OrderDetailsPresenter(IOrderDetailsView detailsView) {
            super(detailsView);
        }

        /**
         * 获取订单详情
         */
        public void get(String orderId, String loginName) {
            getView().showLoading("正在获取详情...", false);
            api.orderDetails(Param.obj(
                    KV.of("orderId", orderId),
                    KV.of("loginName", loginName)));
        }

        private void orderDetails(NetResult netResult) {
            IOrderDetailsView v = getView();
            // Parses with a Type from TypeToken instead of a class literal; for the plain
            // OrderInfo type, both name the same type.
            ResultWrapper.wrap(netResult,
                    v, () -> v.onOrderDetailsLoaded(netResult.getObj(new TypeToken<OrderInfo>() {
                    }.getType())));
        }

        /**
         * Requests the amount due on an existing order with the points flag. The result goes to
         * onOrderConfirmMoney rather than onOrderDetailsLoaded.
         */
        public void getIntegral(String orderId, String loginName,int employPoint) {
            getView().showLoading("正在获取...", false);
            api.getOrderDetailIntegral(Param.obj(
                    KV.of("orderId", orderId),
                    KV.of("loginName", loginName),
                    KV.of("isEmployPoints", employPoint + "")
            ));
        }

        private void getOrderDetailIntegral(NetResult netResult) {
            IOrderDetailsView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onOrderConfirmMoney(netResult.getObj(RealPayMoney.class)));
        }
    }

    interface IOrderListView extends IBaseView {
        void onOrderListLoaded(List<OrderInfo> orderInfos);

        void onOrderCancelSuccess();
    }

    class OrderListPresenter extends BasePresenter<IOrderListView> {
        @InjectApi
        private IOrderApi api;

        public OrderListPresenter(IOrderListView orderListView) {
            super(orderListView);
        }

        /**
         * 获取订单列表
         */
        public void list(String loginName, String orderStatus, int pageNo, int pageSize) {
            // Unlike the member lists, this takes int paging values and converts them, so page 2
            // of 10 is sent as "2" and "10". No loading indicator is shown here, while cancel
            // shows one.
            api.orderList(Param.obj(
                    KV.of("loginName", loginName),//用户登录名
                    KV.of("orderStatus", orderStatus),//订单状态
                    KV.of("pageNoStr", pageNo + ""),//页码
                    KV.of("pageSizeStr", pageSize + "")));//每页记录数
        }

        private void orderList(NetResult netResult) {
            IOrderListView v = getView();
            ResultWrapper.wrap(netResult, v,
                    () -> v.onOrderListLoaded(netResult.getList(new TypeToken<OrderInfo>() {
                    }.getType())));
        }

        /**
         * 取消订单
         */
        public void cancel(String loginName, String orderId) {
            getView().showLoading("正在取消", false);
            api.cancelOrder(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("orderId", orderId)));
        }

        private void cancelOrder(NetResult netResult) {
            IOrderListView v = getView();
            // The lambda reads nothing from netResult, so the view receives onOrderCancelSuccess
            // with no data.
            ResultWrapper.wrap(netResult, v, () -> v.onOrderCancelSuccess());
        }
    }

    /*课程获取积分*/
    interface IOrderPointView extends IBaseView {
        void onGainPointLoaded(String data);
    }

    class OrderPointPresenter extends BasePresenter<IOrderPointView> {
        @InjectApi
        private IOrderApi orderApi;

        public OrderPointPresenter(IOrderPointView iOrderPointView) {
            super(iOrderPointView);
        }

        /*根据订单号获取已获积分*/
        public void get(String orderSn) {
            // Passes true as the second showLoading argument, whereas every other showLoading call
            // in this file passes false.
            getView().showLoading("正在获取..", true);
            // Keys the request by orderSn instead of orderId and uses Param.of for the single key.
            orderApi.getOrderPoint(Param.of(KV.of("orderSn", orderSn)));
        }

        private void getOrderPoint(NetResult netResult) {
            IOrderPointView v = getView();
            // The earned points are passed on as the raw string from getData, not parsed into a
            // number.
            ResultWrapper.wrap(netResult, v, () -> v.onGainPointLoaded(netResult.getData()));
        }
    }

    interface IPayMoneyView extends IBaseView {
        void onPayMoneyLoaded(RealPayMoney realPayMoney);
    }

    /**
     * Fetches the amount due for cart items or for a course. Both paths report a RealPayMoney
     * through onPayMoneyLoaded.
     */
    class PayMoneyPresenter extends BasePresenter<IPayMoneyView> {
        @InjectApi
        private IOrderApi api;


        public PayMoneyPresenter(IPayMoneyView iPayMoneyView) {
            super(iPayMoneyView);
        }


        /**
         * shopcart add order 处理计算支付金额
         */
        public void getShopCart(String loginName, String cartId, String itemIds, int employPoint) {
            getView().showLoading("正在获取订单金额..", false);
            // Sends the same four keys as OrderSubmitInShopCartPresenter.submit, with the flag
            // converted the same way.
            api.getShopCartPayMoney(Param.obj(KV.of("loginName", loginName),//用户登录名
                    KV.of("cartIds", cartId),//购物车ids
                    KV.of("cartItemIds",itemIds),//所提交学习项目编号ids
                    KV.of("isEmployPoints", employPoint+"")));//是否使用积分
        }

        private void getShopCartPayMoney(NetResult netResult) {
            IPayMoneyView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onPayMoneyLoaded(netResult.getObj(RealPayMoney.class)));
        }


        public void getCourseDetail(String loginName, String courseId, String itemIds, int employPoint) {
            getView().showLoading("正在获取订单金额..", false);
            // Sends the same four keys as OrderSubmitPresenter.submit: courseId, itemIds,
            // loginName and the points flag.
            api.getCourseDetailPayMoney(Param.obj(KV.of("loginName", loginName),//用户登录名
                    KV.of("courseId", courseId),//培训课程编号
                    KV.of("itemIds", itemIds),//所提交学习项目编号ids
                    KV.of("isEmployPoints", employPoint+"")));//是否使用积分
        }
        /**
         * Parses the same RealPayMoney as getShopCartPayMoney, so results from either request
         * arrive at the view in the same form.
         */
        private void getCourseDetailPayMoney(NetResult netResult) {
            IPayMoneyView v = getView();
            ResultWrapper.wrap(netResult, v, () -> v.onPayMoneyLoaded(netResult.getObj(RealPayMoney.class)));
        }


    }
}
