/*
 * Read-only teacher entry that pairs an id with a name, both held as Strings.
 */
package cn.edu.dalsano.repository.course;

/**
 * 老师
 */
public class GlobalTeacher {
    private String teacherId;
    private String teacherName;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }
}
