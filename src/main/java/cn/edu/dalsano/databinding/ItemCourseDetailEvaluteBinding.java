/*
 * Declares the typed views and the bindable CourseComment for the item_course_detail_evalute
 * layout: a round avatar, name, time, content, and a reply name and reply content. The static
 * inflate and bind overloads without a component forward to the deprecated ones using
 * DataBindingUtil.getDefaultComponent(). Those overloads call ViewDataBinding with
 * R.layout.item_course_detail_evalute. ItemCourseDetailEvaluteBindingImpl extends this class,
 * implements setBean, and also controls the visibility of the reply section.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseComment;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class ItemCourseDetailEvaluteBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRadiusImageView imgPerson;

  @NonNull
  public final TextView txtEvaluteContent;

  @NonNull
  public final TextView txtEvaluteTime;

  @NonNull
  public final TextView txtPersonName;

  @NonNull
  public final TextView txtReplyContent;

  @NonNull
  public final TextView txtReplyName;

  /**
   * Holds the current comment. Subclasses set it in setBean, and getBean returns it as is.
   */
  @Bindable
  protected CourseComment mBean;

  /**
   * The subclass passes each view already cast from its mapped slot. _localFieldCount is the
   * number of observable fields it tracks.
   */
  protected ItemCourseDetailEvaluteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRadiusImageView imgPerson, TextView txtEvaluteContent,
      TextView txtEvaluteTime, TextView txtPersonName, TextView txtReplyContent,
      TextView txtReplyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPerson = imgPerson;
    this.txtEvaluteContent = txtEvaluteContent;
    this.txtEvaluteTime = txtEvaluteTime;
    this.txtPersonName = txtPersonName;
    this.txtReplyContent = txtReplyContent;
    this.txtReplyName = txtReplyName;
  }

  /**
   * ItemCourseDetailEvaluteBindingImpl stores the comment, marks it dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable CourseComment bean);

  @Nullable
  public CourseComment getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCourseDetailEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailEvaluteBinding>inflateInternal(inflater, R.layout.item_course_detail_evalute, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailEvaluteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the root view is created without parent layout
    // parameters.
    return ViewDataBinding.<ItemCourseDetailEvaluteBinding>inflateInternal(inflater, R.layout.item_course_detail_evalute, null, false, component);
  }

  @NonNull
  public static ItemCourseDetailEvaluteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailEvaluteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to have been inflated from item_course_detail_evalute.
    return (ItemCourseDetailEvaluteBinding)bind(component, view, R.layout.item_course_detail_evalute);
  }
}
