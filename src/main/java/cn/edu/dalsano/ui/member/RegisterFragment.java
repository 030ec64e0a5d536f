/*
 * Runs the registration form: phone, SMS code, password and referral code, plus an agreement
 * checkbox. Tapping the SMS button first asks the register presenter to check the phone number.
 * Only its onPhoneExist callback sends the registration SMS and starts the countdown. Registering
 * is blocked until the checkbox is ticked. The countdown timer is cancelled when the view is
 * destroyed.
 */
package cn.edu.dalsano.ui.member;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberAccountContract;
import cn.edu.dalsano.ui.common.BaseFragment;
import cn.edu.dalsano.ui.common.SmsCodeButtonWrapper;
import cn.edu.dalsano.utils.ToastUtilsWrap;

import com.blankj.utilcode.util.SpanUtils;

/**
 * 注册界面
 */

public class RegisterFragment extends BaseFragment implements
        IMemberAccountContract.MemberRegisterView
{

    /**
     * Handles the phone check and registration, and calls back onPhoneExist and onRegisterSuccess.
     */
    private IMemberAccountContract.MemberRegisterPresenter presenter;
    /**
     * Sends the SMS code once the phone check has passed.
     */
    private IMemberAccountContract.SmsCodePresenter smsCodePresenter;

    private EditText
            editPhone,
            editSmsCode,
            editPwd,
            editRecommenCode;
    private TextView btnSms;
    private Button btnRegister;

    private CheckBox cbAgree;//同意用户协议
    private TextView btnProtocol;//协议

    /**
     * Owns the SMS button countdown; it is set in initSmsButton and set back to null in
     * onDestroyView.
     */
    private SmsCodeButtonWrapper smsButtonWrapper;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initPresenter() {
        presenter = new IMemberAccountContract.MemberRegisterPresenter(this);
        smsCodePresenter = new IMemberAccountContract.SmsCodePresenter(this);
    }

    @Override
    public void initListeners() {
        // The views must be looked up first, because the two button setups take the fields found
        // here.
        initViews(getView());
        initSmsButton(btnSms);
        initRegisterButton(btnRegister);
    }

    private void initRegisterButton(Button btnRegister) {

        btnRegister.setOnClickListener((v) -> {
            // Without agreement, a toast is shown and no request is sent.
            if(!cbAgree.isChecked()){
                ToastUtilsWrap.showLong("请先同意用户隐私协议！");
                return;
            }
            // Arguments go in the order phone, password, referral code, SMS code.
            presenter.doRegister(
                    editPhone.getText().toString(),
                    editPwd.getText().toString(),
                    editRecommenCode.getText().toString(),
                    editSmsCode.getText().toString());
        });
    }


    private void initSmsButton(TextView btnSms) {

        smsButtonWrapper = SmsCodeButtonWrapper.wrap(btnSms);
        smsButtonWrapper.setOnSendSmsListener(() -> {
            // Returning false stops the wrapper's own send; the real send happens in onPhoneExist
            // after the phone check replies.
            presenter.checkPhone(editPhone.getText().toString());
            return false; //阻止发送短信验证码
        });
    }

    private void initViews(View view) {
        this.editPhone = view.findViewById(R.id.editPhone);
        this.editSmsCode = view.findViewById(R.id.editSmsCode);
        this.editPwd = view.findViewById(R.id.editPwd);
        // The field editRecommenCode is bound to the view id editRecommendCode.
        this.editRecommenCode = view.findViewById(R.id.editRecommendCode);
        this.btnSms = view.findViewById(R.id.btnSms);
        this.btnRegister = view.findViewById(R.id.btnRegister);

        this.btnProtocol = view.findViewById(R.id.btnProtocol);
        this.cbAgree = view.findViewById(R.id.cbAgree);

        // The protocol label is built from three spans, and only the middle "用户协议" part is
        // coloured black.
        SpanUtils.with(btnProtocol)
                .append("请同意《")
                .append("用户协议")
                .setForegroundColor(Color.BLACK)
                .append("》")
                .create();

        this.btnProtocol.setOnClickListener(view1 -> {
            WebViewFragment.newInstance(this, "https://app.example/app//userprotocol/protocol.html", "用户协议");
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops the countdown after the view is gone; the null check covers
        // the case where the wrapper was never created.
        if(smsButtonWrapper != null){
            smsButtonWrapper.cancelTimer();
            smsButtonWrapper = null;
        }
    }

    @Override
    public void onRegisterSuccess() {
        showSuccess("注册成功!", () -> popBackStack());
    }

    @Override
    public void onPhoneExist() {
        //发送短信验证码
        smsCodePresenter.sendSms(editPhone.getText().toString(), "", IMemberAccountContract.SmsCodePresenter.SmsType.REGISTER);
        // The countdown starts only after the check reply, not on the tap itself.
        smsButtonWrapper.startCountdown();
    }
}
