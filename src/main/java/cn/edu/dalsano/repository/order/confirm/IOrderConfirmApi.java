package cn.edu.dalsano.repository.order.confirm;

import cn.garvovio.pastry.annotations.GlobalParam;
import cn.garvovio.pastry.annotations.POST;
import cn.garvovio.pastry.annotations.Param;
import cn.edu.dalsano.repository.common.NetResult;

/**
 * 确认订单：课程或购物车下单前的商品与金额
 */
@GlobalParam
public interface IOrderConfirmApi {
    /**
     * 课程确认订单 商品
     */
    @POST("order/courseconfirm.html")
    NetResult courseOrderConfirm(@Param("data") String data);

    /**
     * 课程确认订单 金额与可用积分
     */
    @POST("order/getaddpoint.html")
    NetResult courseOrderPoint(@Param("data") String data);

    /**
     * 购物车确认订单 商品
     */
    @POST("order/cartconfirm.html")
    NetResult cartOrderConfirm(@Param("data") String data);

    /**
     * 购物车确认订单 金额与可用积分
     */
    @POST("order/getcartaddpoint.html")
    NetResult cartOrderPoint(@Param("data") String data);
}
