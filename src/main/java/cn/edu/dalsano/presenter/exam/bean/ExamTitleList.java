/*
 * Read-only record of one submitted exam: its ids, category and paper names, submit time and an
 * int type.
 */
package cn.edu.dalsano.presenter.exam.bean;

/**
 * 我的考试记录
 */
public class ExamTitleList {
    private String userEvaluationId;
    /**
     * 分类名称
     */
    private String title;
    /**
     * 试卷名称
     */
    private String evaluationTitle;
    /**
     * 提交时间
     */
    private String addTime;
    /**
     * 记录类型 1或2，各显示一个标记
     */
    private int type;

    public String getUserEvaluationId() {
        return userEvaluationId;
    }

    public String getTitle() {
        return title;
    }

    public String getEvaluationTitle() {
        return evaluationTitle;
    }

    public String getAddTime() {
        return addTime;
    }

    /**
     * Returns 0 when the value was never set, which matches neither of the two types named in the
     * field's comment.
     */
    public int getType() {
        return type;
    }
}
