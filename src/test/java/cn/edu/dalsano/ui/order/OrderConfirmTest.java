/*
 * Robolectric tests of the order confirm screen and of payment against the stub server. The first
 * test reaches the screen from the cart and spends points. It then tries Alipay and then WeChat on
 * the same unpaid order, which stays unpaid. The second test installs the PayingWeChat shadow, so
 * a WeChat payment sends the gateway notice to the server and later reports success to the app. It
 * then follows the success and orders screens. Results are checked both on screen and in
 * server.backend.orders, where orders are found by loginName.
 */
package cn.edu.dalsano.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.course.CourseDetailFragment;

import cn.edu.dalsano.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

import stubserver.Backend;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Confirm an order from the cart or a course, pay it, see the points it gave. */
public class OrderConfirmTest extends AppTest {

    /**
     * Returns the user's first order whose status is not 2 (paid), or null before any order is
     * placed.
     */
    private static Backend.Order order(String phone) {
        return server.backend.orders.stream().filter(r -> r.loginName.equals(phone) && r.orderStatus != 2).findFirst().orElse(null);
    }

    @Test
    public void confirmFromCartWithPointsAndPayUnpaid() {
        Activity cart = CartTest.cart("13900000711");
        // An earlier purchase gives the account points to spend; the confirm screen then offers 39
        // of them.
        buy("13900000711", "6");
        Activity confirm = CartTest.checkOut(cart);
        awaitText(confirm, "第3章 Flex 布局");
        RecyclerView list = confirm.findViewById(R.id.mRecyclerView);
        // Scrolls to the last row so the points and total rows at the bottom are laid out before
        // their text is awaited.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        for (String text : new String[]{"使用积分（可用39积分）", "前端开发：HTML 与 CSS", "第1章 HTML 文档结构", "¥ 79.00", "实付：¥ 79.00"}) {
            awaitText(confirm, text);
        }
        assertFalse(shows(confirm, "变量与数据类型"));
        // Turning points on takes one fen off per point: 39 points are ¥ 0.39, so ¥ 79.00 − 0.39 =
        // ¥ 78.61.
        click(confirm.getWindow().getDecorView(), R.id.llIsUsingIntegral);
        awaitText(confirm, "实付：¥ 78.61");
        assertTrue(shows(confirm, "使用积分：39") && shows(confirm, "积分抵扣：¥ 0.39"));

        click(confirm.getWindow().getDecorView(), R.id.btnPay);
        View sheet = dialogView();
        // Paying before a method is chosen only prompts, and no order is placed on the server yet.
        click(sheet, R.id.btnPay);
        awaitText(confirm, "请选择支付方式");
        assertNull(order("13900000711"));
        // Choosing Alipay and then paying is what places the order.
        click(sheet, R.id.llAlipay);
        click(sheet, R.id.btnPay);
        await("order placed", () -> order("13900000711") != null);
        // The served SDK answers 5000 here, or 4000 once the clock has run on.
        await("the payment's answer", () -> shows(confirm, "重复请求") || shows(confirm, "订单支付失败"));
        Backend.Order order = order("13900000711");
        // The order stays unpaid (1). payable is the price in fen before points: 7900 is ¥ 79.00
        // rather than ¥ 78.61, with the 39 points stored apart.
        assertEquals(1, order.orderStatus);
        assertEquals(7900, order.payable);
        assertEquals(39, order.pointsUsed);

