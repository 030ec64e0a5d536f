/*
 * Read-only course comment: the author's head image, nickname, text and time, plus an optional
 * reply author and reply text.
 */
package cn.edu.dalsano.repository.course;

/**
 * 课程评论
 */
public class CourseComment {
    private String headImg;
    private String nickName;
    private String content;
    /**
     * 评论时间
     */
    private String time;
    /**
     * 回复人昵称，为空时不显示回复
     */
    private String replynickName;
    /**
     * 回复内容
     */
    private String replycontent;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    /**
     * getReplycontent only has meaning when this value is non-empty.
     */
    public String getReplynickName() {
        return replynickName;
    }

    public String getReplycontent() {
        return replycontent;
    }
}
