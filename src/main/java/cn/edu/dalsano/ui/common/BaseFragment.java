/*
 * Base for plain fragments. Views are set up at once, and onPressed returns false. On logout it
 * clears the member caches and opens the login screen for a result under REQUEST_LOGIN.
 */
package cn.edu.dalsano.ui.common;

import cn.edu.dalsano.ui.member.LoginFragment;

import top.garvovio.ui.BasicFragment;

public abstract class BaseFragment extends BasicFragment {
    protected final int REQUEST_LOGIN = 0xabcd;

    @Override
    protected boolean isDelayInitView() {
        return false;
    }


    @Override
    public void loginOut() {
        MemberHelper.clear();
        startFragmentForResult(new LoginFragment(), REQUEST_LOGIN);
    }

    @Override
    public boolean onPressed() {
        return false;
    }
}
