/*
 * Wraps one course record as a chapter row of type 1 in a multi-type list, the kind of row that
 * sits under a TreeCourseBean.
 */
package cn.edu.dalsano.ui.course.vm;

import cn.edu.dalsano.repository.course.CourseBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 学习记录中的章节行（类型1）
 */
public class LeafCourseBean implements MultiItemEntity {
    private final CourseBean courseBean;

    public LeafCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
