/*
 * Carries a user's points as two text fields, a total and a current value, each with a plain
 * getter and setter.
 */
package cn.edu.dalsano.repository.member.bean;

import cn.edu.dalsano.repository.common.CommonBean;

public class IntegralPoint extends CommonBean<IntegralPoint> {

    /**
     * Both values are strings, so any arithmetic needs parsing first.
     */
    private String pointsTotal;
    private String pointsCurrent;

    public String getPointsTotal() {
        return pointsTotal;
    }

    public void setPointsTotal(String pointsTotal) {
        this.pointsTotal = pointsTotal;
    }

    public String getPointsCurrent() {
        return pointsCurrent;
    }

    public void setPointsCurrent(String pointsCurrent) {
        this.pointsCurrent = pointsCurrent;
    }
}
