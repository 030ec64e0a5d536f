/*
 * Covers the account flows: login, phone registration with an existence check, email and SMS
 * verification codes, password recovery by phone or email, and password change. Each presenter
 * checks its input in a fixed order and stops at the first failure with a tip on the view.
 * Otherwise it raises a loading indicator and fires one IMemberApi request whose parameters are
 * string key-value pairs. The private method with that request's name receives the NetResult and
 * calls back the view through ResultWrapper.wrap. The presenters share no state with each other.
 */
package cn.edu.dalsano.presenter.member;

import cn.garvovio.plugins.injection_tools.InjectApi;
import cn.edu.dalsano.presenter.common.KV;
import cn.edu.dalsano.presenter.common.Param;
import cn.edu.dalsano.presenter.common.ResultWrapper;
import cn.edu.dalsano.repository.common.NetResult;
import cn.edu.dalsano.repository.member.IMemberApi;
import cn.edu.dalsano.repository.member.bean.Member;

import com.blankj.utilcode.util.StringUtils;

import top.garvovio.intf.BasePresenter;
import top.garvovio.intf.IBaseView;

/**
 * 用户账户相关的业务
 * <p>
 * 登录和注册 <br>
 * 忘记密码和修改密码 <br>
 * 发送验证码 <br>
 * 短信
 */
public interface IMemberAccountContract {

    /**
     * 登录视图
     */
    interface ILoginView extends IBaseView {

        void onLoginSuccess(Member member);
    }

    /**
     * 登录的Presenter
     */
    class LoginPresenter extends BasePresenter<ILoginView> {

        @InjectApi
        private IMemberApi api;

        public LoginPresenter(ILoginView view) {
            super(view);
        }

        /**
         * 用户登录
         *
         * @param loginName 登录的用户连接
         * @param passWord  用户密码
         */
        public void doLogin(String loginName, String passWord) {
            // The account is checked before the password, so when both are empty only the account
            // tip shows. A failed check sends no request and shows no loading indicator.
            ILoginView view = getView();
            if (StringUtils.isEmpty(loginName)) {
                view.showTips("请输入账号");
                return;
            }
            if (StringUtils.isEmpty(passWord)) {
                view.showTips("请输入密码");
                return;
            }
            view.showLoading("正在登陆...", true);
            api.login(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("passWord", passWord)
            ));
        }

