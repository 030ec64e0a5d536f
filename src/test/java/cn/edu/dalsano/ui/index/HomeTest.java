/*
 * Starts the launcher on the home page and checks where its banners, course cards and shortcut
 * buttons lead, using the courses seeded on the stub server. Each test waits for the home header
 * to load, clicks something, and then reads either the next started activity or the new top
 * fragment.
 */
package cn.edu.dalsano.ui.index;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.index.bean.IndexBanner;
import cn.edu.dalsano.ui.common.BannerPageAdapter;
import cn.edu.dalsano.ui.course.CourseDetailFragment;
import cn.edu.dalsano.ui.course.CourseFragment;
import cn.edu.dalsano.ui.member.WebViewFragment;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;

/** From the home page, banners and cards open a course or a page, shortcuts open lists. */
public class HomeTest extends AppTest {

    @Before
    public void setUp() {
        // Runs before each test's startLauncher, so every launch finds INIT_FLAG already set to
        // "1" in the disk cache.
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
    }

    /** The home page with its header loaded; returns the header. */
    private static View home(Activity activity) {
        // The card title appears only after the header's data has loaded, so waiting on it makes
        // the header ready. The header is llHotSpace's parent.
        awaitText(activity, "职场沟通的艺术");
        return (View) activity.findViewById(R.id.llHotSpace).getParent();
    }

    @Test
    public void bannerOpensCourseOrPage() {
        Activity activity = startLauncher();
        home(activity);
        PagerAdapter banners = ((UltraViewPager) activity.findViewById(R.id.indexBanner)).getAdapter();
        // Three banners are expected once the banner data has loaded.
        await("banners", () -> banners.getCount() == 3);
        ((View) banners.instantiateItem(new FrameLayout(activity), 0)).performClick();
        Activity course = nextActivity(activity);
        assertTrue(top(course) instanceof CourseDetailFragment);
        awaitText(course, "Java 零基础入门");

        ((View) banners.instantiateItem(new FrameLayout(activity), 1)).performClick();
        Activity page = nextActivity(activity);
        assertTrue(top(page) instanceof WebViewFragment);
        assertEquals("https://app.example/app//userprotocol/about.html", top(page).requireArguments().getString("URL"));
        assertTrue(shows(page, "关于我们"));

        // A refresh brings fewer banners while the third one is still shown: it opens what it shows.
        View third = (View) banners.instantiateItem(new FrameLayout(activity), 2);
        ((BannerPageAdapter) banners).setBanners(new IndexBanner[]{new Gson().fromJson("{\"type\":1}", IndexBanner.class)});
        third.performClick();
        awaitText(nextActivity(activity), "倾听的力量");
    }

    @Test
    public void cardsOpenTheirCourse() {
        Activity activity = startLauncher();
        View header = home(activity);
        tap(header, "职场沟通的艺术");
        awaitText(nextActivity(activity), "倾听的力量");
        tap(header, "Python 数据分析实战");
        awaitText(nextActivity(activity), "NumPy 数组运算");
    }

    @Test
    public void shortcutsListWhatTheServerHolds() {
        Activity activity = startLauncher();
        // The hot screen holds two lists of two courses each. contains checks the order within
        // each list but not which list comes first.
        click(home(activity), R.id.btnHotCourse);
        CourseFragment hot = top(activity);
        await("hot lists", () -> courseLists(hot.getView()).size() == 2);
        List<List<String>> lists = courseLists(hot.getView());
        assertTrue(lists.toString(), lists.contains(List.of("Java 零基础入门", "Python 数据分析实战")));
        assertTrue(lists.toString(), lists.contains(List.of("英语听力每日练", "职场沟通的艺术")));

        activity.onBackPressed();
        idle();
        // After going back, the audio shortcut is found again through the activity's views rather
        // than the earlier header reference.
        click(activity.findViewById(R.id.llHotSpace).getRootView(), R.id.btnRecommentAudioCourse);
        SingleCourseListPage page = top(activity);
        assertTrue(shows(activity, "音频推荐"));
        // The recommended audio page shows a single list holding just 职场沟通的艺术.
        await("recommended audio", () -> courseLists(page.getView()).equals(List.of(List.of("职场沟通的艺术"))));
    }
}
