/*
 * Read-only record of one points change: the signed change text, its time and type text, and the
 * order it came from.
 */
package cn.edu.dalsano.repository.member.bean;

/**
 * 积分明细
 */
public class Integral {
    /**
     * 关联订单ID，大于0时可查看订单
     */
    private int orderId;
    /**
     * 积分变化文字，如"+10"
     */
    private String pointText;
    private String time;
    /**
     * 积分类型说明
     */
    private String type;

    /**
     * A value of 0, the default when no order is given, fails the above-0 test.
     */
    public int getOrderId() {
        return orderId;
    }

    public String getPointText() {
        return pointText;
    }

    public String getTime() {
        return time;
    }

    public String getType() {
        return type;
    }
}
