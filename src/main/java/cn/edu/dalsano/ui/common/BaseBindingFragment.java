/*
 * Base for data-binding fragments: views are set up at once rather than delayed, and onPressed
 * returns false. On logout it wipes the stored member data and opens the login screen for a result
 * under REQUEST_LOGIN.
 */
package cn.edu.dalsano.ui.common;

import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.ui.member.LoginFragment;

import top.garvovio.ui.BindingFragment;

public abstract class BaseBindingFragment<T extends ViewDataBinding> extends BindingFragment<T> {
    protected final int REQUEST_LOGIN = 0xabcd;

    @Override
    protected boolean isDelayInitView() {
        return false;
    }

    @Override
    public void loginOut() {
        // The caches are cleared first, so the login screen starts with no stored member or token.
        MemberHelper.clear();
        startFragmentForResult(new LoginFragment(), REQUEST_LOGIN);
    }

    @Override
    public boolean onPressed() {
        return false;
    }
}
