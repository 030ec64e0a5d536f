/*
 * Holds one order for lists and details: status and amounts, whether points were used, the first
 * course's summary, and the list of course items that were bought. Amounts stay as numeric text,
 * so a caller parses them before doing any arithmetic. getOrderStatusText maps the status code to
 * its label. The nested OrderCourseItem holds one bought course or chapter with its own price.
 */
package cn.edu.dalsano.repository.order.bean;

import java.util.List;

/**
 * 订单
 */
public class OrderInfo {
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 订单编号
     */
    private String orderSn;
    /**
     * 下单时间
     */
    private String addTime;
    /**
     * 订单状态 1待付款 2已付款 3已取消
     */
    private int orderStatus;
    /**
     * 应付金额（数字字符串）
     */
    private String payableAmount;
    /**
     * 实付金额，扣除积分抵扣后（数字字符串）
     */
    private String actualAmount;
    /**
     * 是否使用积分 1使用
     */
    private int isEmployPoints;
    /**
     * 课程ID（多门课程时为第一门）
     */
    private String courseId;
    /**
     * 课程标题
     */
    private String title;
    /**
     * 课程图片
     */
    private String imgUrl;
    /**
     * 订单中的课程章节
     */
    private List<OrderCourseItem> listItem;

    /**
     * Only 1 and 2 are tested, so 3 and any other value, including 0 from a missing status, read
     * as 已取消.
     */
    public String getOrderStatusText() {
        return orderStatus == 1 ? "待付款" : orderStatus == 2 ? "已付款" : "已取消";
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }

    /**
     * Compare with 1; any other value, including the default 0, means no points were used.
     */
    public int getIsEmployPoints() {
        return isEmployPoints;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public List<OrderCourseItem> getListItem() {
        // Nothing sets a default, so this stays null unless the data carries items, and callers
        // check for null before looping.
        return listItem;
    }

    /**
     * 订单中的一个课程章节
     */
    public static class OrderCourseItem {
        /**
         * 课程ID
         */
        private String courseId;
        /**
         * 课程标题
         */
        private String title;
        /**
         * 课程图片
         */
        private String imgUrl;
        /**
         * 章节名称，整套课程时为空
         */
        private String itemName;
        /**
         * 价格（数字字符串）
         */
        private String price;

        public String getCourseId() {
            return courseId;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getItemName() {
            return itemName;
        }

        public String getPrice() {
            return price;
        }
    }
}
