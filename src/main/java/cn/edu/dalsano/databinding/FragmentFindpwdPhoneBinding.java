/*
 * Declares the typed view holder for the phone-based password recovery layout
 * fragment_findpwd_phone. It holds six view references, four bindable variables (phone, new
 * password, SMS code, presenter) and static factories that either inflate that layout or attach to
 * an existing view. The setters are abstract, so each instance is a concrete subclass such as
 * FragmentFindpwdPhoneBindingImpl. That subclass keeps these fields in step with the views and
 * forwards the submit click to the presenter.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.presenter.member.IMemberAccountContract.MemberFindPwd_PhonePresenter;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentFindpwdPhoneBinding extends ViewDataBinding {
  @NonNull
  public final QMUIButton btnEmail;

  @NonNull
  public final QMUIRoundButton btnOK;

  @NonNull
  public final TextView btnSms;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editSmsCode;

  /**
   * These are the backing values for the bound variables. The getters return them as stored. The
   * subclass setters write them before flagging a dirty bit, so a getter can return a value that
   * has not yet reached its EditText.
   */
  @Bindable
  protected String mPhone;

  @Bindable
  protected MemberFindPwd_PhonePresenter mPresenter;

  @Bindable
  protected String mNewpwd;

  @Bindable
  protected String mSmsCode;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The subclass passes 0
   * because none of its variables are observable objects.
   */
  protected FragmentFindpwdPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIButton btnEmail, QMUIRoundButton btnOK, TextView btnSms, EditText editNewPwd,
      EditText editPhone, EditText editSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmail = btnEmail;
    this.btnOK = btnOK;
    this.btnSms = btnSms;
    this.editNewPwd = editNewPwd;
    this.editPhone = editPhone;
    this.editSmsCode = editSmsCode;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setPresenter(@Nullable MemberFindPwd_PhonePresenter presenter);

  @Nullable
  public MemberFindPwd_PhonePresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setNewpwd(@Nullable String newpwd);

  @Nullable
  public String getNewpwd() {
    return mNewpwd;
  }

  public abstract void setSmsCode(@Nullable String smsCode);

  @Nullable
  public String getSmsCode() {
    return mSmsCode;
  }

  @NonNull
  public static FragmentFindpwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindpwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate overloads that take a parent end here. With attachToRoot false, the parent only
    // supplies layout parameters and the caller adds the view itself.
    return ViewDataBinding.<FragmentFindpwdPhoneBinding>inflateInternal(inflater, R.layout.fragment_findpwd_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindpwdPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindpwdPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new view gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<FragmentFindpwdPhoneBinding>inflateInternal(inflater, R.layout.fragment_findpwd_phone, null, false, component);
  }

  @NonNull
  public static FragmentFindpwdPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindpwdPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_findpwd_phone. The layout id lets the runtime
    // pick the matching binding before the cast.
    return (FragmentFindpwdPhoneBinding)bind(component, view, R.layout.fragment_findpwd_phone);
  }
}
