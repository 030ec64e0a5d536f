/*
 * Declares the email password-recovery binding: six views with ids as public final fields, four
 * bindable values (email, new password, code and presenter) whose getters return null until set,
 * abstract setters the subclass implements, and static inflate and bind helpers for
 * fragment_findpwd_email using the default component.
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
import cn.edu.dalsano.presenter.member.IMemberAccountContract.IMemberFindPwdPresenter;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for R.layout.fragment_findpwd_email, the email twin of FragmentFindpwdPhoneBinding.
 */
public abstract class FragmentFindpwdEmailBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnOK;

  @NonNull
  public final QMUIButton btnPhone;

  @NonNull
  public final TextView btnSms;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editNewPwd;

  @NonNull
  public final EditText editSmsCode;

  /**
   * Two-way: the subclass writes it into editEmail and copies edits back through setEmail.
   */
  @Bindable
  protected String mEmail;

  /**
   * Read when btnOK is clicked; no view shows it.
   */
  @Bindable
  protected IMemberFindPwdPresenter mPresenter;

  /**
   * Two-way with editNewPwd, the same way as mEmail.
   */
  @Bindable
  protected String mNewpwd;

  /**
   * Two-way with editSmsCode.
   */
  @Bindable
  protected String mSmsCode;

  /**
   * The six views arrive already cast; the subclass feeds them from slots 4, 6, 5, 1, 3 and 2 in
   * this parameter order.
   */
  protected FragmentFindpwdEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnOK, QMUIButton btnPhone, TextView btnSms, EditText editEmail,
      EditText editNewPwd, EditText editSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOK = btnOK;
    this.btnPhone = btnPhone;
    this.btnSms = btnSms;
    this.editEmail = editEmail;
    this.editNewPwd = editNewPwd;
    this.editSmsCode = editSmsCode;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  /**
   * Implemented by the subclass with dirty bit 0x2, which no view update depends on.
   */
  public abstract void setPresenter(@Nullable IMemberFindPwdPresenter presenter);

  @Nullable
  public IMemberFindPwdPresenter getPresenter() {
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
  public static FragmentFindpwdEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_findpwd_email and returns its binding, built with DataBindingUtil's
    // default component.
    return ViewDataBinding.<FragmentFindpwdEmailBinding>inflateInternal(inflater, R.layout.fragment_findpwd_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFindpwdEmailBinding bind(@NonNull View view) {
    // The view must be the root of fragment_findpwd_email, or the cast fails.
    return (FragmentFindpwdEmailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_findpwd_email);
  }
}
