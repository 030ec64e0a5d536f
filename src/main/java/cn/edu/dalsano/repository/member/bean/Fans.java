/*
 * Read-only record of one recommended member as a fans list shows it, with a getter for each of
 * its three text fields.
 */
package cn.edu.dalsano.repository.member.bean;

/**
 * 粉丝（我推荐的会员）
 */
public class Fans {
    private String headImg;
    private String nickName;
    private String loginName;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getLoginName() {
        return loginName;
    }
}
