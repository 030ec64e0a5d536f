/*
 * Password reset by email. The user asks for an email code through a countdown-wrapped button, and
 * the reset form, bound to MemberFindPwd_EmailPresenter, completes the change. A button switches
 * to the phone variant. Both presenters report back to this fragment as MemberFindPwdView, and
 * success shows a dialog that pops back.
 */
package cn.edu.dalsano.ui.member;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentFindpwdEmailBinding;
import cn.edu.dalsano.presenter.member.IMemberAccountContract;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.SmsCodeButtonWrapper;

import com.blankj.utilcode.util.StringUtils;

public class FindPwd_UsingEmailFragment extends BaseBindingFragment<FragmentFindpwdEmailBinding> implements IMemberAccountContract.MemberFindPwdView {

    private IMemberAccountContract.IMemberFindPwdPresenter presenter;
    private IMemberAccountContract.EmailCodePresenter emailCodePresenter;
    private SmsCodeButtonWrapper smsCodeButtonWrapper;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_findpwd_email;
    }

    @Override
    public void initPresenter() {
        presenter = new IMemberAccountContract.MemberFindPwd_EmailPresenter(this);
        emailCodePresenter = new IMemberAccountContract.EmailCodePresenter(this);
    }

    @Override
    public void initListeners() {
        initSmsButton();
        getBinder().btnPhone.setOnClickListener(v -> {
            startFragmentAndDestroyCurrent(new FindPwd_UsingPhoneFragment(), false);
        });
        getBinder().setPresenter(presenter);

    }

    private void initSmsButton() {
        smsCodeButtonWrapper = SmsCodeButtonWrapper.wrap(getBinder().btnSms);
        smsCodeButtonWrapper.setOnSendSmsListener(() -> {
            // An empty email stops the send and shows a message. Returning false reports that no
            // code was sent; true follows handing the address to EmailCodePresenter.
            if (StringUtils.isEmpty(getBinder().getEmail())) {
                showFailed("请输入邮箱再获取验证码");
                return false;
            }
            FragmentFindpwdEmailBinding binder = getBinder();
            emailCodePresenter.sendEmail(binder.getEmail());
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
