/*
 * Checks the 我的 tab before and after an on-screen login, the once-a-day sign-in with its point
 * award, and the about-us and points-rule pages it opens in a web view. Each meTab call starts a
 * new launcher, so a second visit shows only what the server kept. points totals a user's point
 * records on the stub server.
 */
package cn.edu.dalsano.ui.member;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.common.MemberHelper;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import org.junit.Before;
import org.junit.Test;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab, logged out and in, the daily sign-in, and the about-us and points-rules pages. */
public class MeTest extends AppTest {

    @Before
    public void setUp() {
        // Sets INIT_FLAG to "1" in the disk cache before each launch.
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
    }

    private static Activity meTab() {
        // Starts a new launcher each time and switches it to the 我的 tab.
        Activity activity = startLauncher();
        tap(activity, "我的");
        return activity;
    }

    @Test
    public void meTabShowsMemberAndSignsInOnceADay() {
        account("13800000301", "secret1");
        Activity activity = meTab();
        // While logged out, the sign-in row is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.llSign).getVisibility());
        click(activity.getWindow().getDecorView(), R.id.btnLogin);
        View login = top(activity).getView();
        assertTrue(top(activity) instanceof LoginFragment);
        logInOnScreen(login, "13800000301", "secret1");
        // The member's display name appears once the login has been loaded back into the tab.
        awaitText(activity, "学员0301");
        assertEquals(View.GONE, activity.findViewById(R.id.btnLogin).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgLevel).getVisibility());
        // The level image path comes from the member data cached in MemberHelper.
        assertEquals("images/level/v1.png", MemberHelper.get().getLevelImg());
        TextView sign = activity.findViewById(R.id.txtSignStatus);
        assertEquals("签到", sign.getText().toString());
        await("appointments counted", () -> "2".contentEquals(((TextView) activity.findViewById(R.id.btnAppointCount)).getText()));

        click(activity.getWindow().getDecorView(), R.id.llSign);
        // Signing in once awards 5 points and turns the label to 已签到.
        awaitText(activity, "今天签到成功！获得5积分哦");
        assertEquals("已签到", sign.getText().toString());
        assertEquals(5, points("13800000301"));

        Activity again = meTab();
        TextView signAgain = again.findViewById(R.id.txtSignStatus);
        // A new launcher reads the sign status back from the server: it shows 已签到, the row is no
        // longer clickable, and the total stays 5, not 10.
        await("signed already", () -> "已签到".contentEquals(signAgain.getText()));
        assertFalse(again.findViewById(R.id.llSign).isClickable());
        assertEquals(5, points("13800000301"));
    }

    private static int points(String loginName) {
        // Sums every point record of this login name, so a single award of 5 gives 5.
        return server.backend.points.stream().filter(p -> p.loginName.equals(loginName)).mapToInt(p -> p.points).sum();
    }

    @Test
    public void aboutUsAndPointsRulesOpenAsWebPages() {
        account("13800000302", "secret1");
        // Logs in through the helper before launching, so the tab opens logged in.
        logIn("13800000302", "secret1");
        Activity activity = meTab();
        click(activity.getWindow().getDecorView(), R.id.btnAboutUs);
        Activity about = nextActivity(activity);
        assertTrue(top(about) instanceof WebViewFragment);
        assertTrue(shows(about, "关于我们"));
        assertEquals("https://app.example/app//userprotocol/about.html",
                shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());

        // The level image opens the points-rule page, loaded from its own URL.
        click(activity.getWindow().getDecorView(), R.id.imgLevel);
        Activity points = nextActivity(activity);
        assertTrue(shows(points, "积分说明"));
        assertEquals("https://app.example/app//userpoints/point.html",
                shadowOf((WebView) points.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