        // Paying again by WeChat reuses the unpaid order; only its payType changes, to "2".
        click(sheet, R.id.llWxPay);
        click(sheet, R.id.btnPay);
        await("the same order, now by WeChat", () -> order.payType.equals("2"));
        // Once pending work has run, the lookup must still give the same object, still unpaid,
        // since no shadow here sends a payment notice.
        idle();
        assertSame(order, order("13900000711"));
        assertEquals(1, order.orderStatus);
        assertFalse(shows(confirm, "支付成功"));
    }

    /** WeChat as the app that pays: the gateway's notice to the server on the request, then ERR_OK to the app's callback. */
    @Implements(WXAPIFactory.class)
    public static class PayingWeChat {
        /** The user leaves the next payment unfinished. */
        static boolean leaveNext;

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            // A dynamic proxy answers every IWXAPI call: sendReq, handleIntent, and all others
            // with a default.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (api, method, args) -> {
                // leaveNext is cleared as it is used, so only one request is dropped before
                // payments go through again.
                if (method.getName().equals("sendReq") && leaveNext) {
                    leaveNext = false;
                } else if (method.getName().equals("sendReq")) {
                    // prepayId is read as two leading characters followed by the order number, and
                    // that number is what the notice carries.
                    post("pay/notify.html", "{\"orderSn\":\"" + ((PayReq) args[0]).prepayId.substring(2) + "\"}");
                } else if (method.getName().equals("handleIntent")) {
                    ((IWXAPIEventHandler) args[1]).onResp(new PayResp());
                }
                // Boolean methods such as sendReq and handleIntent report true; every other method
                // gives null.
                return method.getReturnType() == boolean.class ? true : null;
            });
        }
    }

    @Test
    @Config(shadows = PayingWeChat.class)
    public void buyCourseAndSeeThePointsGained() {
        account("13900000712", "secret1");
        logIn("13900000712", "secret1");
        Bundle args = new Bundle();
        args.putString("TAG_COURSE_ID", "4");
        // Opens course 4's detail screen directly in a ContainerActivity, with the course id
        // passed as the TAG_COURSE_ID argument.
        Activity detail = launch(ContainerActivity.class, ContainerActivity.of(RuntimeEnvironment.getApplication(), CourseDetailFragment.class, args));
        awaitText(detail, "第1讲 倾听的力量");
        // Ticks every chapter and then orders; ¥ 49.00 is the whole course.
        click(detail.getWindow().getDecorView(), R.id.btnCheckAll);
        click(detail.getWindow().getDecorView(), R.id.btnOrder);
        Activity confirm = nextActivity(detail);
        for (String text : new String[]{"第3讲 跨部门协作", "职场沟通的艺术", "实付：¥ 49.00"}) awaitText(confirm, text);

        click(confirm.getWindow().getDecorView(), R.id.btnPay);
        View sheet = dialogView();
        click(sheet, R.id.llWxPay);
        // left unfinished once, then paid on the second tap
        PayingWeChat.leaveNext = true;
        // The shadow drops this request, so the order is placed but stays unpaid.
        click(sheet, R.id.btnPay);
        await("the order placed", () -> server.backend.orders.stream().anyMatch(r -> r.loginName.equals("13900000712")));
        idle();
        // The second tap reaches sendReq again, so the notice marks the order paid (status 2) on
        // the server.
        click(sheet, R.id.btnPay);
        await("paid", () -> server.backend.orders.stream().anyMatch(r -> r.loginName.equals("13900000712") && r.orderStatus == 2));
        Backend.Order order = server.backend.orders.stream().filter(r -> r.loginName.equals("13900000712")).findFirst().get();
        assertEquals(4900, order.payable);
        // The server already counts the order as paid, yet the app shows success only after
        // WeChat's callback.
        assertFalse(shows(confirm, "支付成功"));
        // Starting WXPayEntryActivity leads to handleIntent on the proxy, whose PayResp carries
        // success back to the confirm screen.
        launch(WXPayEntryActivity.class, new Intent());
        awaitText(confirm, "支付成功");

        await("success screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        Activity success = nextActivity(confirm);
        // After pending work runs, no second activity may be queued, so the success screen opens
        // only once.
        idle();
        assertNull("success shown once", shadowOf(confirm).peekNextStartedActivity());
        awaitText(success, "恭喜获得+49积分奖励");
        // 49 points are earned for ¥ 49.00 paid (payable 4900 fen), which is one point per yuan.
        assertEquals(49, order.pointsEarned);
        click(success.getWindow().getDecorView(), R.id.btnOk);
        Activity orders = nextActivity(success);
        // The orders screen opens on its third tab (index 2), the paid tab.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewContainer)).getCurrentItem());
        await("the order on 已付款", () -> OrdersTest.rows(orders).stream().anyMatch(r -> r.getOrderSn().equals(order.orderSn)));
    }
}
