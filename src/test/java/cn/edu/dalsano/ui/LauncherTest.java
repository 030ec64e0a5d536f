/*
 * Robolectric tests of the launcher screen, checked against the stub server's data. The first test
 * writes the disk-cache key INIT_FLAG before starting, so the consent prompt must stay hidden, and
 * then checks the home titles, the banner and the bottom tabs. The other two tests start without
 * writing the flag and check both answers to the prompt: agreeing stores "1" and keeps the
 * activity, while refusing finishes it and stores nothing.
 */
package cn.edu.dalsano.ui;

import android.app.Activity;

import androidx.viewpager.widget.PagerAdapter;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;

/** The app starts from its launcher entry: the home page, and the consent asked on the first run. */
public class LauncherTest extends AppTest {

    @Test
    public void homeShowsWhatTheServerHolds() {
        // The flag has to be in the cache before the launch, because the launcher shows the
        // consent prompt when the flag is absent, as the other two tests show.
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
        Activity activity = startLauncher();
        awaitText(activity, "前端开发：HTML 与 CSS");
        for (String title : new String[]{"职场沟通的艺术", "Java 零基础入门", "Python 数据分析实战"}) {
            assertTrue(title, shows(activity, title));
        }
        assertFalse(shows(activity, "欢迎使用学有用APP"));
        UltraViewPager banner = activity.findViewById(R.id.indexBanner);
        PagerAdapter banners = banner.getAdapter();
        assertEquals(3, banners.getCount());
        assertTrue(shows(activity, "首页") && shows(activity, "课程") && shows(activity, "学习") && shows(activity, "我的"));
    }

    @Test
    public void firstRunAsksForConsentOnce() {
        Activity activity = startLauncher();
        assertTrue(shows(activity, "欢迎使用学有用APP"));
        click(dialogView(), R.id.btnAgree);
        assertEquals("1", CacheDiskStaticUtils.getString("INIT_FLAG"));
        assertFalse(activity.isFinishing());

        // A second launch in the same test reads the flag that 同意 just stored, so the prompt must
        // not come back.
        Activity again = startLauncher();
        assertFalse(shows(again, "欢迎使用学有用APP"));
    }

    @Test
    public void refusingConsentCloses() {
        Activity activity = startLauncher();
        click(dialogView(), R.id.btnRefuse);
        assertTrue(activity.isFinishing());
        assertNull(CacheDiskStaticUtils.getString("INIT_FLAG"));
    }
}
