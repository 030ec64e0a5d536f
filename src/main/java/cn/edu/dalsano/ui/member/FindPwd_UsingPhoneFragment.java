/*
 * Password reset by phone. The user asks for an SMS code, typed FINDPWD, through a
 * countdown-wrapped button, and the reset form, bound to MemberFindPwd_PhonePresenter, completes
 * the change. A button switches to the email variant. Both presenters report back to this fragment
 * as MemberFindPwdView, and success shows a dialog that pops back.
 */
package cn.edu.dalsano.ui.member;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentFindpwdPhoneBinding;
import cn.edu.dalsano.presenter.member.IMemberAccountContract;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.SmsCodeButtonWrapper;

import com.blankj.utilcode.util.StringUtils;

public class FindPwd_UsingPhoneFragment extends BaseBindingFragment<FragmentFindpwdPhoneBinding>
        implements IMemberAccountContract.MemberFindPwdView {

    private IMemberAccountContract.MemberFindPwd_PhonePresenter presenter;
    private IMemberAccountContract.SmsCodePresenter smsCodePresenter;
    private SmsCodeButtonWrapper smsCodeButtonWrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findpwd_phone;
    }

    @Override
    public void initPresenter() {
        presenter = new IMemberAccountContract.MemberFindPwd_PhonePresenter(this);
        smsCodePresenter = new IMemberAccountContract.SmsCodePresenter(this);
    }

    @Override
    public void initListeners() {
        initSmsButton();
        getBinder().btnEmail.setOnClickListener(v -> {
            startFragmentAndDestroyCurrent(new FindPwd_UsingEmailFragment());
        });
        getBinder().setPresenter(presenter);

    }

    private void initSmsButton() {
        smsCodeButtonWrapper = SmsCodeButtonWrapper.wrap(getBinder().btnSms);
        smsCodeButtonWrapper.setOnSendSmsListener(() -> {
            // An empty phone number stops the send and shows a message. Returning false reports
            // that no code was sent; true follows handing the number to SmsCodePresenter.
            if (StringUtils.isEmpty(getBinder().getPhone())) {
                showFailed("请输入手机号码再获取验证码");
                return false;
            }
            FragmentFindpwdPhoneBinding binder = getBinder();
            smsCodePresenter.sendSms(binder.getPhone(), "", IMemberAccountContract.SmsCodePresenter.SmsType.FINDPWD);
            return true;
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The wrapper is only created in initSmsButton, so it may still be null here. Cancelling
        // its timer stops the countdown once the view is gone.
        if (smsCodeButtonWrapper != null) {
            smsCodeButtonWrapper.cancelTimer();
        }
    }

    @Override
    public void onFindPwdSuccess() {
        showSuccess("密码已经修改成功，请登陆", () -> popBackStack());
    }
}
