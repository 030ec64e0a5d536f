/*
 * Declares the member-account server calls. They cover login, registration, SMS and email
 * verification, profile and company updates, password change and recovery, feedback, fan and
 * points lists, and course and question collections. They also cover sharing, the QR code, the
 * exam appointment count and sign-in. Most send one string under the parameter name data and
 * return a NetResult. getQrcode takes nothing, and uploadImg is the only call with a file.
 */
package cn.edu.dalsano.repository.member;

import cn.garvovio.pastry.annotations.FileField;
import cn.garvovio.pastry.annotations.GlobalParam;
import cn.garvovio.pastry.annotations.POST;
import cn.garvovio.pastry.annotations.Param;
import cn.edu.dalsano.repository.common.NetResult;

import java.io.File;

@GlobalParam
public interface IMemberApi {

    /**
     * 登录
     */
    @POST("login/login.html")
    NetResult login(@Param("data") String data);

    /**
     * 注册
     */
    @POST("register/register.html")
    NetResult register(@Param("data") String data);

    /**
     * 短信验证码
     */
    @POST("smsverify/sendSmsVerify.html")
    NetResult sendSmsVerify(@Param("data") String data);

    /**
     * 验证手机号
     */
    @POST("register/verificationPhone.html")
    NetResult verifyPhone(@Param("data") String data);

    /**
     * 获取用户信息
     */
    @POST("user/means.html")
    NetResult getUserInfo(@Param("data") String data);

    /**
     * 修改用户信息
     */
    @POST("user/updaeuser.html")
    NetResult updateUser(@Param("data") String data);


    /**
     * 上传图片
     */
    @POST("uploadapp/uploadImg.html")
    NetResult uploadImg(@Param("type")int type ,@FileField("imgs")File file);

    /**
     * 提交反馈
     */
    @POST("feedback/add.html")
    NetResult feedbackAdd(@Param("data") String data);

    /**
     * 粉丝列表
     */
    @POST("userfans/list.html")
    NetResult fansList(@Param("data") String data);
    /**
     *  积分列表
     */
    @POST("userpoints/list.html")
    NetResult integralList(@Param("data") String data);
    /**
     *  积分总数
     */
    @POST("userpoints/total.html")
    NetResult integralTotal(@Param("data") String data);
    /**
     *  修改密码
     */
    @POST("user/updatepassword.html")
    NetResult updatePwd(@Param("data") String data);
    /**
     *  找回密码
     */
    @POST("login/backpassword.html")
    NetResult findPwd(@Param("data") String data);
    /**
     * 企业信息编辑
     */
    @POST("user/updaeusercompany.html")
    NetResult updateCompay(@Param("data") String data);

    /**
     * Takes the usual single data string. Questions collected through IExamApi.examCollect at
     * subjectcollection/add.html are listed and cancelled by subjectCollectionList and
     * cancelCollectSubject under the same path prefix. appointCount shares the toevaluation/
     * prefix with IExamApi.backendExamList.
     */
    @POST("user/share.html")
    NetResult getShareUrl(@Param("data") String data);
    /**
     * 用户邮箱发送验证码
     */
    @POST("smsverify/sendMail.html")
    NetResult sendEmailVerify(@Param("data") String data);
    /**
     * 验证邮箱输入验证码找回密码
     */
    @POST("login/backpasswordemail.html")
    NetResult findPwdEmail(@Param("data") String data);

    /**
     *  课程收藏列表
     */
    @POST("coursecollection/list.html")
    NetResult courseCollectList(@Param("data") String data);

    /**
     * 取消课程收藏
     */
    @POST("coursecollection/cancel.html")
    NetResult cancelCollectCourse(@Param("data") String data);

    /**
     *  题目收藏列表
     */
    @POST("subjectcollection/list.html")
    NetResult subjectCollectionList(@Param("data") String data);
    /**
     * 取消题目收藏
     */
    @POST("subjectcollection/cancel.html")
    NetResult cancelCollectSubject(@Param("data") String data);

    /**
     * 获取用户二维码
     */
    @POST("user/qrcode.html")
    NetResult getQrcode();

    /**
     * 获取用户考试预约次数
     */
    @POST("toevaluation/count.html")
    NetResult appointCount(@Param("data") String data);
    /**
     * 获取用户是否已经签到
     */
    @POST("usersign/status.html")
    NetResult getUserSignStatus(@Param("data") String data);
    /**
     * 用户签到
     */
    @POST("usersign/sign.html")
    NetResult userSign(@Param("data") String data);
}
