/*
 * Describes one finished exam of a user with its id, title, image and time. The time is stored as
 * raw text and is only turned into a number when getFmtTime formats it.
 */
package cn.edu.dalsano.repository.exam.bean;

import cn.edu.dalsano.repository.common.CommonBean;
import cn.edu.dalsano.ui.common.NumberKit;

import java.io.Serializable;

public class ExamResult extends CommonBean<ExamResult> implements Serializable {
    private String userEvaluationId;
    private String title;
    private String titleImg;
    private String time;

    public String getUserEvaluationId() {
        return userEvaluationId;
    }

    public void setUserEvaluationId(String userEvaluationId) {
        this.userEvaluationId = userEvaluationId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Null, empty, non-numeric or out-of-int-range text never throws; it is formatted as 0.
     */
    public String getFmtTime() {
        // Starts at 0 so that a failed parse leaves 0 in place; for time "90", the value 90 is
        // passed on to NumberKit.formatTime.
        int t = 0;
        try {
            t = Integer.parseInt(time);
        } catch (Exception e) {
            // unparsable time is shown as 0
        }
        // The text is parsed again on every call; no result is cached.
        return NumberKit.formatTime(t);
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
