/*
 * Exercises the login screen, hosted alone in ContainerActivity, and the register and
 * find-password screens it opens, against the stub server that records accounts and the codes it
 * issues. Tests type into fields by id, click buttons and wait for toast or screen text. They then
 * check both the server's accounts and MemberHelper's login state. resetAndCheck runs one reset
 * flow by SMS or by mail.
 */
package cn.edu.dalsano.ui.member;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import cn.edu.dalsano.AppTest;
import cn.edu.dalsano.R;
import cn.edu.dalsano.ui.ContainerActivity;
import cn.edu.dalsano.ui.common.MemberHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static cn.edu.dalsano.TestSupport.*;
import static org.junit.Assert.*;

/** Register, log in, reset the password by SMS or mail, read the agreement. */
public class AccountTest extends AppTest {

    private Activity openLogin() {
        // Hosts LoginFragment with null arguments in a fresh ContainerActivity, so each caller
        // starts at the login screen.
        return launch(ContainerActivity.class,
                ContainerActivity.of(RuntimeEnvironment.getApplication(), LoginFragment.class, null));
    }

    private void logIn(Activity login, String phone, String password) {
        // Fills phone and password and presses login. It leaves the agreement box alone; callers
        // tick it themselves when they need to.
        View root = login.findViewById(R.id.editPhone).getRootView();
        type(root, R.id.editPhone, phone);
        type(root, R.id.editPwd, password);
        click(root, R.id.btnLogin);
    }

    @Test
    public void registerWithSmsCode() {
        Activity activity = openLogin();
        click(activity.getWindow().getDecorView(), R.id.btnRegister);
        View root = top(activity).getView();
        type(root, R.id.editPhone, "13800000001");
        click(root, R.id.btnSms);
        awaitText(activity, "验证码发送成功");
        // The SMS button's label changes away from 获取验证码 once a code has been sent.
        assertNotEquals("获取验证码", ((TextView) root.findViewById(R.id.btnSms)).getText().toString());
        String code = server.lastCode("13800000001");
        // Picks a code sure to differ from the issued one: 111111 when the real code is 000000,
        // otherwise 000000.
        type(root, R.id.editSmsCode, code.equals("000000") ? "111111" : "000000");
        type(root, R.id.editPwd, "secret1");
        ((android.widget.CheckBox) root.findViewById(R.id.cbAgree)).setChecked(true);
        click(root, R.id.btnRegister);
        awaitText(activity, "验证码错误");
        // A wrong code creates no account on the server.
        assertFalse(server.backend.accounts.containsKey("13800000001"));

        type(root, R.id.editSmsCode, code);
        click(root, R.id.btnRegister);
        awaitText(activity, "注册成功!");
        assertTrue(server.backend.accounts.containsKey("13800000001"));
        await("back on login", () -> top(activity) instanceof LoginFragment);

        // Asking for a code for the now-registered number is refused at the SMS step.
        click(activity.getWindow().getDecorView(), R.id.btnRegister);
        View again = top(activity).getView();
        type(again, R.id.editPhone, "13800000001");
        click(again, R.id.btnSms);
        awaitText(activity, "该手机号已注册");
    }

    @Test
    public void logInNeedsAgreementAndRightPassword() {
        account("13800000002", "secret2");
        Activity activity = openLogin();
        logIn(activity, "13800000002", "secret2");
        // With the agreement box unticked, even the right password is refused and nobody is logged
        // in.
        awaitText(activity, "请先同意用户隐私协议！");
        assertFalse(MemberHelper.isLogin());

        ((android.widget.CheckBox) activity.findViewById(R.id.cbAgree)).setChecked(true);
        logIn(activity, "13800000002", "wrong-password");
        awaitText(activity, "账号或密码错误");
        assertFalse(MemberHelper.isLogin());

        logIn(activity, "13800000002", "secret2");
        awaitText(activity, "登陆成功");
        assertTrue(MemberHelper.isLogin());
        assertEquals("13800000002", MemberHelper.getLoginName());
        // A successful login finishes the hosting activity.
        await("login closes", activity::isFinishing);
    }

    private void resetAndCheck(String phone, String email) {
        // A null email means the reset goes by SMS to the phone. Otherwise the account gets that
        // email, and the mail tab is chosen first.
        boolean byMail = email != null;
        account(phone, "oldpass");
        if (byMail) server.backend.accounts.get(phone).email = email;
        Activity login = openLogin();
        click(login.getWindow().getDecorView(), R.id.btnFindPwd);
        Activity find = nextActivity(login);
        if (byMail) click(find.getWindow().getDecorView(), R.id.btnEmail);
        View root = top(find).getView();
        String target = byMail ? email : phone;
        type(root, byMail ? R.id.editEmail : R.id.editPhone, target);
        click(root, R.id.btnSms);
        awaitText(find, "验证码发送成功");
        // The code is looked up under the same target it was sent to, which is the email or the
        // phone.
        type(root, R.id.editSmsCode, server.lastCode(target));
        type(root, R.id.editNewPwd, "newpass");
        click(root, R.id.btnOK);
        awaitText(find, "密码已经修改成功，请登陆");

        ((android.widget.CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        // Back on the first login screen, the old password must now fail and the new one must
        // succeed.
        logIn(login, phone, "oldpass");
        awaitText(login, "账号或密码错误");
        logIn(login, phone, "newpass");
        awaitText(login, "登陆成功");
    }

    @Test
    public void resetPasswordBySms() {
        resetAndCheck("13800000003", null);
    }

    @Test
    public void resetPasswordByMail() {
        resetAndCheck("13800000004", "a@example.com");
    }

    @Test
    public void agreementOpensInWebView() {
        Activity login = openLogin();
        click(login.getWindow().getDecorView(), R.id.btnProtocol);
        Activity web = nextActivity(login);
        assertTrue(top(web) instanceof WebViewFragment);
        assertTrue(shows(web, "用户协议"));
    }
}
