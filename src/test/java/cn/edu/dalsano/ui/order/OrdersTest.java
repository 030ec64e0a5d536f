/*
 * Robolectric tests of the orders screen, run with a screen 640dp high. orders() creates an
 * account, places one-chapter orders on the stub server (paid ones through buy, unpaid ones
 * through order/add) and opens the screen. list() finds the RecyclerView of the tab in view, and
 * rows() gives its adapter's data, which each check reads afresh. The tests page through all
 * orders, filter them by tab, cancel and pay unpaid orders, and open a paid order's details,
 * checking results in server.backend.orders through order().
 */
package cn.edu.dalsano.ui.order;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.order.bean.OrderInfo;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.order.component.OrderAdapter;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import stubserver.Backend;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;

/** My orders (我的 → 订单), cancelling and paying an unpaid order, a paid order's details. */
@Config(qualifiers = "h640dp")
public class OrdersTest extends AppTest {

    private static Backend.Order order(String phone, String itemId) {
        // Matches the order whose item list is exactly [itemId]; get() fails the test when there
        // is none.
        return server.backend.orders.stream().filter(r -> r.loginName.equals(phone) && r.items.equals(List.of(itemId))).findFirst().get();
    }

    /** A new user with orders of one chapter each, the bought ones then the unpaid ones, opens 我的 → 订单. */
    private static Activity orders(String phone, String[] bought, String... unpaid) {
        account(phone, "secret1");
        logIn(phone, "secret1");
        // Bought orders are placed first, so each unpaid order is newer than every paid one.
        for (String item : bought) buy(phone, "0", item);
        for (String item : unpaid) {
            // Unpaid order, with payType 1 and isEmployPoints 0: it is placed but never paid.
            post("order/add.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"courseId\":\"0\",\"itemIds\":\"" + item
                    + "\",\"payType\":\"1\",\"isEmployPoints\":\"0\"}}");
        }
        // Written before startLauncher, so the flag is already set when the app starts.
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
        Activity launcher = startLauncher();
        tap(launcher, "我的");
        click(launcher.getWindow().getDecorView(), R.id.btnOrder);
        return nextActivity(launcher);
    }

    /** The list of the tab shown. */
    static RecyclerView list(Activity orders) {
        ViewPager pager = orders.findViewById(R.id.viewContainer);
        // ViewPager keeps neighbouring pages as children. The page shown is the one whose left
        // edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no tab shown");
    }

    static List<OrderInfo> rows(Activity orders) {
        // This is the adapter's live list, and setNewData replaces it, so callers fetch it again
        // on each check rather than keeping it.
        return ((OrderAdapter) list(orders).getAdapter()).getData();
    }

    @Test
    public void browseTabsPaged() {
        // 11 orders in all: ten paid ones, then unpaid 401, placed last.
        Activity orders = orders("13900000721", new String[]{"101", "102", "103", "104", "201", "202", "203", "301", "302", "303"}, "401");
        // A page holds ten orders, so the first load stops at 10.
        await("first page", () -> rows(orders).size() == 10);
        // Orders run newest first, so 401, placed last, heads the list.
        assertEquals(order("13900000721", "401").orderSn, rows(orders).get(0).getOrderSn());
        // Scrolling to the tenth row, the end of the first page, loads the next page with the 11th
        // order.
        list(orders).scrollToPosition(9);
        await("second page", () -> rows(orders).size() == 11);

        tap(orders, "待付款");
        await("unpaid", () -> rows(orders).size() == 1);
        // Status 1 is unpaid and 2 is paid, matching the two tabs' filters.
        assertEquals(1, rows(orders).get(0).getOrderStatus());
        tap(orders, "已付款");
        await("paid", () -> rows(orders).size() == 10);
        assertTrue(rows(orders).stream().allMatch(r -> r.getOrderStatus() == 2));
    }

