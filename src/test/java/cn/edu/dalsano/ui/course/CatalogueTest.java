/*
 * Tests of the course catalogue tab and its search screen, checking which course titles are listed
 * after each filter, sort or query. Each test presets the consent flag, starts the launcher,
 * switches to the 课程 tab and waits until the filter button exists. awaitList then polls until
 * courseLists(root) equals one list that holds exactly the given titles in that order. Both the
 * filters and the search also have to show the 暂无数据 empty state when nothing matches.
 */
package cn.edu.dalsano.ui.course;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;

import com.blankj.utilcode.util.CacheDiskStaticUtils;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;

/** The catalogue tab filtered and sorted, and the search. */
public class CatalogueTest extends AppTest {

    @Before
    public void setUp() {
        CacheDiskStaticUtils.put("INIT_FLAG", "1");
    }

    private static Activity catalogue() {
        Activity activity = startLauncher();
        tap(activity, "课程");
        await("the catalogue", () -> activity.findViewById(R.id.btnMajorFilter) != null);
        return activity;
    }

    private static void awaitList(View root, String... titles) {
        // The expected value wraps the titles in a single inner list, so the check fails if the
        // titles are split over several lists or if any extra title appears.
        await(List.of(titles) + " listed", () -> courseLists(root).equals(List.of(List.of(titles))));
    }

    @Test
    public void filtersAndPriceSortRequery() {
        Activity activity = catalogue();
        tap(activity, "音频课程");
        awaitText(activity, "产品经理必修课");
        // The pager sits four parents above the filter button. The loop keeps the last child page
        // whose texts contain 产品经理必修课 and treats it as the audio page.
        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.btnMajorFilter).getParent().getParent().getParent().getParent();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (shownTexts(pager.getChildAt(i)).contains("产品经理必修课")) page = pager.getChildAt(i);
        }
        View audio = page;
        awaitList(audio, "英语听力每日练", "产品经理必修课", "职场沟通的艺术");

        // Two clicks give the two price orders, and each is the exact reverse of the other: the
        // first puts 产品经理必修课 last, the second puts it first.
        click(audio, R.id.btnPriceFilter);
        awaitList(audio, "英语听力每日练", "职场沟通的艺术", "产品经理必修课");
        click(audio, R.id.btnPriceFilter);
        awaitList(audio, "产品经理必修课", "职场沟通的艺术", "英语听力每日练");

        // Choosing 职场提升 drops 英语听力每日练 and keeps the last price order. Adding teacher 刘芳 on top of
        // that leaves no course at all.
        click(audio, R.id.btnMajorFilter);
        tap(activity, "职场提升");
        awaitList(audio, "产品经理必修课", "职场沟通的艺术");
        click(audio, R.id.btnTeacherFilter);
        tap(activity, "刘芳");
        await("empty state", () -> courseLists(audio).isEmpty() && shownTexts(audio).contains("暂无数据"));
    }

    @Test
    public void searchListsMatchingTitles() {
        Activity activity = catalogue();
        // The title bar belongs to an ancestor two levels above the catalogue page. Clicking each
        // ImageButton in it opens the search screen, which is then the top fragment.
        View page = (View) activity.findViewById(R.id.btnMajorFilter).getParent().getParent().getParent();
        ViewGroup bar = ((View) page.getParent().getParent()).findViewById(R.id.titleBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        idle();
        CourseSearchFragment search = top(activity);
        View root = search.getView();
        type(root, R.id.editSearchKey, "Python");
        click(root, R.id.btnSearch);
        awaitList(root, "Python 数据分析实战");

        // A query that matches nothing must empty the list and show 暂无数据 in place of the rows.
        type(root, R.id.editSearchKey, "区块链");
        click(root, R.id.btnSearch);
        await("empty state", () -> courseLists(root).isEmpty() && shownTexts(root).contains("暂无数据"));
    }
}
