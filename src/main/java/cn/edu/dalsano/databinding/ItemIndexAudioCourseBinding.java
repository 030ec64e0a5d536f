/*
 * Declares the views of the item_index_audio_course layout — a course image and three text views
 * for count, name and price — along with the IndexCourse bean they display. Static inflate and
 * bind methods create an instance or attach one to an existing view. The abstract setBean is left
 * to a subclass that writes bean values into these views.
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
import cn.edu.dalsano.repository.index.bean.IndexCourse;

/**
 * Extends ViewDataBinding, so rebinding and bean change notice follow that class's
 * dirty-and-rebind cycle.
 */
public abstract class ItemIndexAudioCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCoursePrice;

  @Bindable
  protected IndexCourse mBean;

  protected ItemIndexAudioCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCourse, TextView txtCourseCount, TextView txtCourseName,
      TextView txtCoursePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCourse = imgCourse;
    this.txtCourseCount = txtCourseCount;
    this.txtCourseName = txtCourseName;
    // The views are not looked up here; they come from the subclass in constructor argument order.
    this.txtCoursePrice = txtCoursePrice;
  }

  public abstract void setBean(@Nullable IndexCourse bean);

  @Nullable
  public IndexCourse getBean() {
    return mBean;
  }

  @NonNull
  public static ItemIndexAudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default one and forward to the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexAudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view stays
    // unattached.
    return ViewDataBinding.<ItemIndexAudioCourseBinding>inflateInternal(inflater, R.layout.item_index_audio_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIndexAudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIndexAudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view has no parent layout parameters.
    return ViewDataBinding.<ItemIndexAudioCourseBinding>inflateInternal(inflater, R.layout.item_index_audio_course, null, false, component);
  }

  public static ItemIndexAudioCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIndexAudioCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless the view was inflated from item_index_audio_course.
    return (ItemIndexAudioCourseBinding)bind(component, view, R.layout.item_index_audio_course);
  }
}
