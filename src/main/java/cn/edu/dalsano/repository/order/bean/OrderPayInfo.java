/*
 * Carries what a place-order or pay request returns: the order's id and number, plus one pay
 * string for Alipay and one for WeChat Pay, the latter being JSON text of the pay fields.
 */
package cn.edu.dalsano.repository.order.bean;

/**
 * 下单/支付返回的支付信息
 */
public class OrderPayInfo {
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 支付宝订单字符串
     */
    private String orderZfbStr;
    /**
     * 微信支付参数（JSON 对象文本）
     */
    private String orderWxStr;

    public String getOrderSn() {
        return orderSn;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderZfbStr() {
        return orderZfbStr;
    }

    public String getOrderWxStr() {
        return orderWxStr;
    }
}
