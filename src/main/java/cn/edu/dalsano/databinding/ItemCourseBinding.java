/*
 * Declares the typed view references and the bindable CourseBean for the item_course layout, along
 * with static factories that inflate or bind that layout. Each overload without a component
 * argument forwards to the deprecated overload, passing DataBindingUtil.getDefaultComponent().
 * That overload calls ViewDataBinding's inflateInternal or bind with R.layout.item_course.
 * ItemCourseBindingImpl extends this class and supplies setBean and the view updates.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

public abstract class ItemCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCoursePrice;

  @NonNull
  public final TextView txtCourseTeacher;

  /**
   * Holds the current bean. Subclasses assign it in setBean, and getBean returns it as is.
   */
  @Bindable
  protected CourseBean mBean;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already cast by the subclass constructor.
   */
  protected ItemCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCourse, TextView txtCourseCount, TextView txtCourseName,
      TextView txtCoursePrice, TextView txtCourseTeacher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCourse = imgCourse;
    this.txtCourseCount = txtCourseCount;
    this.txtCourseName = txtCourseName;
    this.txtCoursePrice = txtCoursePrice;
    this.txtCourseTeacher = txtCourseTeacher;
  }

  /**
   * In ItemCourseBindingImpl this stores the bean, sets a dirty flag and requests a rebind; it
   * does not write to views directly.
   */
  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemCourseBinding>inflateInternal(inflater, R.layout.item_course, null, false, component);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast expects the view to come from item_course.
    return (ItemCourseBinding)bind(component, view, R.layout.item_course);
  }
}
