/*
 * Wraps one review subject with the number shown on its grid cell. Both list screens give it the
 * subject's position plus one. The number is fixed at construction, while the subject can be
 * replaced.
 */
package cn.edu.dalsano.ui.exam.bean;

import cn.edu.dalsano.repository.common.CommonBean;
import cn.edu.dalsano.repository.exam.bean.ExamReview;

public class ExamReviewVM extends CommonBean<ExamReviewVM> {
    private int index;
    private ExamReview examItem;

    public ExamReviewVM(int index, ExamReview examItem) {
        this.index = index;
        this.examItem = examItem;
    }

    /**
     * Returns the number as text for binding.
     */
    public String getIndex() {
        // For index 3 this yields "3".
        return "" + index;
    }

    public ExamReview getExamItem() {
        return examItem;
    }

    public void setExamItem(ExamReview examItem) {
        this.examItem = examItem;
    }
}
