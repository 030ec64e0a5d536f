/*
 * Read-only course category that pairs an id with its display name, both held as Strings.
 */
package cn.edu.dalsano.repository.course;

/**
 * 课程类别
 */
public class GlobalCourseType {
    private String courseTypeId;
    private String typeName;

    public String getCourseTypeId() {
        return courseTypeId;
    }

    public String getTypeName() {
        return typeName;
    }
}
