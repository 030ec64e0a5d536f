/*
 * Covers screens reached from the 我的 tab: company details, feedback, points, share and fans. Each
 * is opened with open and checked against the stub server's stored records. field finds an input
 * by its hint, and paidOrder creates paid orders over HTTP. shownList and shownPoints read the
 * rows of whichever ViewPager page is on screen. open is package-visible and static, and
 * CollectTest imports it.
 */
package cn.edu.dalsano.ui.member;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.LauncherApp;
import cn.edu.dalsano.ui.common.MemberHelper;
import cn.edu.dalsano.ui.order.OrderDetailsFragment;

import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pages opened from the 我的 tab: company details, feedback, points, share, fans. */
public class MemberPagesTest extends AppTest {

    /** Opens the screen that a 我的 entry leads to, and returns its view. */
    static View open(Activity me, int entry) {
        // Clicks the entry found from the decor view, then returns the view of the fragment that
        // is now on top.
        click(me.getWindow().getDecorView(), entry);
        return top(me).getView();
    }

    /** The shown field with this hint. */
    private static TextView field(View view, String hint) {
        // Searches depth-first and the first match wins. A null hint becomes the text "null"
        // through + "", so it never equals a real hint. Returns null when nothing matches.
        if (view instanceof TextView && hint.contentEquals(((TextView) view).getHint() + "")) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void companyDetailsNeedAllThreeAndLockOnceSaved() {
        Activity me = meTab("13900000001");
        View root = open(me, R.id.btnCompanyInfo);
        field(root, "请填写企业名称").setText("示例科技");
        field(root, "请填写企业部门").setText("研发部");
        tap(me, "提交");
        // With the position left empty, submit is refused with 请填写企业职位, and the server's company
        // name stays empty.
        awaitText(me, "请填写企业职位");
        Backend.Account account = server.backend.accounts.get("13900000001");
        assertEquals("", account.companyName);

        field(root, "请填写企业职位").setText("工程师");
        tap(me, "提交");
        awaitText(me, "企业资料更新成功");
        // The three saved values and isCopmanyUpdate, which stays at 0, are joined with / so one
        // assertion checks them all.
        assertEquals("示例科技/研发部/工程师/0", account.companyName + "/" + account.companyDepartment + "/"
                + account.companyPosition + "/" + account.isCopmanyUpdate);
        await("back on 我的", () -> top(me) instanceof LauncherApp.MainFragment);

        View again = open(me, R.id.btnCompanyInfo);
        // Once reopened, the saved name is shown but disabled, and 提交 is gone.
        TextView name = field(again, "请填写企业名称");
        assertEquals("示例科技", name.getText().toString());
        assertFalse(name.isEnabled());
        assertFalse(shows(me, "提交"));
    }

    @Test
    public void feedbackNeedsContentAndIsStored() {
        Activity me = meTab("13900000002");
        View root = open(me, R.id.btnFeedback);
        tap(me, "提交");
        awaitText(me, "请输入反馈内容");
        // An empty submission stores no feedback for this user.
        assertTrue(server.backend.feedback.stream().noneMatch(f -> f.loginName.equals("13900000002")));

        field(root, "请输入您的意见或建议").setText("希望增加离线下载");
        field(root, "联系邮箱（选填）").setText("me@example.com");
        tap(me, "提交");
        awaitText(me, "反馈成功");
        // The last entry in the feedback list is the one just sent.
        Backend.Feedback sent = server.backend.feedback.get(server.backend.feedback.size() - 1);
        assertEquals("13900000002/me@example.com/希望增加离线下载", sent.loginName + "/" + sent.email + "/" + sent.content);
        await("back on 我的", () -> top(me) instanceof LauncherApp.MainFragment);
    }

    /** Places and pays an order through the server, as the app and the payment gateway would. */
    private static String paidOrder(String phone, String courseId, String usePoints) {
        // Places the order, then posts the payment notice with its orderSn, and returns that
        // orderSn. usePoints "1" asks to spend points on the order.
        JsonObject order = post("order/add.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"courseId\":\"" + courseId
                + "\",\"itemIds\":\"\",\"payType\":\"1\",\"isEmployPoints\":\"" + usePoints + "\"}}");
        String orderSn = order.getAsJsonObject("data").get("orderSn").getAsString();
        post("pay/notify.html", "{\"orderSn\":\"" + orderSn + "\"}");
        return orderSn;
    }

    /** The list on the page that the pager shows. */
    private static RecyclerView shownList(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The shown page is the child whose left edge equals the pager's scroll offset. If no
            // child lines up, it throws AssertionError.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.mRecyclerView);
        }
        throw new AssertionError("no page shown");
    }

