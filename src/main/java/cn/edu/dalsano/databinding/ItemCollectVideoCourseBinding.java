/*
 * Declares the binding type for a collected video-course row: final handles to the cancel button,
 * the image, the swipe layout and three texts, plus the bindable course. inflate or bind produce
 * the concrete binding. setBean, implemented in a subclass, supplies the course, and getBean reads
 * it back.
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

/**
 * Binding for a collected video-course row inside a SwipeLayout; swiping shows btnCancel.
 */
public abstract class ItemCollectVideoCourseBinding extends ViewDataBinding {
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

  /**
   * Stays null until a course is set; getBean returns it unchanged.
   */
  @Bindable
  protected CourseBean mBean;

  protected ItemCollectVideoCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QMUIRoundButton btnCancel, ImageView imgCourse, SwipeLayout swipeLayout,
      TextView txtCourseCount, TextView txtCourseName, TextView txtCoursePrice) {
    // The argument order must match the casts in the subclass. The three TextViews share a type,
    // so swapping two of them would still compile but show data in the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.imgCourse = imgCourse;
    this.swipeLayout = swipeLayout;
    this.txtCourseCount = txtCourseCount;
    this.txtCourseName = txtCourseName;
    this.txtCoursePrice = txtCoursePrice;
  }

  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemCollectVideoCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates item_collect_video_course with the default component; attachToRoot decides whether
    // the row is added to root.
    return ViewDataBinding.<ItemCollectVideoCourseBinding>inflateInternal(inflater, R.layout.item_collect_video_course, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectVideoCourseBinding bind(@NonNull View view) {
    // The view must be the root of item_collect_video_course, or the cast fails.
    return (ItemCollectVideoCourseBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_collect_video_course);
  }
}
