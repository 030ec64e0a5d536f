/*
 * Declares the course-detail binding: the four views with ids as public final fields set once in
 * the constructor, and a bean slot that the subclass's setBean fills and getBean reads back.
 */
package cn.edu.dalsano.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.repository.course.CourseBean;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

/**
 * Binding for R.layout.course_detail_fragment: the player frame, the course header bound to a
 * CourseBean, the collect button and the tab pager.
 */
public abstract class CourseDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox btnCollect;

  @NonNull
  public final QMUITabSegment tabSegment;

  @NonNull
  public final FrameLayout videoPlayer;

  @NonNull
  public final QMUIViewPager viewContainer;

  /**
   * Null until setBean runs, so getBean returns null for a fresh binding.
   */
  @Bindable
  protected CourseBean mBean;

  /**
   * The views arrive already cast from the mapped bindings array; the subclass decides which slot
   * feeds each parameter.
   */
  protected CourseDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox btnCollect, QMUITabSegment tabSegment, FrameLayout videoPlayer,
      QMUIViewPager viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.tabSegment = tabSegment;
    this.videoPlayer = videoPlayer;
    this.viewContainer = viewContainer;
  }

  /**
   * Implemented by the subclass, which also marks the bean dirty and requests a rebind.
   */
  public abstract void setBean(@Nullable CourseBean bean);

  @Nullable
  public CourseBean getBean() {
    return mBean;
  }
}
