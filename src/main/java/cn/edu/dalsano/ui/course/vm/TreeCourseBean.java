/*
 * Wraps one course record as a row of type 0 in a multi-type list; as an expandable item it holds
 * LeafCourseBean children.
 */
package cn.edu.dalsano.ui.course.vm;

import cn.edu.dalsano.repository.course.CourseBean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 学习记录中的课程行（类型0），章节为其子项
 */
public class TreeCourseBean extends AbstractExpandableItem<LeafCourseBean> implements MultiItemEntity {
    private final CourseBean courseBean;

    public TreeCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    @Override
    public int getItemType() {
        // This must differ from LeafCourseBean's 1 so the list can tell the two row kinds apart.
        return 0;
    }
}
