/*
 * Holds typed references to the views of the login layout, so a screen can reach the phone and
 * password fields, the agreement checkbox and the buttons without looking them up by id. Instances
 * come from inflate, which builds the layout, or from bind, which wraps a view that is already
 * inflated; both use the default binding component. The layout has no variables, so nothing here
 * triggers a rebind.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;

import com.qmuiteam.qmui.layout.QMUIButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Binding for R.layout.fragment_login. It has no variables; the views are reached by id.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set once in the constructor, so the reference stays the same
   * for the whole life of the binding.
   */
  @NonNull
  public final QMUIButton btnFindPwd;

  @NonNull
  public final QMUIRoundButton btnLogin;

  /**
   * Declared as a plain TextView, even though its name starts with btn.
   */
  @NonNull
  public final TextView btnProtocol;

  @NonNull
  public final QMUIButton btnRegister;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final LinearLayout llInputLayout;

  /**
   * The implementing subclass passes the views in. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIButton btnFindPwd, QMUIRoundButton btnLogin, TextView btnProtocol, QMUIButton btnRegister,
      CheckBox cbAgree, EditText editPhone, EditText editPwd, LinearLayout llInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFindPwd = btnFindPwd;
    this.btnLogin = btnLogin;
    this.btnProtocol = btnProtocol;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.llInputLayout = llInputLayout;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned binding's root view itself.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // The view must be the root of fragment_login, or the cast fails.
    return (FragmentLoginBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_login);
  }
}
