package cn.edu.dalsano.repository.order.bean;

import cn.edu.dalsano.ui.common.NumberKit;

/**
 * 订单金额
 */
public class RealPayMoney {
    /**
     * 实付金额
     */
    private double actualAmount;
    /**
     * 应付金额（原价合计）
     */
    private Double payableAmount;
    /**
     * 可抵扣积分
     */
    private int points;
    /**
     * 积分抵扣金额
     */
    private Double pointsAmount;

    /**
     * What is saved besides the points: payable less actual less the points amount, never below
     * 0.
     */
    public String disCountText() {
        double discount = (payableAmount == null ? 0 : payableAmount) - actualAmount
                - (pointsAmount == null ? 0 : pointsAmount);
        return "已优惠 " + NumberKit.money(Math.max(discount, 0));
    }

    public double getActualAmount() {
        return actualAmount;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public int getPoints() {
        return points;
    }

    public Double getPointsAmount() {
        return pointsAmount;
    }
}
