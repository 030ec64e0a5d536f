/*
 * Mutable holder that pairs a subject id with the answer text chosen for it.
 */
package cn.edu.dalsano.ui.exam.bean;

/**
 * 试题答案实体
 *
 */
public class ExamAnswer {
    private String subjectId;
    private String selectAnswer;

    public ExamAnswer(String subjectId, String selectAnswer) {
        this.subjectId = subjectId;
        this.selectAnswer = selectAnswer;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSelectAnswer() {
        return selectAnswer;
    }

    public void setSelectAnswer(String selectAnswer) {
        this.selectAnswer = selectAnswer;
    }
}
