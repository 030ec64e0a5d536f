/*
 * Robolectric tests of the cart screen against the stub server. cart() creates an account, stores
 * two cart lines on the server, opens the cart from the launcher and waits for it to load. Each
 * test then ticks, deletes or checks out rows, and asserts both the on-screen totals and the lines
 * stored in server.backend. Each test uses its own phone number, so its lines can be picked out by
 * loginName. cart, row and checkOut are package-visible so OrderConfirmTest can reuse them.
 */
package cn.edu.dalsano.ui.order;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cart (我的 → 购物车): choose, delete, check out. */
public class CartTest extends AppTest {

    /** Puts course 3 whole and chapters 101, 102 of course 1 in a new user's cart, then opens 我的 → 购物车. */
    static Activity cart(String phone) {
        account(phone, "secret1");
        logIn(phone, "secret1");
        // Both lines are stored before the launcher starts, so the cart already holds them when it
        // is first opened.
        post("cart/add.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"courseId\":\"3\",\"itemIds\":\"301\"}}");
        // The chapters are posted under courseId 0, yet deleteChapterAndCourse finds this line
        // under courseId "1", the chapters' course.
        post("cart/add.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"courseId\":\"0\",\"itemIds\":\"101,102\"}}");
        // Written to the disk cache before startLauncher, so the flag is already set when the app
        // starts.
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
        Activity activity = startLauncher();
        tap(activity, "我的");
        click(activity.getWindow().getDecorView(), R.id.btnShopCart);
        // The cart loads asynchronously. Waiting for a chapter title of course 1 makes sure the
        // rows exist before callers use row().
        awaitText(activity, "变量与数据类型");
        return activity;
    }

    /** The row of the list at this position (0: course 1 with its chapters, 1: course 3). */
    static View row(RecyclerView list, int position) {
        // findViewByPosition gives null for a row that is not laid out, so this serves only rows
        // on screen.
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void chooseCoursesAndChapters() {
        Activity activity = cart("13900000701");
        assertTrue(shows(activity, "Java 零基础入门") && shows(activity, "开发环境搭建") && shows(activity, "前端开发：HTML 与 CSS"));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // Ticking course 1's row also ticks both of its chapters, as the next two checks show.
        click(row(list, 0), R.id.llItem);
        RecyclerView chapters = row(list, 0).findViewById(R.id.mRecyclerView);
        assertTrue(((CheckBox) chapters.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        assertTrue(((CheckBox) chapters.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        // 88.00 is what chapters 101 and 102 cost together; 108.00 is their original price.
        assertEquals("合计：¥ 88.00", text(activity, R.id.txtTotalMoney));
        assertEquals("原价:¥ 108.00", text(activity, R.id.txtMemberMoney));

        // Check-all adds course 3: 167.00 − 88.00 gives its price of 79.00, and 207.00 − 108.00
        // gives its original price of 99.00.
        click(activity.getWindow().getDecorView(), R.id.cbCheckAll);
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.checkbox)).isChecked());
        assertEquals("合计：¥ 167.00", text(activity, R.id.txtTotalMoney));
        assertEquals("原价:¥ 207.00", text(activity, R.id.txtMemberMoney));
    }

    @Test
    public void deleteChapterAndCourse() {
        Activity activity = cart("13900000702");
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        RecyclerView chapters = row(list, 0).findViewById(R.id.mRecyclerView);
        // Deletes chapter 101 (开发环境搭建), the first child of course 1's nested list; the server line
        // must then keep only 102.
        click(chapters.getChildAt(0), R.id.btnDelete);
        awaitText(activity, "删除成功");
        await("chapter gone", () -> !shows(activity, "开发环境搭建"));
        // The course-1 line's items map now holds item 102 alone.
        assertEquals("[102]", server.backend.carts.stream().filter(l -> l.loginName.equals("13900000702") && l.courseId.equals("1"))
                .findFirst().get().items.values().toString());

        // Deleting the whole course-3 row removes its line, leaving this user only the course-1
        // line.
        click(row(list, 1), R.id.btnDelete);
        await("course gone", () -> !shows(activity, "前端开发：HTML 与 CSS"));
        assertEquals(1, server.backend.carts.stream().filter(l -> l.loginName.equals("13900000702")).count());

        // Another member logs in; pulled down, the cart lists theirs (none), not the last one's.
        account("13900000704", "secret1");
        logIn("13900000704", "secret1");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(top(activity).getView().findViewById(R.id.refreshLayout), "mListener")).onRefresh();
        // The new member's cart is empty, so course 1's chapter title must disappear after the
        // reload.
        await("the new member's cart", () -> !shows(activity, "变量与数据类型"));
    }

    /** Ticks course 3 and checks out: the confirm screen that opens. */
    static Activity checkOut(Activity cart) {
        // Row 1 is course 3. Only it is ticked, so only it should reach the confirm screen.
        click(row(cart.findViewById(R.id.mRecyclerView), 1), R.id.llItem);
        click(cart.getWindow().getDecorView(), R.id.btnPay);
        return nextActivity(cart);
    }

    @Test
    public void checkOutWhatIsTicked() {
        Activity cart = cart("13900000703");
        // With nothing ticked, paying shows a prompt and must start no activity.
        click(cart.getWindow().getDecorView(), R.id.btnPay);
        awaitText(cart, "请选择要购买的课程");
        assertNull(shadowOf(cart).getNextStartedActivity());

        Activity confirm = checkOut(cart);
        // The confirm screen is an OrderConfirmFragment in the activity that checkOut opened.
        assertTrue(top(confirm) instanceof OrderConfirmFragment);
        awaitText(confirm, "前端开发：HTML 与 CSS");
        // Course 1's chapters were not ticked, so they must not be listed.
        assertFalse(shows(confirm, "变量与数据类型"));
    }
}
