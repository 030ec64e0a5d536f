/*
 * The same type is used at two levels. An ExamReview can hold further ExamReview objects in
 * listSubject, and each can hold its ExamItem options in listSelect, so one object graph carries a
 * whole reviewed exam. Evaluation ids, title, time and counts sit beside question content,
 * answers, parsing and type, and a caller reads whichever level it is at. Both lists start empty,
 * so a freshly built object never yields null from their getters.
 */
package cn.edu.dalsano.repository.exam.bean;

import cn.edu.dalsano.repository.common.CommonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamReview extends CommonBean<ExamReview> implements Serializable {

    private String userEvaluationId;
    /**
     * Unlike ExamResult, which keeps time as text, this time is an int, so a missing value reads
     * as 0 rather than null.
     */
    private int time;
    private String evaluationId;
    private String title;
    private String titleImg;
    private String evaluationTitle;
    private String addTime;
    private String subjectId;
    private String contentType;
    private String subjectAnswer;
    private String subjectContent;
    private String subjectParsing;
    /**
     * This and the other flag fields are strings, so checks must compare text, and a missing value
     * is null rather than false.
     */
    private String isCorrect;
    private String selectAnswer;
    private String subjectType;
    private String id;
    private String subjectCorrect;
    private String subjectError;

    /**
     * Stored as text like the other flags; this class does not interpret its value.
     */
    private String isCollection;//是否收藏
    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserEvaluationId() {
        return userEvaluationId;
    }

    /**
     * Starts as an empty ArrayList, so getListSubject returns null only after setListSubject is
     * given null. The setter keeps the caller's list itself, not a copy, so later changes to that
     * list show here.
     */
    private List<ExamReview> listSubject = new ArrayList<>();
    /**
     * Follows the same rule as listSubject: it starts empty, and setListSelect stores the given
     * list by reference.
     */
    private List<ExamItem> listSelect = new ArrayList<>();



    public void setUserEvaluationId(String userEvaluationId) {
        this.userEvaluationId = userEvaluationId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(String evaluationId) {
        this.evaluationId = evaluationId;
    }

    public String getTitle() {
        return title;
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

    public String getEvaluationTitle() {
        return evaluationTitle;
    }

    public void setEvaluationTitle(String evaluationTitle) {
        this.evaluationTitle = evaluationTitle;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getSubjectCorrect() {
        return subjectCorrect;
    }

    public void setSubjectCorrect(String subjectCorrect) {
        this.subjectCorrect = subjectCorrect;
    }

    public String getSubjectError() {
        return subjectError;
    }

    public void setSubjectError(String subjectError) {
        this.subjectError = subjectError;
    }

    /**
     * Returns the live list, so adding to the result changes this object's contents.
     */
    public List<ExamReview> getListSubject() {
        return listSubject;
    }

    public void setListSubject(List<ExamReview> listSubject) {
        this.listSubject = listSubject;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }


    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSubjectAnswer() {
        return subjectAnswer;
    }

    public void setSubjectAnswer(String subjectAnswer) {
        this.subjectAnswer = subjectAnswer;
    }

    public String getSubjectContent() {
        return subjectContent;
    }

    public void setSubjectContent(String subjectContent) {
        this.subjectContent = subjectContent;
    }

    public String getSubjectParsing() {
        return subjectParsing;
    }

    public void setSubjectParsing(String subjectParsing) {
        this.subjectParsing = subjectParsing;
    }

    public String getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(String isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getSelectAnswer() {
        return selectAnswer;
    }

    public void setSelectAnswer(String selectAnswer) {
        this.selectAnswer = selectAnswer;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    public List<ExamItem> getListSelect() {
        return listSelect;
    }

    public void setListSelect(List<ExamItem> listSelect) {
        this.listSelect = listSelect;
    }
}
