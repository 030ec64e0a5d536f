/*
 * Seeds an account and 300 watched seconds on item 102 in the stub server, then walks the 学习 tab
 * from its logged-out prompt, through an on-screen login, to the course list. It checks the
 * teacher, chapter and times shown, and the TAG_ARGS passed when a chapter or a whole course is
 * tapped.
 */
package cn.edu.dalsano.ui.learn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.ui.member.LoginFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import org.junit.Before;
import org.junit.Test;

import stubserver.Backend;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 学习 tab asks to log in, then lists the user's courses with their chapters and watched time. */
public class LearnTest extends AppTest {

    @Before
    public void setUp() {
        // Sets INIT_FLAG to "1" in the disk cache before startLauncher runs.
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
    }

    @Test
    public void learnTabListsWatchedCourses() {
        account("13800000201", "secret1");
        Backend.Watch watch = new Backend.Watch();
        watch.loginName = "13800000201";
        watch.itemId = "102";
        watch.time = 300;
        // The watch is keyed by login name and item id joined with #. Its 300 seconds appear below
        // as 已学：05:00.
        server.backend.watches.put("13800000201#102", watch);

        Activity activity = startLauncher();
        tap(activity, "学习");
        awaitText(activity, "您还未登录哦");
        assertTrue(shows(activity, "学习记录"));
        tap(activity, "去登录");
        await("login opens", () -> top(activity) instanceof LoginFragment);

        View login = top(activity).getView();
        logInOnScreen(login, "13800000201", "secret1");
        awaitText(activity, "Java 零基础入门");
        for (String text : new String[]{"讲师：王建国", "第2章", "变量与数据类型", "已学：05:00", "总时长：20:00"}) {
            assertTrue(text, shows(activity, text));
        }
        assertFalse(shows(activity, "您还未登录哦"));

        tap(activity, "变量与数据类型");
        // getNextStartedActivity hands back and removes the last started intent, so each tap is
        // read on its own. A chapter tap passes both the course id and the item id.
        Bundle chapter = shadowOf(activity).getNextStartedActivity().getBundleExtra("TAG_ARGS");
        assertEquals("1", chapter.getString("TAG_COURSE_ID"));
        assertEquals("102", chapter.getString("TAG_COURSE_ITEM_ID"));
        tap(activity, "Java 零基础入门");
        Bundle course = shadowOf(activity).getNextStartedActivity().getBundleExtra("TAG_ARGS");
        assertEquals("1", course.getString("TAG_COURSE_ID"));
        // Tapping the course title passes only the course id, with no item id.
        assertNull(course.getString("TAG_COURSE_ITEM_ID"));
    }
}
