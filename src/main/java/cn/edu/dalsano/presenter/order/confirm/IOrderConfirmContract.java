/*
 * Connects an order-confirmation screen to the order APIs through two presenters. One buys a
 * single course by course id and item ids; the other buys from cart ids. Each presenter keeps the
 * login name and the ids given to its constructor and sends them unchanged in every request. The
 * screen calls list() to load the goods, request() to price them with or without points, and
 * order() to submit, and each of these first shows a loading state on the view. Each private
 * handler carries the name of one API call and turns its NetResult into the matching view callback
 * through ResultWrapper.wrap.
 */
package cn.edu.dalsano.presenter.order.confirm;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.course.CourseBean;
import cn.edu.dalsano.repository.order.IOrderApi;
import cn.edu.dalsano.repository.order.bean.OrderPayInfo;
import cn.edu.dalsano.repository.order.bean.RealPayMoney;
import cn.edu.dalsano.repository.order.confirm.IOrderConfirmApi;

import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

/**
 * 描述：   订单确认的 Presenter 的契约类
 */

public interface IOrderConfirmContract {

    /**
     * Callbacks the presenters invoke with parsed results; goods are always reported as a list, so
     * a single course arrives as a one-element list.
     */
    interface IOrderConfirmView extends IBaseView {
        /**
         * 订单商品加载成功
         *
         * @param data 加载的数据
         */
        void onOrderConfirmListLoaded(List<CourseBean> data);

        /**
         * 获取订单商品的价格
         *
         * @param data 数据
         */
        void onOrderConfirmMoney(RealPayMoney data);

        /**
         * 订单提交成功
         *
         * @param data 数据
         */
        void onOrderSubmitSuccess(OrderPayInfo data);
    }

    /**
     * Shared by both presenters so the screen can drive either one the same way; the
     * isUsedIntegral and way ints are sent as their decimal strings.
     */
    interface IOrderConfirmPresenter extends Serializable {
        /**
         * 加载订单商品列表
         */
        void list();

        /**
         * 获取使用积分或不使用积分时的价格
         *
         * @param isUsedIntegral 是否使用积分
         */
        void request(int isUsedIntegral);

        /**
         * 提交订单
         *
         * @param isUsedIntegral 是否使用积分
         * @param way            支付方式
         */
        void order(int isUsedIntegral, int way);
    }

    /**
     * 购买课程
     */
    class CourseOrderConfirmPresenter extends BasePresenter<IOrderConfirmView> implements IOrderConfirmPresenter {

        @InjectApi
        private IOrderConfirmApi api;
        /**
         * Used only by order(), which submits through orderAdd instead of the confirm API.
         */
        @InjectApi
        private IOrderApi orderApi;
        private String loginName;
        private String courseId;
        private String itemIds;

        /**
         * Stores the ids with no validation; they are never reassigned, so list(), request() and
         * order() all send the same three values for the life of the presenter.
         */
        public CourseOrderConfirmPresenter(IOrderConfirmView view, String loginName, String courseId, String itemIds) {
            super(view);
            this.loginName = loginName;
            this.courseId = courseId;
            this.itemIds = itemIds;
        }

        @Override
        public void list() {
            // Loading is shown before the request built from the three constructor values is sent.
            getView().showLoading("正在获取..", false);
            api.courseOrderConfirm(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("courseId", courseId),
                    KV.of("itemIds", itemIds)
            ));
        }

        /**
         * Reads the result as one CourseBean and wraps it with Arrays.asList, a fixed-size list,
         * so a view that adds or removes items from it gets UnsupportedOperationException.
         */
        private void courseOrderConfirm(NetResult result) {
            IOrderConfirmView view = getView();
            // The view is read once before wrapping, so the lambda uses that same reference.
            ResultWrapper.wrap(result, view, () -> {
                CourseBean bean = result.getObj(new TypeToken<CourseBean>() {
                }.getType());
                view.onOrderConfirmListLoaded(Arrays.asList(bean));
            });
        }

