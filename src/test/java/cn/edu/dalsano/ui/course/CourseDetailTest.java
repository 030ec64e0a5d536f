/*
 * Robolectric tests of the course detail screen on a screen 1000dp tall. Each test opens the
 * screen in ContainerActivity with the course id, and optionally an item id, passed in a Bundle.
 * The helpers create and log in users, find a chapter row in the 目录 list by its title, and advance
 * the main looper to simulate playback. The results are checked on screen and in the stub server's
 * records: collections, watch times, cart lines and comments.
 */
package cn.edu.dalsano.ui.course;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseComment;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.exam.ExamMainFragment;
import cn.edu.dalsano.ui.member.LoginFragment;
import cn.edu.dalsano.ui.order.OrderConfirmFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubserver.Backend;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A course's detail, its player, collecting, the cart, buying, comments and tests. */
@Config(qualifiers = "h1000dp")
public class CourseDetailTest extends AppTest {

    /**
     * Every account here uses the password secret. Logging in right after creating the account
     * makes the later buy and server calls run as this phone number.
     */
    private static void user(String phone) {
        account(phone, "secret");
        logIn(phone, "secret");
    }

    /** Opens the course as the app does and waits for its chapters. */
    private static Activity detail(String courseId, String itemId, String firstChapter) {
        Bundle args = new Bundle();
        args.putString("TAG_COURSE_ID", courseId);
        args.putString("TAG_COURSE_ITEM_ID", itemId);
        Activity activity = launch(ContainerActivity.class, ContainerActivity.of(RuntimeEnvironment.getApplication(), CourseDetailFragment.class, args));
        // Waiting for the first chapter's title makes sure the chapter list has loaded before any
        // row lookup.
        awaitText(activity, firstChapter);
        return activity;
    }

