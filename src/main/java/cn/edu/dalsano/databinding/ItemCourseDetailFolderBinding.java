/*
 * Declares the typed views and the bindable CourseBean for the item_course_detail_folder layout: a
 * round button, a checkbox inside a FrameLayout, and duration, free-watch and name text views. The
 * static inflate and bind overloads without a component forward to the deprecated ones using
 * DataBindingUtil.getDefaultComponent(). Those overloads call ViewDataBinding's inflateInternal or
 * bind with R.layout.item_course_detail_folder. The subclass that implements setBean decides which
 * views the bean fills.
 */
package cn.edu.dalsano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.R;
import cn.edu.dalsano.repository.course.CourseBean;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemCourseDetailFolderBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnTest;

  @NonNull
  public final CheckBox checkbox;

  /**
   * The FrameLayout that wraps the checkbox is exposed separately from the checkbox itself.
   */
  @NonNull
  public final FrameLayout flCheckbox;

  @NonNull
  public final TextView txtCourseDuring;

  @NonNull
  public final TextView txtCourseFreeWatch;

  @NonNull
  public final TextView txtCourseName;

  /**
   * Holds the current bean. Subclasses assign it in setBean, and getBean returns it as is.
   */
  @Bindable
  protected CourseBean mBean;

  /**
   * The subclass passes each view already cast. _localFieldCount is the number of observable
   * fields it tracks.
   */
  protected ItemCourseDetailFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnTest, CheckBox checkbox, FrameLayout flCheckbox,
      TextView txtCourseDuring, TextView txtCourseFreeWatch, TextView txtCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTest = btnTest;
    this.checkbox = checkbox;
    this.flCheckbox = flCheckbox;
    this.txtCourseDuring = txtCourseDuring;
    this.txtCourseFreeWatch = txtCourseFreeWatch;
    this.txtCourseName = txtCourseName;
  }

  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCourseDetailFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCourseDetailFolderBinding>inflateInternal(inflater, R.layout.item_course_detail_folder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseDetailFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is not attached, so the root is created without parent
    // layout parameters.
    return ViewDataBinding.<ItemCourseDetailFolderBinding>inflateInternal(inflater, R.layout.item_course_detail_folder, null, false, component);
  }

  @NonNull
  public static ItemCourseDetailFolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseDetailFolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from item_course_detail_folder.
    return (ItemCourseDetailFolderBinding)bind(component, view, R.layout.item_course_detail_folder);
  }
}
