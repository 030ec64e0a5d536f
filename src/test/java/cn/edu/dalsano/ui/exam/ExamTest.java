/*
 * Robolectric tests of a bought course's 测试 tab and of the exam screens it opens in new
 * activities. examTab creates a user who owns the course and waits until ExamMainFragment is on
 * top. opened waits until the tab has started another activity and returns that activity. The
 * tests check which papers are listed, the automatic paper, answering against a countdown,
 * quitting, and the submission the stub server records: answers, score and time used.
 */
package cn.edu.dalsano.ui.exam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.LauncherApp;
import cn.edu.dalsano.ui.course.CourseDetailFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.Backend;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The papers of a bought course, taking one, the result. */
public class ExamTest extends AppTest {

    /** A user who bought the course opens its 测试 tab. */
    private static Activity examTab(String phone, String courseId, String title) {
        account(phone, "secret1");
        logIn(phone, "secret1");
        buy(phone, courseId);
        Bundle args = new Bundle();
        args.putString("TAG_COURSE_ID", courseId);
        Activity detail = launch(ContainerActivity.class, ContainerActivity.of(RuntimeEnvironment.getApplication(), CourseDetailFragment.class, args));
        await("the course", () -> shows(detail, "测试") && shows(detail, title));
        tap(detail, "测试");
        await("the papers", () -> top(detail) instanceof ExamMainFragment);
        return detail;
    }

    /** The screen that the app opened in a new activity. */
    static Activity opened(Activity from) {
        // peekNextStartedActivity leaves the intent in the queue, so nextActivity can still take
        // it.
        await("a new screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return nextActivity(from);
    }

    /** Starts the paper Java 入门综合测验 from the 测试 tab of course 1. */
    private static Activity javaQuiz(Activity tab) {
        awaitText(tab, "Java 入门综合测验");
        tap(tab, "Java 入门综合测验");
        tap(tab, "开始测试");
        return opened(tab);
    }

    @Test
    public void papersOfTheCourse() {
        Activity activity = examTab("13710000001", "1", "Java 零基础入门");
        awaitText(activity, "Java 入门综合测验");
        assertFalse(shows(activity, "变量与数据类型小测"));
        tap(activity, "Java 入门综合测验");
        tap(activity, "开始测试");
        Activity exam = opened(activity);
        // The chosen paper has 6 questions and the automatic one has 5.
        awaitText(exam, "1/6");
        assertTrue(shows(exam, "Java 入门综合测验"));

        tap(activity, "自动组卷");
        Activity auto = opened(activity);
        awaitText(auto, "1/5");
        assertTrue(shows(auto, "自动组卷"));
    }

    @Test
    public void courseWithoutPapersGetsAnAutomaticOne() {
        Activity activity = examTab("13710000002", "4", "职场沟通的艺术");
        // Course 4 offers no paper, so the tab itself generates one and opens it with a single
        // question.
        awaitText(activity, "正在为您生成自动组卷...");
        Activity auto = opened(activity);
        awaitText(auto, "向上级汇报工作时，通常应该先说？");
        assertTrue(shows(auto, "1/1"));
    }

    @Test
    public void takeAnExam() {
        Activity activity = examTab("13710000003", "1", "Java 零基础入门");
        Activity exam = javaQuiz(activity);
        awaitText(exam, "Java 源文件的扩展名是？");
        assertTrue(shows(exam, "单选题") && shows(exam, "剩余答题时间："));
        tap(exam, "下一题");
        // Moving on with nothing picked only shows 选择您的答案 and stays on question 1, since the loop
        // then expects 1/6.
        awaitText(exam, "选择您的答案");
        String[][] picks = {{"A. .java"}, {"B. int"}, {"A. _name", "C. $value"}, {"C. break"}, {"A. 封装", "B. 继承"}, {"A. Object"}};
        for (int i = 0; i < picks.length; i++) {
            assertTrue(shows(exam, (i + 1) + "/6"));
            if (i == 2) {
                assertTrue(shows(exam, "多选题"));
                // 65 seconds are allowed to pass on question 3. The countdown then shows 08:54,
                // and the submission later records 65 seconds used.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
                assertTrue(shows(exam, "剩余答题时间：08:54"));
            }
            // HTML content is shown rendered
            if (i == 4) assertTrue(shows(exam, "关于面向对象的三大特性，下列正确的是？"));
            for (String option : picks[i]) tap(exam, option);
            // After the sixth answer, 下一题 is not tapped here; that tap happens inside the
            // synchronized block below.
            if (i < picks.length - 1) tap(exam, "下一题");
        }
        // Time runs out while the server has the paper and not yet answered: it is handed in once.
        synchronized (server.backend) {
            tap(exam, "下一题");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(600));
        }
        await("the result", () -> top(exam) instanceof ExamResultFragment);
        idle();
        // Exactly one submission for this user shows the paper was not handed in twice.
        assertEquals(1, server.backend.submissions.stream().filter(s -> s.loginName.equals("13710000003")).count());
        Backend.Submission done = server.backend.submissions.get(server.backend.submissions.size() - 1);
        assertEquals("13710000003", done.loginName);
        // The multiple choice under key 5 is stored joined with a comma, so picking 封装 and 继承
        // gives A,B.
        assertEquals("A,B", done.answers.get("5"));
        assertEquals(5, done.subjectCorrect);
        assertEquals(1, done.subjectError);
        // Five correct and one wrong out of six. The time is the 65 seconds waited earlier, shown
        // as 01:05.
        assertEquals(65, done.time);
        assertTrue(shows(exam, "Java 入门综合测验") && shows(exam, "答题用时：01:05"));

        tap(exam, "返回首页");
        // getNextStartedActivity takes the intent that 返回首页 started, which must target
        // LauncherApp. The same exam activity is then used to open the answer sheet.
        Intent home = shadowOf(exam).getNextStartedActivity();
        assertEquals(LauncherApp.class.getName(), home.getComponent().getClassName());
        tap(exam, "查看答题情况");
        await("the answer sheet", () -> top(exam) instanceof ReviewExamPaperTitleFragment);
        // The answer sheet shows the submission's addTime exactly as the server recorded it.
        awaitText(exam, "提交时间：" + done.addTime);
    }

    @Test
    public void quittingAsksAndTimeRunningOutSubmits() {
        Activity activity = examTab("13710000004", "1", "Java 零基础入门");
        Activity exam = javaQuiz(activity);
        awaitText(exam, "1/6");
        // Back during an exam asks first. 取消 keeps the activity, while 放弃 finishes it.
        exam.onBackPressed();
        awaitText(exam, "您现在正在测试中,确定要放弃此次作答吗?");
        tap(exam, "取消");
        assertFalse(exam.isFinishing());
        exam.onBackPressed();
        tap(exam, "放弃");
        assertTrue(exam.isFinishing());

        // The 测试 tab's activity is still open, so 开始测试 can be tapped again for a fresh attempt.
        tap(activity, "开始测试");
        Activity again = opened(activity);
        awaitText(again, "1/6");
        // Letting 601 seconds pass with no answers exceeds the 600-second limit. The paper is then
        // submitted with time 600 and all 6 questions counted wrong.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        await("the result", () -> top(again) instanceof ExamResultFragment);
        Backend.Submission done = server.backend.submissions.get(server.backend.submissions.size() - 1);
        assertEquals(600, done.time);
        assertEquals(6, done.subjectError);
    }
}
