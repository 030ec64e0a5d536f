/*
 * Password-change page. It hands its presenter and the current login name to the data-bound
 * layout, which drives the update; on success it shows a message and then logs the member out.
 */
package cn.edu.dalsano.ui.member;

import cn.edu.dalsano.R;
import cn.edu.dalsano.databinding.FragmentUserEditpwdBinding;
import cn.edu.dalsano.presenter.member.IMemberAccountContract;
import cn.edu.dalsano.ui.common.BaseBindingFragment;
import cn.edu.dalsano.ui.common.MemberHelper;

/**
 * 类功能: 修改密码
 */
public class UserEditPwdFragment extends BaseBindingFragment<FragmentUserEditpwdBinding> implements IMemberAccountContract.MemberUpdatePasswordView {

    private IMemberAccountContract.MemberUpdatePasswordPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new IMemberAccountContract.MemberUpdatePasswordPresenter(this);
        // The layout gets the presenter itself, so the submit action is wired in the binding XML,
        // not in code here.
        getBinder().setP(presenter);
        getBinder().setLoginName(MemberHelper.getLoginName());
    }

    @Override
    public void onPwdUpdateSuccess() {
        //修改成功,退出登陆
        showSuccess("密码修改成功，请重新登陆", this::loginOut);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_editpwd;
    }
}
