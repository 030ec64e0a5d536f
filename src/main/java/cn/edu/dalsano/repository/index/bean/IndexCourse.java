/*
 * Read-only data for one course card on the home page: every field has a getter and none has a
 * setter, and getTypeText turns the resource type into the label that is shown.
 */
package cn.edu.dalsano.repository.index.bean;

import android.text.TextUtils;

/**
 * 首页课程（热门、视频、音频）
 */
public class IndexCourse {
    private String courseId;
    private String imgUrl;
    private String title;
    private String price;
    /**
     * 资源类型 "1"视频，其他音频
     */
    private String resourcesType;
    /**
     * 观看人数
     */
    private String watchNumber;
    /**
     * 学习人数
     */
    private String learnNumber;
    /**
     * 章节数量
     */
    private int itemNumber;

    /**
     * As CourseBean.getTypeText: only "1" is video.
     */
    public String getTypeText() {
        // TextUtils.equals accepts a null resourcesType, so a missing type and any other value,
        // such as "2", both give 音频.
        return TextUtils.equals("1", resourcesType) ? "视频" : "音频";
    }

    public String getCourseId() {
        return courseId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getWatchNumber() {
        return watchNumber;
    }

    public String getLearnNumber() {
        return learnNumber;
    }

    public int getItemNumber() {
        return itemNumber;
    }
}
