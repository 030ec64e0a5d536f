/*
 * Drives the 我的考试 screens under Robolectric against the stub server. submit hands in papers over
 * HTTP, so the server holds the results before the UI asks for them. Each test then taps through
 * the app and checks what it shows. count reads the per-subject row, and page narrows a search to
 * one question of the review pager. The three tests cover per-subject counts and paging, the
 * answer sheet with question review and collecting, and the appointed-exam badge and list.
 */
package cn.edu.dalsano.ui.exam;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;

import com.google.gson.JsonObject;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** My exams by subject, reviewing a paper, collecting a question, appointed exams. */
public class MyExamTest extends AppTest {

    /** Hands in a paper through the server, 95 seconds used; answers is the JSON text the app sends. */
    static void submit(String phone, String evaluationId, String answers) {
        JsonObject obj = new JsonObject();
        obj.addProperty("loginName", phone);
        obj.addProperty("evaluationId", evaluationId);
        // 95 seconds is what the review later shows as 答题用时：01:35, since 95 = 1×60 + 35.
        obj.addProperty("evaluationTime", "95");
        // The answers go in as one string property, not as a nested JSON array, so toString
        // escapes their quotes once more.
        obj.addProperty("subjectSelectJson", answers);
        JsonObject data = new JsonObject();
        // The request body wraps the paper under "obj", the same envelope the other posts in these
        // tests use.
        data.add("obj", obj);
        post("userevaluation/add.html", data.toString());
    }

    private static String count(ViewGroup counts, int column) {
        // The column argument is the child index in the subject row, so the row's order decides
        // which subject each index reads.
        View view = counts.getChildAt(column);
        // Joins the subject name (tl1) and its paper count (t1) with a space, giving for example
        // "Java 编程 11".
        return ((TextView) view.findViewById(R.id.tl1)).getText() + " " + ((TextView) view.findViewById(R.id.t1)).getText();
    }

    @Test
    public void myExamsBySubject() {
        String phone = "13710000011";
        Activity me = meTab(phone);
        // Eleven papers on evaluation 2 and one empty paper on 3 give the counts asserted below:
        // 11 under Java 编程, 1 under 数据分析 and 0 under Web 前端.
        for (int i = 0; i < 11; i++) submit(phone, "2", "[{\"subjectId\":\"2\",\"selectAnswer\":\"B\"}]");
        submit(phone, "3", "[]");
        tap(me, "我的考试");
        awaitText(me, "数据分析");
        View page = top(me).getView();
        ViewGroup counts = page.findViewById(R.id.llMajorName);
        assertEquals("Java 编程 11", count(counts, 0));
        assertEquals("数据分析 1", count(counts, 1));
        assertEquals("Web 前端 0", count(counts, 2));
        // The list loads ten papers per page, so it holds 10 after the first request.
        await("the first page", () -> {
            RecyclerView list = page.findViewById(R.id.mRecyclerView);
            return list != null && list.getAdapter().getItemCount() == 10;
        });
        RecyclerView list = page.findViewById(R.id.mRecyclerView);
        // Scrolling to the last loaded row, position 9, asks for the next page, which adds the
        // eleventh paper.
        list.scrollToPosition(9);
        await("the next page", () -> list.getAdapter().getItemCount() == 11);
        assertTrue(shows(me, "变量与数据类型小测"));
        // Switching the subject tab reloads the list with that subject's papers.
        tap(me, "数据分析");
        awaitText(me, "Python 数据分析测验");
        tap(me, "Python 数据分析测验");
        // Tapping a paper opens its answer sheet, and the time line there is built from the 95
        // seconds that submit sent.
        await("its review", () -> top(me) instanceof ReviewExamPaperTitleFragment);
        awaitText(me, "答题用时：01:35");
    }

