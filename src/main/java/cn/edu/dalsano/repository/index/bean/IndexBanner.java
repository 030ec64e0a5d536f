/*
 * Read-only home banner with an image, a title and a jump target. The int type decides whether
 * courseId or httpUrl is used.
 */
package cn.edu.dalsano.repository.index.bean;

/**
 * 首页轮播图
 */
public class IndexBanner {
    private String imgUrl;
    /**
     * 跳转类型 3:课程详情，其他:网页
     */
    private int type;
    private String courseId;
    /**
     * 网页链接
     */
    private String httpUrl;
    private String title;

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * An absent type reads as 0, which falls into the web-page case of the field's rule.
     */
    public int getType() {
        return type;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public String getTitle() {
        return title;
    }
}
