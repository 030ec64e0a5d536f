/*
 * Declares the feedback binding: four bindable values whose getters return null until set,
 * abstract setters that the subclass implements with dirty bits, and static inflate and bind
 * helpers that build the binding for fragment_feedback with the default component.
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
import cn.edu.dalsano.presenter.member.IMemberInfoContract.MemberFeedbackPresenter;

/**
 * Binding for R.layout.fragment_feedback. The content and email fields are two-way bound, and the
 * submit button hands them with the login name to the presenter.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  /**
   * Read only when the submit button is clicked; no view displays it.
   */
  @Bindable
  protected String mLoginName;

  /**
   * Looked up at click time, so it can be set or swapped after the layout is bound.
   */
  @Bindable
  protected MemberFeedbackPresenter mPresenter;

  /**
   * Kept in step with the content field in both directions by the subclass.
   */
  @Bindable
  protected String mStrContent;

  @Bindable
  protected String mStrEmail;

  protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLoginName(@Nullable String loginName);

  @Nullable
  public String getLoginName() {
    return mLoginName;
  }

  public abstract void setPresenter(@Nullable MemberFeedbackPresenter presenter);

  @Nullable
  public MemberFeedbackPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setStrContent(@Nullable String strContent);

  @Nullable
  public String getStrContent() {
    return mStrContent;
  }

  public abstract void setStrEmail(@Nullable String strEmail);

  @Nullable
  public String getStrEmail() {
    return mStrEmail;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_feedback and returns its binding, built with the default component from
    // DataBindingUtil.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    // The view must be the root of fragment_feedback, or the cast fails.
    return (FragmentFeedbackBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feedback);
  }
}