    /** The page of a pager that shows this question number. */
    static View page(Activity activity, String number) {
        // Climbs from the view showing the number up to the pager's direct child, so later finds
        // stay within that one question. The text must lie inside a QMUIViewPager page.
        View view = find(activity, number);
        while (!(view.getParent() instanceof QMUIViewPager)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void reviewAndCollect() throws InterruptedException {
        String phone = "13710000012";
        Activity me = meTab(phone);
        // Question 1 (subject 2) gets A and question 2 (subject 3) gets A,C. The sheet then counts
        // one right and one wrong, so A,C is scored as the right answer for subject 3.
        submit(phone, "2", "[{\"subjectId\":\"2\",\"selectAnswer\":\"A\"},{\"subjectId\":\"3\",\"selectAnswer\":\"A,C\"}]");
        tap(me, "我的考试");
        awaitText(me, "变量与数据类型小测");
        tap(me, "变量与数据类型小测");
        await("the answer sheet", () -> top(me) instanceof ReviewExamPaperTitleFragment);
        View sheet = top(me).getView();
        // Waits only on the right count to appear; the wrong count is read once that one is shown.
        await("the counts", () -> "1".contentEquals(((TextView) sheet.findViewById(R.id.txtRightNumber)).getText()));
        assertEquals("1", ((TextView) sheet.findViewById(R.id.txtErrorNumber)).getText().toString());
        View grid = sheet.findViewById(R.id.mRecyclerView);
        // subject 2 (number 1) was answered wrong: marked, in another colour
        CheckBox first = (CheckBox) find(grid, "1"), second = (CheckBox) find(grid, "2");
        assertTrue(first.isSelected());
        assertFalse(second.isSelected());
        assertNotEquals(first.getCurrentTextColor(), second.getCurrentTextColor());

        // Tapping number 1 on the grid opens the question pager at that question, labelled 1/2.
        tap(grid, "1");
        await("the questions", () -> top(me) instanceof ReviewExamPaperFragment);
        View question = page(me, "1/2");
        CheckBox wrongPick = (CheckBox) find(question, "A. String"), right = (CheckBox) find(question, "B. int");
        // the right option gets the tick, the others the cross; the user's pick is highlighted
        assertEquals(R.drawable.ic_gou, shadowOf(right.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(R.drawable.ic_ca, shadowOf(wrongPick.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(R.drawable.bg_my_answer, shadowOf(wrongPick.getBackground()).getCreatedFromResId());
        // The question's explanation text is shown below its options.
        assertNotNull(find(question, "int 是基本数据类型；String、Integer、ArrayList 都是引用类型。"));
        tap(me, "下一题");
        // 收藏 is searched only inside the 2/2 page, so question 2's button is used. The server then
        // holds a collection of target 3 for this user.
        tap(page(me, "2/2"), "收藏");
        awaitText(me, "已收藏");
        assertTrue(server.backend.subjectCollections.stream().anyMatch(c -> c.loginName.equals(phone) && c.targetId.equals("3")));

        // Going back leaves the question pager; on the sheet, grid number 2 is expected to be
        // checked.
        me.onBackPressed();
        await("the answer sheet", () -> top(me) instanceof ReviewExamPaperTitleFragment);
        assertTrue(((CheckBox) find(top(me).getView().findViewById(R.id.mRecyclerView), "2")).isChecked());

        // Recreated (e.g. rotated) once the questions handed over to it have expired: it still opens.
        tap(top(me).getView().findViewById(R.id.mRecyclerView), "1");
        await("the questions", () -> top(me) instanceof ReviewExamPaperFragment);
        // Sleeps 5.1 seconds of real time before recreating, so the recreated fragment meets
        // questions handed over that long ago.
        Thread.sleep(5100);
        me.recreate();
        idle();
        // recreate() replaces the activity instance, which leaves me stale. The current instance
        // is taken from the ActivityController kept in the shadow's controller field, read by
        // reflection.
        assertTrue(top(((ActivityController<?>) ReflectionHelpers.getField(shadowOf(me), "controller")).get()) instanceof ReviewExamPaperFragment);
    }

    @Test
    public void appointedExams() {
        Activity me = meTab("13710000013");
        TextView badge = me.findViewById(R.id.btnAppointCount);
        // The badge becomes visible once the appointment count arrives, and this account has 2
        // appointed exams.
        await("the badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("2", badge.getText().toString());
        tap(me, "预约考试");
        awaitText(me, "Java 工程师认证模拟考");
        assertTrue(shows(me, "2025-07-12 14:30"));
        tap(me, "Java 工程师认证模拟考");
        // ExamTest.opened gives the exam activity started from the list; 1/6 marks the first of
        // its six questions.
        Activity exam = ExamTest.opened(me);
        awaitText(exam, "1/6");
        assertTrue(shows(exam, "Java 工程师认证模拟考"));
    }
}
