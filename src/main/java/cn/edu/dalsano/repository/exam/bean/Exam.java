/*
 * One class serves as both a paper and a question. A paper uses time and listSubject, whose
 * elements are Exam objects. Each of those questions uses the subject fields and a listSelect of
 * ExamItem options. Every field has only a getter.
 */
package cn.edu.dalsano.repository.exam.bean;

import java.util.List;

/**
 * 试卷，listSubject 中的每一项为一道试题
 */
public class Exam {
    /**
     * 答题时长（秒）
     */
    private int time;
    /**
     * 试题
     */
    private List<Exam> listSubject;
    private String subjectId;
    /**
     * 题目内容类型 "1"纯文本，其他为html
     */
    private String contentType;
    private String subjectContent;
    /**
     * 题型 "1"单选，其他多选
     */
    private String subjectType;
    /**
     * 选项
     */
    private List<ExamItem> listSelect;

    /**
     * Returns zero when the value is absent, because the field is a primitive int.
     */
    public int getTime() {
        return time;
    }

    public List<Exam> getListSubject() {
        return listSubject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public List<ExamItem> getListSelect() {
        return listSelect;
    }
}