        @Override
        public void request(int isUsedIntegral) {
            // Same keys as list() plus isEmployPoints; for example isUsedIntegral 1 is sent as "1"
            // through string concatenation.
            String data = Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("courseId", courseId),
                    KV.of("itemIds", itemIds),
                    KV.of("isEmployPoints", isUsedIntegral + "")
            );
            getView().showLoading("正在获取..", false);
            api.courseOrderPoint(data);
        }

        /**
         * Parses the priced result as a RealPayMoney and hands it to the view.
         */
        private void courseOrderPoint(NetResult result) {
            IOrderConfirmView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                RealPayMoney money = result.getObj(RealPayMoney.class);
                view.onOrderConfirmMoney(money);
            });
        }

        @Override
        public void order(int isUsedIntegral, int way) {
            // Submits through orderApi.orderAdd; way is sent as payType and isUsedIntegral as
            // isEmployPoints, each converted with + "", so way 2 is sent as "2".
            getView().showLoading("正在提交订单..", false);
            orderApi.orderAdd(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("courseId", courseId),
                    KV.of("itemIds", itemIds),
                    KV.of("payType", way + ""),
                    KV.of("isEmployPoints", isUsedIntegral + "")
            ));
        }

        /**
         * Parses the submitted order as OrderPayInfo for the view.
         */
        private void orderAdd(NetResult result) {
            IOrderConfirmView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                OrderPayInfo orderPayInfo = result.getObj(OrderPayInfo.class);
                view.onOrderSubmitSuccess(orderPayInfo);
            });
        }

    }

    /**
     * 从购物车购买
     */
    class CartOrderConfirmPresenter extends BasePresenter<IOrderConfirmView> implements IOrderConfirmPresenter {
        @InjectApi
        private IOrderConfirmApi api;
        @InjectApi
        private IOrderApi orderApi;
        private String loginName;
        private String cartIds;
        private String cartItemIds;

        /**
         * Takes cart ids instead of a course id; they are sent unchanged under the cartIds and
         * cartItemIds keys.
         */
        public CartOrderConfirmPresenter(IOrderConfirmView view, String loginName, String cartIds, String cartItemIds) {
            super(view);
            this.loginName = loginName;
            this.cartIds = cartIds;
            this.cartItemIds = cartItemIds;
        }

        @Override
        public void list() {
            getView().showLoading("正在获取..", false);
            api.cartOrderConfirm(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("cartIds", cartIds),
                    KV.of("cartItemIds", cartItemIds)
            ));
        }

        /**
         * Unlike the course handler, reads the result with getList, passing CourseBean's type as
         * the element type, so the server may return several goods.
         */
        private void cartOrderConfirm(NetResult result) {
            IOrderConfirmView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                List<CourseBean> list = result.getList(new TypeToken<CourseBean>() {
                }.getType());
                view.onOrderConfirmListLoaded(list);
            });
        }


        /**
         * Same as the course request, but keyed by cart ids.
         */
        @Override
        public void request(int isUsedIntegral) {
            String data = Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("cartIds", cartIds),
                    KV.of("cartItemIds", cartItemIds),
                    KV.of("isEmployPoints", isUsedIntegral + "")
            );
            getView().showLoading("正在获取..", false);
            api.cartOrderPoint(data);
        }

        private void cartOrderPoint(NetResult result) {
            IOrderConfirmView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                RealPayMoney money = result.getObj(RealPayMoney.class);
                view.onOrderConfirmMoney(money);
            });
        }

        @Override
        public void order(int isUsedIntegral, int way) {
            getView().showLoading("正在提交订单..", false);
            // Cart orders go to cartAddOrder rather than orderAdd; the payType and isEmployPoints
            // values are built as in the course presenter.
            orderApi.cartAddOrder(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("cartIds", cartIds),
                    KV.of("cartItemIds", cartItemIds),
                    KV.of("payType", way + ""),
                    KV.of("isEmployPoints", isUsedIntegral + "")
            ));
        }

        /**
         * Parses OrderPayInfo the same way the course presenter's orderAdd handler does.
         */
        private void cartAddOrder(NetResult result) {
            IOrderConfirmView view = getView();
            ResultWrapper.wrap(result, view, () -> {
                OrderPayInfo orderPayInfo = result.getObj(OrderPayInfo.class);
                view.onOrderSubmitSuccess(orderPayInfo);
            });
        }
    }
}
