/*
 * Seeds three course collections for one user over HTTP, then opens 我的收藏 and checks the video
 * list, the cancelling of one entry, and the audio tab opening a course detail. The entry is
 * opened through MemberPagesTest's open, and titles reads course names out of the list rows.
 */
package cn.edu.dalsano.ui.member;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.course.CourseDetailFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static cn.edu.dalsano.TestSupport.*;
import static cn.edu.dalsano.ui.member.MemberPagesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Collected video and audio courses, opened from 我的 → 我的收藏. */
public class CollectTest extends AppTest {

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows currently attached to the RecyclerView are read. Rows without a txtCourseName
        // view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtCourseName);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void collectedCoursesListCancelAndOpen() {
        String phone = "13900000301";
        Activity me = meTab(phone);
        // Collects courses 1, 2 and 4. The video list shows 2 then 1, and course 4 is the one that
        // appears under audio.
        for (String courseId : new String[]{"1", "2", "4"}) {
            post("coursecollection/add.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"courseId\":\"" + courseId + "\"}}");
        }
        open(me, R.id.btnCollect);
        RecyclerView videos = top(me).getView().findViewById(R.id.mRecyclerView);
        await("video courses", () -> titles(videos).equals(List.of("Python 数据分析实战", "Java 零基础入门")));

        // Cancelling the first row removes course 2, so the user keeps two collections, courses 1
        // and 4.
        click(videos.getChildAt(0), R.id.btnCancel);
        awaitText(me, "已取消");
        await("list reloads", () -> titles(videos).equals(List.of("Java 零基础入门")));
        assertTrue(server.backend.courseCollections.stream().noneMatch(c -> c.loginName.equals(phone) && c.targetId.equals("2")));
        assertEquals(2, server.backend.courseCollections.stream().filter(c -> c.loginName.equals(phone)).count());

        tap(me, "音频课程");
        awaitText(me, "职场沟通的艺术");
        tap(me, "职场沟通的艺术");
        // The detail opens as a new activity that names CourseDetailFragment in TAG_FRAGMENT and
        // carries course id 4 in TAG_ARGS.
        Intent detail = shadowOf(me).getNextStartedActivity();
        assertEquals(CourseDetailFragment.class.getName(), detail.getStringExtra("TAG_FRAGMENT"));
        assertEquals("4", detail.getBundleExtra("TAG_ARGS").getString("TAG_COURSE_ID"));
    }
}
