/*
 * Holds the member's profile, and is Serializable so the whole object can be stored and read back
 * as one value. Most profile fields have setters, so a stored copy can be edited in place, while
 * userId, levelImg and recommendCode only have getters. No serialVersionUID is declared, so
 * adding, removing or renaming a field changes the serialized form and can stop an earlier saved
 * copy from loading.
 */
package cn.edu.dalsano.repository.member.bean;

import java.io.Serializable;

/**
 * 会员实体，登录后缓存在本地
 */
public class Member implements Serializable {
    /**
     * 会员ID，非空即已登录
     */
    private String userId;
    /**
     * 登录名（手机号）
     */
    private String loginName;
    /**
     * Nickname, email and birthday are plain text with setters, so an edit can be written straight
     * into this object.
     */
    private String nickName;
    private String email;
    /**
     * 头像
     */
    private String headImg;
    private String birthday;
    /**
     * 性别 1男 2女
     */
    private int sex;
    /**
     * 等级图标
     */
    private String levelImg;
    /**
     * 推荐码
     */
    private String recommendCode;
    /**
     * The three company fields have setters, and isCopmanyUpdate is kept next to them as text.
     */
    private String companyName;
    private String companyDepartment;
    private String companyPosition;
    /**
     * 公司信息是否可修改 "1"可修改
     */
    private String isCopmanyUpdate;

    /**
     * 1 gives 男, 2 gives 女, anything else an empty text.
     */
    public String getSexText() {
        // An unset sex keeps the int default 0, which shows as an empty text, like any value other
        // than 1 or 2.
        return sex == 1 ? "男" : sex == 2 ? "女" : "";
    }

    /**
     * Has no setter, so the id changes only when a whole new Member replaces this one.
     */
    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyDepartment() {
        return companyDepartment;
    }

    public void setCompanyDepartment(String companyDepartment) {
        this.companyDepartment = companyDepartment;
    }

    public String getCompanyPosition() {
        return companyPosition;
    }

    public void setCompanyPosition(String companyPosition) {
        this.companyPosition = companyPosition;
    }

    public String getIsCopmanyUpdate() {
        return isCopmanyUpdate;
    }

    public void setIsCopmanyUpdate(String isCopmanyUpdate) {
        this.isCopmanyUpdate = isCopmanyUpdate;
    }
}
