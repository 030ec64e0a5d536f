/*
 * Hand-built exam paper with an id and title. It inherits the checked flag from CommonBean, which
 * lets a list track which papers are selected.
 */
package cn.edu.dalsano.repository.exam.bean;

import cn.edu.dalsano.repository.common.CommonBean;

/**
 * 手动组卷的试卷
 */
public class ManualExamItem extends CommonBean<ManualExamItem> {
    /**
     * 试卷ID
     */
    private String evaluationId;
    private String title;

    public String getEvaluationId() {
        return evaluationId;
    }

    public String getTitle() {
        return title;
    }
}