    @Test
    public void cancelFromListAndPayScreen() {
        Activity orders = orders("13900000722", new String[0], "101", "102");
        tap(orders, "待付款");
        await("unpaid", () -> rows(orders).size() == 2);
        // Child 0 is the newer unpaid order, 102, so that is the one cancelled (status 3).
        click(list(orders).getChildAt(0), R.id.btnCancel);
        awaitText(orders, "取消成功");
        assertEquals(3, order("13900000722", "102").orderStatus);
        await("reloaded", () -> rows(orders).size() == 1);

        // Tapping the remaining order, 101, opens its pay screen in a new activity.
        list(orders).getChildAt(0).performClick();
        Activity pay = nextActivity(orders);
        awaitText(pay, "开发环境搭建");
        click(pay.getWindow().getDecorView(), R.id.btnCancelOrder);
        awaitText(pay, "取消成功");
        assertEquals(3, order("13900000722", "101").orderStatus);
    }

    @Test
    public void payUnpaidWithOrWithoutPoints() {
        // Chapter 601, bought earlier, gives the 15 points offered; 201 is the unpaid order to
        // pay.
        Activity orders = orders("13900000723", new String[]{"601"}, "201");
        tap(orders, "待付款");
        await("unpaid", () -> rows(orders).size() == 1);
        click(list(orders).getChildAt(0), R.id.btnPay);
        Activity pay = nextActivity(orders);
        for (String text : new String[]{"使用积分（可用15积分）", "NumPy 数组运算", "实付：¥ 49.00"}) awaitText(pay, text);
        // Turning points on takes 15 points, ¥ 0.15, off ¥ 49.00, giving ¥ 48.85. The next two
        // clicks turn them off and on again.
        click(pay.getWindow().getDecorView(), R.id.llIsUsingIntegral);
        awaitText(pay, "实付：¥ 48.85");
        assertTrue(shows(pay, "使用积分：15") && shows(pay, "积分抵扣：¥ 0.15"));
        click(pay.getWindow().getDecorView(), R.id.llIsUsingIntegral);
        awaitText(pay, "实付：¥ 49.00");
        click(pay.getWindow().getDecorView(), R.id.llIsUsingIntegral);
        awaitText(pay, "实付：¥ 48.85");

        click(pay.getWindow().getDecorView(), R.id.btnPayOrder);
        View sheet = dialogView();
        // The payment sheet carries the reduced amount.
        assertTrue(shows(pay, "支付：¥ 48.85"));
        click(sheet, R.id.llAlipay);
        click(sheet, R.id.btnPay);
        Backend.Order order = order("13900000723", "201");
        // The pay request reaches the server with points on and stores 15 used points; the failed
        // Alipay answer leaves the order unpaid (1).
        await("pay asked with points", () -> order.isEmployPoints == 1);
        assertEquals(15, order.pointsUsed);
        await("the payment's answer", () -> shows(pay, "重复请求") || shows(pay, "订单支付失败"));
        assertEquals(1, order.orderStatus);
    }

    @Test
    public void paidOrderDetails() {
        Activity orders = orders("13900000724", new String[]{"102"});
        tap(orders, "已付款");
        await("paid", () -> rows(orders).size() == 1);
        // Once pending work has run, tapping a paid order opens OrderDetailsFragment in the same
        // activity.
        list(orders).getChildAt(0).performClick();
        idle();
        assertTrue(top(orders) instanceof OrderDetailsFragment);
        for (String text : new String[]{"订单编号：" + order("13900000724", "102").orderSn, "已付款", "Java 零基础入门", "变量与数据类型",
                "订单金额：¥ 49.00", "实付金额：¥ 49.00"}) {
            awaitText(orders, text);
        }
        // The course row opens that course's detail screen in a new activity.
        click(orders.getWindow().getDecorView(), R.id.llCourse);
        Activity course = nextActivity(orders);
        assertTrue(top(course) instanceof CourseDetailFragment);
        awaitText(course, "第1章 开发环境搭建");
    }
}