    /** The row of the 目录 tab that shows this chapter. */
    private static View chapter(Activity activity, String name) {
        // The chapter list is the RecyclerView inside the parent of the pay bar. Only the rows
        // currently laid out are searched, and a title that is not found throws AssertionError
        // instead of returning null.
        RecyclerView list = ((View) activity.findViewById(R.id.llPayBar).getParent()).findViewById(R.id.mRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtCourseName);
            if (title != null && title.getText().toString().contains(name)) return list.getChildAt(i);
        }
        throw new AssertionError(name + " not listed");
    }

    /** Lets playing time pass. Animations (the watermark) end at once: Robolectric would run them through, moving the clock on. */
    private static void play(int seconds) {
        ValueAnimator.setDurationScale(0);
        // idleFor moves the main looper's clock forward by exactly this many seconds and runs the
        // tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static boolean playing() {
        // The current player manager is checked for null first, since it can be absent before
        // anything has played.
        return GSYVideoManager.instance().getCurPlayerManager() != null && GSYVideoManager.instance().getCurPlayerManager().isPlaying();
    }

    @Test
    public void showsCourseChaptersAndCollects() {
        user("13600000401");
        // After this purchase the rows differ. 变量与数据类型 shows neither a checkbox nor the free-watch
        // label, while 开发环境搭建 keeps its checkbox.
        buy("13600000401", "0", "102");
        Activity activity = detail("1", "103", "第1章 开发环境搭建");
        for (String text : new String[]{"Java 零基础入门", "讲师：王建国", "时长：15:00", "试看02:00"}) {
            assertTrue(text, shows(activity, text));
        }
        assertEquals(View.VISIBLE, chapter(activity, "开发环境搭建").findViewById(R.id.flCheckbox).getVisibility());
        assertEquals(View.GONE, chapter(activity, "变量与数据类型").findViewById(R.id.flCheckbox).getVisibility());
        assertEquals(View.GONE, chapter(activity, "变量与数据类型").findViewById(R.id.txtCourseFreeWatch).getVisibility());
        // The main colour is expected on 流程控制, the row of the chapter that was opened, and must
        // not appear on 开发环境搭建.
        int highlight = ContextCompat.getColor(activity, R.color.main_color);
        assertEquals(highlight, ((TextView) chapter(activity, "流程控制").findViewById(R.id.txtCourseName)).getCurrentTextColor());
        assertNotEquals(highlight, ((TextView) chapter(activity, "开发环境搭建").findViewById(R.id.txtCourseName)).getCurrentTextColor());

        TextView collect = activity.findViewById(R.id.btnCollect);
        assertEquals("收藏", collect.getText().toString());
        click(collect, R.id.btnCollect);
        // Collecting changes the button text to 已收藏 and disables the button. The server must then
        // hold a collection for this user and course 1.
        await("collected", () -> "已收藏".contentEquals(collect.getText()) && !collect.isEnabled());
        assertTrue(server.backend.courseCollections.stream().anyMatch(c -> c.loginName.equals("13600000401") && c.targetId.equals("1")));
    }

    @Test
    public void trialStopsAndOffersToBuy() {
        Activity activity = detail("2", null, "第1章 NumPy 数组运算");
        assertTrue(shows(activity, "试看"));
        // On course 2 the trial starts without a login or a purchase.
        click(activity.getWindow().getDecorView(), R.id.btnPreview);
        play(60);
        assertTrue(playing());
        assertFalse(shows(activity, "购买课程后即可观看完整内容"));
        // The trial is still playing after 60 seconds and has stopped by 100, so its limit lies
        // between the two. When it stops, the buy prompt appears.
        play(40);
        assertFalse(playing());
        assertTrue(shows(activity, "购买课程后即可观看完整内容"));
        // the chapter's cover and play button are back
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnPreview).getVisibility());
    }

    @Test
    public void boughtChapterRecordsWatchTimeAndResumes() {
        user("13600000402");
        buy("13600000402", "1");
        Activity activity = detail("1", null, "第1章 开发环境搭建");
        // With course 1 bought, the button reads 播放 instead of 试看.
        assertTrue(shows(activity, "播放"));
        click(activity.getWindow().getDecorView(), R.id.btnPreview);
        play(30);
        // The shown position is read before switching chapters. The switch must save it on the
        // server under the key 13600000402#101.
        String position = ((TextView) activity.findViewById(R.id.current)).getText().toString();
        chapter(activity, "变量与数据类型").performClick();
        idle();
        await("watch time recorded", () -> server.backend.watches.containsKey("13600000402#101"));
        // The saved seconds, formatted as 00:ss, must match the on-screen position. For example,
        // 30 seconds gives 00:30.
        assertEquals(position, String.format("00:%02d", server.backend.watches.get("13600000402#101").time));

        chapter(activity, "开发环境搭建").performClick();
        idle();
        // Going back to the chapter offers to resume from the saved position.
        assertTrue(shows(activity, "上次播放到:" + position));
        click(activity.getWindow().getDecorView(), R.id.btnPlayCoutinue);
        // Playing 575 seconds from the resume point goes past 600. At that point playback has to
        // be stopped and the recorded time has to be 600.
        play(575);
        assertFalse(playing());
        await("end recorded", () -> server.backend.watches.get("13600000402#101").time == 600);
    }

    @Test
    public void cartNeedsLoginAndASelection() {
        // The account exists but is not logged in, so the cart button first opens LoginFragment.
        // After logging in on that screen, the detail fragment must be on top again.
        account("13600000403", "secret");
        Activity activity = detail("3", null, "第1章 HTML 文档结构");
        View root = activity.getWindow().getDecorView();
        click(root, R.id.btnAddCart);
        View login = top(activity).getView();
        assertTrue(top(activity) instanceof LoginFragment);
        logInOnScreen(login, "13600000403", "secret");
        await("back on the course", () -> top(activity) instanceof CourseDetailFragment);

        click(root, R.id.btnAddCart);
        // With nothing ticked, the cart button only shows a warning and sends nothing.
        awaitText(activity, "请至少选择一个课程添加到购物车");
        click(chapter(activity, "HTML 文档结构"), R.id.flCheckbox);
        click(chapter(activity, "CSS 选择器与盒模型"), R.id.flCheckbox);
        // The two ticked chapters total ¥ 58.00, and no cart line reaches the server before the
        // button is pressed.
        assertTrue(shows(activity, "¥ 58.00"));
        assertTrue(server.backend.carts.stream().noneMatch(l -> l.loginName.equals("13600000403")));
        click(root, R.id.btnAddCart);
        awaitText(activity, "已加入到购物车");
        Backend.CartLine line = server.backend.carts.stream().filter(l -> l.loginName.equals("13600000403")).findFirst().get();
        // The new cart line must hold exactly items 301 and 302, in that order.
        assertEquals(List.of("301", "302"), List.copyOf(line.items.values()));

        // Check-all raises the total to ¥ 79.00. The next add turns the same line object into a
        // whole-course entry for course 3.
        click(root, R.id.btnCheckAll);
        assertTrue(shows(activity, "¥ 79.00"));
        click(root, R.id.btnAddCart);
        await("the whole course in the cart", () -> line.whole && line.courseId.equals("3"));
    }

    @Test
    public void buyNowOpensOrderConfirmWithTheSelection() {
        user("13600000404");
        Activity activity = detail("3", null, "第1章 HTML 文档结构");
        click(chapter(activity, "Flex 布局"), R.id.flCheckbox);
        click(activity.getWindow().getDecorView(), R.id.btnOrder);
        // Buy now starts a new activity whose top fragment is OrderConfirmFragment. Its arguments
        // carry the course type and a CharSequence array of the user, 0 and item 303.
        Activity confirm = nextActivity(activity);
        assertTrue(top(confirm) instanceof OrderConfirmFragment);
        assertEquals(OrderConfirmFragment.TYPE_COURSE, top(confirm).requireArguments().getInt("TAG_TYPE"));
        assertArrayEquals(new CharSequence[]{"13600000404", "0", "303"}, top(confirm).requireArguments().getCharSequenceArray("TAG_PRESENTER"));
    }

    @Test
    public void commentsNeedAPurchaseAndPage() {
        user("13600000405");
        Activity other = detail("5", null, "第1讲 需求分析");
        tap(other, "评价");
        // A raw ACTION_DOWN on the comment box of course 5, which this user has not bought, must
        // bring up the purchase-required message.
        other.findViewById(R.id.editContent).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        awaitText(other, "购买课程后才可评论");

        buy("13600000405", "0", "401");
        // Fourteen comments are posted straight to the server for course 4, enough to fill more
        // than one page of the list.
        for (int i = 1; i <= 14; i++) {
            post("coursecomment/add.html", "{\"obj\":{\"courseId\":\"4\",\"loginName\":\"13600000405\",\"content\":\"评论" + i + "\"}}");
        }
        Activity activity = detail("4", null, "第1讲 倾听的力量");
        tap(activity, "评价");
        View page = (View) activity.findViewById(R.id.editContent).getParent().getParent();
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first load holds 10 rows. Scrolling far down loads the other 4, so a page holds 10.
        await("first page", () -> rows.getData().size() == 10);
        list.scrollBy(0, 10000);
        await("second page", () -> rows.getData().size() == 14);

        // Sending an empty comment shows a warning. It must leave no 正在提交评论... loading dialog
        // showing and must not add a comment on the server.
        click(page, R.id.btnSend);
        awaitText(activity, "请填写评论内容");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("loading stays", dialog.isShowing() && shownTexts(dialog.getWindow().getDecorView()).contains("正在提交评论..."));
        }
        assertEquals(14, server.backend.comments.stream().filter(c -> c.loginName.equals("13600000405")).count());
        type(page, R.id.editContent, "讲得很清楚");
        click(page, R.id.btnSend);
        // A successful post reloads from the first page. The list is back to 10 rows with the new
        // comment first, and the backend holds the new comment at index 0.
        await("posted comment on top", () -> rows.getData().size() == 10 && "讲得很清楚".equals(((CourseComment) rows.getItem(0)).getContent()));
        assertEquals("讲得很清楚", server.backend.comments.get(0).content);
    }

    @Test
    public void testsOpenOnlyWhenBought() {
        user("13600000406");
        buy("13600000406", "0", "201");
        Activity activity = detail("2", null, "第1章 NumPy 数组运算");
        tap(activity, "测试");
        // The 测试 tab of a course that is only partly bought shows the buy prompt instead of the
        // papers.
        awaitText(activity, "购买课程后即可观看完整内容");
        click(dialogView(), R.id.btnClose);
        tap(activity, "目录");
        // btnTest on an unbought chapter shows the prompt. On the bought chapter it opens
        // ExamMainFragment with itemId 201.
        click(chapter(activity, "Pandas 数据清洗"), R.id.btnTest);
        assertTrue(shows(activity, "购买课程后即可观看完整内容"));
        click(dialogView(), R.id.btnClose);
        click(chapter(activity, "NumPy 数组运算"), R.id.btnTest);
        assertTrue(top(activity) instanceof ExamMainFragment);
        assertEquals("201", top(activity).requireArguments().getString("itemId"));

        // After items 202 and 203 are also bought, a fresh detail screen opens ExamMainFragment
        // straight from the tab and passes courseId 2.
        buy("13600000406", "0", "202,203");
        Activity bought = detail("2", null, "第1章 NumPy 数组运算");
        tap(bought, "测试");
        assertTrue(top(bought) instanceof ExamMainFragment);
        assertEquals("2", top(bought).requireArguments().getString("courseId"));
    }
}