        private void login(NetResult result) {
            ILoginView view = getView();
            // The result body is read as one Member object and handed to onLoginSuccess.
            ResultWrapper.wrap(result, view, () ->
                    view.onLoginSuccess(result.getObj(Member.class))
            );
        }
    }

    /**
     * 注册视图
     */
    interface MemberRegisterView extends IBaseView {

        /**
         * 注册成功
         */
        void onRegisterSuccess();

        /**
         * 用户已存在
         */
        void onPhoneExist();
    }

    /**
     * 注册页面Presenter
     */
    class MemberRegisterPresenter extends BasePresenter<MemberRegisterView> {
        @InjectApi
        private IMemberApi api;

        public MemberRegisterPresenter(MemberRegisterView view) {
            super(view);
        }

        /**
         * 允许手机号注册
         * @param loginName  登录用户名
         * @param passWord   密码
         * @param recommendCode  推荐码
         * @param verifyCode     验证码
         */
        public void doRegister(String loginName, String passWord,
                               String recommendCode, String verifyCode) {
            MemberRegisterView view = getView();
            if (StringUtils.isEmpty(loginName)) {
                view.showTips("请输入账户");
                return;
            }
            // isEmpty is tried first, so a null password never reaches length(). A five-character
            // password such as "abc12" is rejected, and six characters pass.
            if (StringUtils.isEmpty(passWord) || passWord.length() < 6) {
                view.showTips("请至少输入6位密码");
                return;
            }
            if (StringUtils.isEmpty(verifyCode)) {
                view.showTips("请输入短信验证码");
                return;
            }
            view.showLoading("正在注册...", true);
            // recommendCode is never checked and is sent even when empty.
            api.register(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("passWord", passWord),
                    KV.of("recommendCode", recommendCode),
                    KV.of("verifyCode", verifyCode)
            ));
        }

        private void register(NetResult result) {
            MemberRegisterView view = getView();
            // Registration success has no payload, so only onRegisterSuccess is passed as the
            // action.
            ResultWrapper.wrap(result, view, view::onRegisterSuccess);
        }

        /**
         * 手机号注册校验
         * @param loginName 登录用户名
         */
        public void checkPhone(String loginName) {
            MemberRegisterView view = getView();
            if (StringUtils.isEmpty(loginName)) {
                view.showTips("请输入账户");
                return;
            }
            view.showLoading("检查中...", true);
            // Only the login name is sent, built with Param.of rather than the Param.obj used
            // elsewhere in this file.
            api.verifyPhone(Param.of(
                    KV.of("loginName", loginName)
            ));
        }

        private void verifyPhone(NetResult result) {
            MemberRegisterView view = getView();
            // The action given to wrap here is onPhoneExist, so this check reports only through
            // that callback. The view has no separate callback for a number that is still free.
            ResultWrapper.wrap(result, view, view::onPhoneExist);
        }
    }

    /**
     * 验证码发送
     */
    class EmailCodePresenter extends BasePresenter<IBaseView> {

        @InjectApi
        private IMemberApi api;

        public EmailCodePresenter(IBaseView view) {
            super(view);
        }

        public void sendEmail(String email) {
            IBaseView view = getView();
            if (StringUtils.isEmpty(email)) {
                view.showTips("请输入邮箱");
                return;
            }
            view.showLoading("正在发送验证码...", false);
            api.sendEmailVerify(Param.of(
                    KV.of("email", email)
            ));
        }

        private void sendEmailVerify(NetResult result) {
            // getView() is read again inside the action. The tip is the only feedback, since this
            // presenter holds a plain IBaseView.
            ResultWrapper.wrap(result, getView(), () -> {
                getView().showTips("验证码发送成功");
            });
        }
    }

    class SmsCodePresenter extends BasePresenter<IBaseView> {


        @InjectApi
        private IMemberApi api;

        public SmsCodePresenter(IBaseView view) {
            super(view);
        }

        /**
         * @param loginName 用户名
         * @param token     token
         * @param type      短信类型 {@link SmsType}
         */
        public void sendSms(String loginName, String token, SmsType type) {
            IBaseView view = getView();
            // Only loginName is checked; token may be empty. type must not be null, because its
            // ordinal is read.
            if (StringUtils.isEmpty(loginName)) {
                view.showTips("请输入账号");
                return;
            }
            view.showLoading("正在发送验证码...", false);
            // The SMS type goes out as its ordinal in text: REGISTER as "1", FINDPWD as "2" and
            // CODELOGIN as "4".
            api.sendSmsVerify(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("token", token),
                    KV.of("type", "" + type.ordinal())
            ));
        }

        private void sendSmsVerify(NetResult result) {
            ResultWrapper.wrap(result, getView(), () -> {
                getView().showTips("验证码发送成功");
            });
        }

        /**
         * Declaration order sets the number sent to the server. The constants at positions 0 and 3
         * keep REGISTER, FINDPWD and CODELOGIN at 1, 2 and 4, so reordering or inserting constants
         * changes the values sent.
         */
        public enum SmsType {
            I_HAVE_NO_USE_I_AM_JUST_ZERO,
            REGISTER,
            FINDPWD,
            I_HAVE_NO_USE_I_AM_JUST_THREE,
            CODELOGIN
        }
    }

    /**
     * 找回密码接口声明
     */
    interface IMemberFindPwdPresenter {

        /**
         * 找回密码, 方式有多种, 子类决定
         * @param account     用户账号
         * @param password    新密码
         * @param verifyCode  验证码
         */
        void find(String account, String password, String verifyCode);
    }

    /**
     * 找回密码UI视图
     */
    interface MemberFindPwdView extends IBaseView {

        void onFindPwdSuccess();
    }


    /**
     * 手机号找回密码Presenter
     */
    class MemberFindPwd_PhonePresenter extends BasePresenter<MemberFindPwdView>
            implements IMemberFindPwdPresenter {

        @InjectApi
        private IMemberApi api;

        public MemberFindPwd_PhonePresenter(MemberFindPwdView view) {
            super(view);
        }

        /**
         * <p>允许用户使用手机号找回密码</p>
         *
         * @param loginName 登录用户名
         * @param password  密码
         * @param verifyCode  验证码
         */
        @Override
        public void find(String loginName, String password, String verifyCode) {
            // The checks run account, then password length, then code. The new password needs at
            // least six characters, so "12345" stops here with a tip.
            MemberFindPwdView view = getView();
            if (StringUtils.isEmpty(loginName)) {
                view.showTips("请输入账号");
                return;
            }
            if (StringUtils.isEmpty(password) || password.length() < 6) {
                view.showTips("请至少输入六位密码");
                return;
            }
            if (StringUtils.isEmpty(verifyCode)) {
                view.showTips("请输入验证码");
                return;
            }
            view.showLoading("正在提交信息...", true);
            // The new password is sent under the key passWord, the same key that login and
            // registration use.
            api.findPwd(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("passWord", password),
                    KV.of("verifyCode", verifyCode)
            ));
        }

        private void findPwd(NetResult result) {
            MemberFindPwdView view = getView();
            ResultWrapper.wrap(result, view, view::onFindPwdSuccess);
        }

    }

    /**
     * <p>邮箱找回密码</p>
     */
    class MemberFindPwd_EmailPresenter extends BasePresenter<MemberFindPwdView>
            implements IMemberFindPwdPresenter {

        @InjectApi
        private IMemberApi api;

        public MemberFindPwd_EmailPresenter(MemberFindPwdView view) {
            super(view);
        }

        /**
         * <p>允许用户使用邮箱找回密码</p>
         *
         * @param email 用户邮箱
         * @param password  密码
         * @param verifyCode  验证码
         */
        @Override
        public void find(String email, String password, String verifyCode) {
            MemberFindPwdView view = getView();
            if (StringUtils.isEmpty(email)) {
                view.showTips("请输入邮箱");
                return;
            }
            if (StringUtils.isEmpty(password) || password.length() < 6) {
                view.showTips("请至少输入六位密码");
                return;
            }
            if (StringUtils.isEmpty(verifyCode)) {
                view.showTips("请输入验证码");
                return;
            }
            view.showLoading("正在提交信息...", true);
            // Same checks as the phone variant, but here the account is an email and goes out
            // under the key email to findPwdEmail.
            api.findPwdEmail(Param.obj(
                    KV.of("email", email),
                    KV.of("passWord", password),
                    KV.of("verifyCode", verifyCode)
            ));
        }

        private void findPwdEmail(NetResult result) {
            MemberFindPwdView view = getView();
            // Both recovery presenters report through the same onFindPwdSuccess, so the callback
            // alone does not tell the view which route succeeded.
            ResultWrapper.wrap(result, view, view::onFindPwdSuccess);
        }

    }

    /**
     * 修改密码结果视图
     */
    interface MemberUpdatePasswordView extends IBaseView{

        /**
         * 密码修改成功
         */
        void onPwdUpdateSuccess();

    }

    /**
     * 密码修改Presenter
     */
    class MemberUpdatePasswordPresenter extends BasePresenter<MemberUpdatePasswordView>{

        @InjectApi
        private IMemberApi api;

        public MemberUpdatePasswordPresenter(MemberUpdatePasswordView view) {
            super(view);
        }

        public void update(String loginName, String oldPassword, String newPassword, String confirmPassword){
            MemberUpdatePasswordView view = getView();
            // loginName is not checked; only the three password fields are.
            if(StringUtils.isEmpty(oldPassword)){
                view.showTips("请输入原密码");
                return;
            }
            if(StringUtils.isEmpty(newPassword) || newPassword.length() < 6){
                view.showTips("请至少输入6位新密码");
                return;
            }
            // StringUtils.equals handles nulls, so a null confirmPassword against a non-empty new
            // password counts as a mismatch.
            if(!StringUtils.equals(newPassword, confirmPassword)){
                view.showTips("两次输入密码不一致");
                return;
            }
            view.showLoading("正在提交修改...", true);
            // The old password goes out under passWord and the new one under newPassWord.
            // confirmPassword is used only for the local check and is not sent.
            api.updatePwd(Param.obj(
                    KV.of("loginName", loginName),
                    KV.of("passWord", oldPassword),
                    KV.of("newPassWord", newPassword)
            ));
        }

        private void updatePwd(NetResult result){
            MemberUpdatePasswordView view = getView();
            ResultWrapper.wrap(result, view, view::onPwdUpdateSuccess);
        }

    }


}
