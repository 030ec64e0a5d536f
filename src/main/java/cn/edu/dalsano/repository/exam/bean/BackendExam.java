/*
 * Read-only booked exam holding the paper id, a title and a time string. All three are read only
 * through getters.
 */
package cn.edu.dalsano.repository.exam.bean;

/**
 * 预约考试
 */
public class BackendExam {
    /**
     * 试卷ID
     */
    private String evaluationId;
    private String title;
    /**
     * 考试时间，原样显示
     */
    private String time;

    public String getEvaluationId() {
        return evaluationId;
    }

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
