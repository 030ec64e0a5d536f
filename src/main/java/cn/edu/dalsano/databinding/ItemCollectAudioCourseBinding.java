/*
 * Base binding for the item_collect_audio_course layout. It exposes six views that carry ids as
 * final public fields: a cancel button, an image, a SwipeLayout and three text views. It also
 * holds one bindable CourseBean, whose setter a subclass supplies. Every inflate and bind variant
 * loads or wraps R.layout.item_collect_audio_course, the shorter forms passing in
 * DataBindingUtil's default component.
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

import com.daimajia.swipe.SwipeLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemCollectAudioCourseBinding extends ViewDataBinding {
  @NonNull
  public final QMUIRoundButton btnCancel;

  @NonNull
  public final ImageView imgCourse;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView txtCourseCount;

  @NonNull
  public final TextView txtCourseName;

  @NonNull
  public final TextView txtCoursePrice;

  @Bindable
  protected CourseBean mBean;

  /**
   * The views are stored in argument order, so a subclass must pass them in exactly this order.
   */
  protected ItemCollectAudioCourseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QMUIRoundButton btnCancel, ImageView imgCourse,
      SwipeLayout swipeLayout, TextView txtCourseCount, TextView txtCourseName,
      TextView txtCoursePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.imgCourse = imgCourse;
    this.swipeLayout = swipeLayout;
    this.txtCourseCount = txtCourseCount;
    this.txtCourseName = txtCourseName;
    this.txtCoursePrice = txtCoursePrice;
  }

  /**
   * Implementations store the bean so that getBean can return it; getBean returns null until then.
   */
  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCollectAudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the item is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectAudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCollectAudioCourseBinding>inflateInternal(inflater, R.layout.item_collect_audio_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectAudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectAudioCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the layout detached, with no parent.
    return ViewDataBinding.<ItemCollectAudioCourseBinding>inflateInternal(inflater, R.layout.item_collect_audio_course, null, false, component);
  }

  public static ItemCollectAudioCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectAudioCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated from item_collect_audio_course.
    return (ItemCollectAudioCourseBinding)bind(component, view, R.layout.item_collect_audio_course);
  }
}
