/*
 * Read-only exam category: an id, a title and the number of exams in it. All three are held as
 * Strings, with getters and no setters.
 */
package cn.edu.dalsano.presenter.exam.bean;

/**
 * 我的考试分类
 */
public class ExamTitle {
    private String titleId;
    private String title;
    /**
     * 该分类下的考试次数
     */
    private String evaluationCount;

    public String getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public String getEvaluationCount() {
        return evaluationCount;
    }
}
