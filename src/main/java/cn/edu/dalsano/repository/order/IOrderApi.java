/*
 * Declares order and points-payment server calls, each sending one string under the parameter name
 * data and returning a NetResult. Four calls look up the points or amount needed for a course, an
 * existing order or a shop cart. The rest list and show orders, create one, fetch payment
 * information, cancel an order and settle a cart.
 */
package cn.edu.dalsano.repository.order;

import cn.garvovio.pastry.annotations.GlobalParam;
import cn.garvovio.pastry.annotations.POST;
import cn.garvovio.pastry.annotations.Param;
import cn.edu.dalsano.repository.common.NetResult;

/**
 * No call order is enforced here; any sequence, such as fetching the points needed before creating
 * or paying for an order, is up to the caller.
 */
@GlobalParam
public interface IOrderApi {
    /**
     * 积分课程详情中的支付 获取所需积分数量
     */
    @POST("order/getaddpoint.html")
    NetResult getCourseDetailPayMoney(@Param("data") String data);
    /**
     * 点击订单 去支付   获取所需积分数量
     */
    @POST("order/getpaypoint.html")
    NetResult getOrderDetailIntegral(@Param("data") String data);
    /**
     * 积分商城去结算
     */
    @POST("order/getorderpoint.html")
    NetResult getOrderPoint(@Param("data") String data);
    /**
     * 积分商城结算 获取所要金额数量
     */
    @POST("order/getcartaddpoint.html")
    NetResult getShopCartPayMoney(@Param("data") String data);

    /**
     * 课程订单
     */
    @POST("order/list.html")
    NetResult orderList(@Param("data") String data);
    /**
     * 订单详情
     */
    @POST("order/details.html")
    NetResult orderDetails(@Param("data") String data);

    /**
     * 创建订单
     */
    @POST("order/add.html")
    NetResult orderAdd(@Param("data") String data);
    /**
     * 支付
     */
    @POST("order/pay.html")
    NetResult orderPayInfo(@Param("data") String data);
    /**
     * 取消订单
     */
    @POST("order/cancel.html")
    NetResult cancelOrder(@Param("data") String data);
    /**
     * 积分商城结算
     */
    @POST("order/cartadd.html")
    NetResult cartAddOrder(@Param("data") String data);
}
