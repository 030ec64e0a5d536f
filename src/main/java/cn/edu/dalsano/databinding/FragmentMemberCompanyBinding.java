/*
 * Declares the bindable state of the member company form: three editable company fields, the login
 * name, the presenter that receives an update, and the canUpdate switch. The subclass implements
 * each setter so that it stores the value, marks it dirty and schedules a rebind. The getters here
 * just read the stored field. The login name drives no view; it goes to the presenter together
 * with the three fields when the form is submitted.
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
import cn.edu.dalsano.presenter.member.IMemberInfoContract.MemberCompayUpdatePresenter;

/**
 * Binding for R.layout.fragment_member_company. The three company fields are two-way bound and
 * editable only while canUpdate is true; the submit button is shown only then.
 */
public abstract class FragmentMemberCompanyBinding extends ViewDataBinding {
  /**
   * Controls two things at once: whether the three fields accept input and whether the submit
   * button is visible.
   */
  @Bindable
  protected boolean mCanUpdate;

  @Bindable
  protected String mCompanyDept;

  @Bindable
  protected String mCompanyMajor;

  @Bindable
  protected String mCompanyName;

  /**
   * Not shown on screen. The subclass reads it when the button is clicked and passes it to the
   * presenter's update call.
   */
  @Bindable
  protected String mLoginName;

  @Bindable
  protected MemberCompayUpdatePresenter mPresenter;

  protected FragmentMemberCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The binding subclass implements this; it stores the value, sets its dirty bit and notifies
   * observers before asking for a rebind.
   */
  public abstract void setCanUpdate(boolean canUpdate);

  public boolean getCanUpdate() {
    return mCanUpdate;
  }

  public abstract void setCompanyDept(@Nullable String companyDept);

  @Nullable
  public String getCompanyDept() {
    return mCompanyDept;
  }

  public abstract void setCompanyMajor(@Nullable String companyMajor);

  @Nullable
  public String getCompanyMajor() {
    return mCompanyMajor;
  }

  public abstract void setCompanyName(@Nullable String companyName);

  @Nullable
  public String getCompanyName() {
    return mCompanyName;
  }

  public abstract void setLoginName(@Nullable String loginName);

  @Nullable
  public String getLoginName() {
    return mLoginName;
  }

  /**
   * A null presenter is accepted. Clicks then do nothing until a presenter is set.
   */
  public abstract void setPresenter(@Nullable MemberCompayUpdatePresenter presenter);

  @Nullable
  public MemberCompayUpdatePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentMemberCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentMemberCompanyBinding>inflateInternal(inflater, R.layout.fragment_member_company, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMemberCompanyBinding bind(@NonNull View view) {
    // The view must be the root of fragment_member_company, or the cast fails.
    return (FragmentMemberCompanyBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_member_company);
  }
}
