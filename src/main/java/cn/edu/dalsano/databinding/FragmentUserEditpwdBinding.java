/*
 * Holds the variables of the password change screen: the current password, new password, login
 * name and confirmation strings, plus a MemberUpdatePasswordPresenter. Each variable has an
 * abstract setter and a getter that returns the stored field. No views are held here, so the
 * constructor passes only the component, root and field count to the base class. Static factories
 * inflate fragment_user_editpwd or bind an existing root, using DataBindingUtil's default
 * component when none is given.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberAccountContract;

public abstract class FragmentUserEditpwdBinding extends ViewDataBinding {
    /**
     * Each variable below is null until its setter is called; the getters return the fields as
     * stored.
     */
    @Bindable
    protected String mPassword;
    @Bindable
    protected String mNewPassord;
    @Bindable
    protected String mLoginName;
    @Bindable
    protected String mConfirmPwd;
    /**
     * Presenter for the update-password action, set through setP and read back by getP.
     */
    @Bindable
    protected IMemberAccountContract.MemberUpdatePasswordPresenter mP;

    /**
     * No view references are taken, since this layout exposes none with ids here.
     */
    protected FragmentUserEditpwdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPassword(@Nullable String Password);

    @Nullable
    public String getPassword() {
        return mPassword;
    }

    public abstract void setNewPassord(@Nullable String NewPassord);

    @Nullable
    public String getNewPassord() {
        return mNewPassord;
    }

    public abstract void setLoginName(@Nullable String LoginName);

    @Nullable
    public String getLoginName() {
        return mLoginName;
    }

    public abstract void setConfirmPwd(@Nullable String ConfirmPwd);

    @Nullable
    public String getConfirmPwd() {
        return mConfirmPwd;
    }

    /**
     * Implementations store the presenter and may schedule a rebind; null is accepted.
     */
    public abstract void setP(@Nullable IMemberAccountContract.MemberUpdatePasswordPresenter P);

    @Nullable
    public IMemberAccountContract.MemberUpdatePasswordPresenter getP() {
        return mP;
    }

    @NonNull
    public static FragmentUserEditpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserEditpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The component is passed to the binding unchanged for binding adapter lookup.
        return ViewDataBinding.<FragmentUserEditpwdBinding>inflateInternal(inflater, R.layout.fragment_user_editpwd, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentUserEditpwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserEditpwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the root carries no parent-derived layout parameters.
        return ViewDataBinding.<FragmentUserEditpwdBinding>inflateInternal(inflater, R.layout.fragment_user_editpwd, null, false, component);
    }

    @NonNull
    public static FragmentUserEditpwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentUserEditpwdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_user_editpwd.
        return (FragmentUserEditpwdBinding)bind(component, view, R.layout.fragment_user_editpwd);
    }
}
