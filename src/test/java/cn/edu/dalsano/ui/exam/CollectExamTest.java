/*
 * Checks the collected-questions practice screen. Two subjects are collected straight through the
 * server and then opened through 我的收藏 and 我的习题. On the first page, the test checks the
 * explanation, the ic_gou tick on the right option and that no 收藏 control is shown. It then jumps
 * to question 2 from the list, removes that question after confirming, and expects one question to
 * remain both on screen and on the server.
 */
package cn.edu.dalsano.ui.exam;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Test;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Practising and removing collected questions. */
public class CollectExamTest extends AppTest {

    @Test
    public void collectedQuestions() {
        String phone = "13710000021";
        Activity me = meTab(phone);
        for (String subject : new String[]{"2", "10"}) {
            post("subjectcollection/add.html", "{\"obj\":{\"loginName\":\"" + phone + "\",\"subjectId\":\"" + subject + "\"}}");
        }
        tap(me, "我的收藏");
        tap(me, "我的习题");
        awaitText(me, "1/2");
        View first = MyExamTest.page(me, "1/2");
        assertNotNull(find(first, "h1 到 h6 依次表示一级到六级标题。"));
        CheckBox right = (CheckBox) find(first, "A. <h1>");
        // The tick is identified by the drawable resource it was created from, which is read
        // through the Robolectric shadow of the option's left drawable.
        assertEquals(R.drawable.ic_gou, shadowOf(right.getCompoundDrawables()[0]).getCreatedFromResId());
        assertNull(find(first, "收藏"));

        tap(me, "习题列表");
        tap(me, "2");
        QMUIViewPager pager = (QMUIViewPager) first.getParent();
        // Tapping 2 in the question list moves the pager to index 1, the second question.
        assertEquals(1, pager.getCurrentItem());
        tap(me, "移除习题");
        awaitText(me, "是否要移除习题?");
        tap(me, "是");
        awaitText(me, "已删除");
        await("the rest", () -> shows(me, "1/1"));
        assertEquals(1, server.backend.subjectCollections.stream().filter(c -> c.loginName.equals(phone)).count());
    }
}