    private static List<String> shownPoints(ViewPager pager) {
        List<String> points = new ArrayList<>();
        RecyclerView list = shownList(pager);
        for (int r = 0; r < list.getChildCount(); r++) {
            TextView num = list.getChildAt(r).findViewById(R.id.txtIntegralNum);
            // Rows without a txtIntegralNum view are skipped, and only attached rows are read.
            if (num != null) points.add(num.getText().toString());
        }
        return points;
    }

    @Test
    public void pointsShowBalanceTabsAndOpenTheirOrder() {
        Activity me = meTab("13900000003");
        paidOrder("13900000003", "3", "0");
        // Course 3 is bought without points and course 6 with them, giving +38, -79 and +79 under
        // 积分明细. The balance is therefore 38 − 79 + 79 = 38.
        String second = paidOrder("13900000003", "6", "1");
        View root = open(me, R.id.btnIntegral);
        await("balance", () -> "38".contentEquals(((TextView) root.findViewById(R.id.txtIntegral)).getText()));
        ViewPager pager = root.findViewById(R.id.viewContainer);
        String[] tabs = {"积分明细", "积分收入", "积分支出"};
        List<List<String>> rows = List.of(List.of("+38", "-79", "+79"), List.of("+38", "+79"), List.of("-79"));
        for (int t = 0; t < 3; t++) {
            tap(me, tabs[t]);
            List<String> expected = rows.get(t);
            // Each tab is tapped and its list awaited: income holds +38 and +79, and spending
            // holds only -79.
            await(tabs[t], () -> shownPoints(pager).equals(expected));
        }
        // After the loop the 积分支出 page is shown. Its first row, -79, came from the second order,
        // whose detail page shows that orderSn.
        shownList(pager).getChildAt(0).performClick();
        idle();
        assertTrue(top(me) instanceof OrderDetailsFragment);
        awaitText(me, second);
    }

    @Test
    public void shareLoadsQrCodeAndUrlAndNeedsWechat() {
        Activity me = meTab("13900000004");
        View root = open(me, R.id.imgPersonBanner);
        ImageView qr = root.findViewById(R.id.imgQrcode);
        // The QR image loads asynchronously; its arrival as a BitmapDrawable marks the end of the
        // load.
        await("QR image", () -> qr.getDrawable() instanceof BitmapDrawable);
        tap(me, "微信好友");
        awaitText(me, "您未安装微信,无法分享");
        // With no share app installed, a message is shown and no activity is started.
        assertNull(shadowOf(me).getNextStartedActivity());
    }

    @Test
    public void fansArePagedAndCodeCopies() {
        Activity me = meTab("13900000005");
        // This user's recommend code is read from MemberHelper before any fans register with it.
        String code = MemberHelper.get().getRecommendCode();
        // Registers 11 fans, for i from 10 to 20. Each one first requests an SMS code, so lastCode
        // has a code to use.
        for (int i = 10; i <= 20; i++) {
            String phone = "139000001" + i;
            post("smsverify/sendSmsVerify.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"type\":\"1\"}}");
            post("register/register.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"passWord\":\"secret\",\"recommendCode\":\""
                    + code + "\",\"verifyCode\":\"" + server.lastCode(phone) + "\"}}");
        }
        View root = open(me, R.id.btnFans);
        awaitText(me, "学员0110");
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        // Fans come ten per page, and scrolling far down loads the 11th.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        await("second page", () -> list.getAdapter().getItemCount() == 11);

        assertEquals(code, ((TextView) root.findViewById(R.id.txtReqCode)).getText().toString());
        tap(me, "复制");
        ClipboardManager clipboard = (ClipboardManager) me.getSystemService(Context.CLIPBOARD_SERVICE);
        // 复制 puts the code on the clipboard as the primary clip's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        awaitText(me, "邀请码已经复制到黏贴板");
    }
}
