/*
 * Holds one answer option of an exam question as plain string fields with getters and setters;
 * ExamReview keeps a list of these for each question in listSelect.
 */
package cn.edu.dalsano.repository.exam.bean;

import cn.edu.dalsano.repository.common.CommonBean;

public class ExamItem extends CommonBean<ExamItem> {
    private String selectId;
    private String selectNumber;
    /**
     * Any string is accepted here; no type value is checked.
     */
    private String selectType;
    private String selectContent;
    /**
     * Kept as text rather than a boolean, so any check on whether this option is the answer must
     * compare strings, and an unset value is null rather than false.
     */
    private String isAnswer;

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public String getSelectNumber() {
        return selectNumber;
    }

    public void setSelectNumber(String selectNumber) {
        this.selectNumber = selectNumber;
    }

    public String getSelectType() {
        return selectType;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public String getSelectContent() {
        return selectContent;
    }

    public void setSelectContent(String selectContent) {
        this.selectContent = selectContent;
    }

    public String getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(String isAnswer) {
        this.isAnswer = isAnswer;
    }
}
