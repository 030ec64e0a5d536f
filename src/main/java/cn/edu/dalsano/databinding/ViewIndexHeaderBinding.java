/*
 * Abstract binding for the index header. It exposes the banner pager, entry buttons, section
 * containers and two marker text views as public fields. It holds three bindable variables: the
 * header component and the hot and video course lists. The subclass implements the three setters,
 * which decide how each variable reaches the views. The protected constructor takes the twelve
 * views in a fixed order and stores each in a final field, so a subclass must pass them in exactly
 * that order.
 */
package cn.edu.dalsano.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.edu.dalsano.repository.index.bean.IndexCourse;
import cn.edu.dalsano.ui.index.component.IndexHeaderComponent;

import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

/**
 * Binding for R.layout.view_index_header: the banner, the entry buttons and the hot and video
 * sections, with the component and both course lists as variables.
 */
public abstract class ViewIndexHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnAudioCourse;

  @NonNull
  public final LinearLayout btnHotCourse;

  @NonNull
  public final LinearLayout btnHotCourseMore;

  @NonNull
  public final LinearLayout btnNewCourse;

  @NonNull
  public final LinearLayout btnRecommentAudioCourse;

  @NonNull
  public final LinearLayout btnRecommentVideoCourse;

  @NonNull
  public final LinearLayout btnVideoCourse;

  @NonNull
  public final UltraViewPager indexBanner;

  @NonNull
  public final LinearLayout llHotSpace;

  @NonNull
  public final LinearLayout llVideoSpace;

  @NonNull
  public final TextView marker;

  @NonNull
  public final TextView marker1;

  /**
   * The setters accept null, so any code reading these lists must allow for a section that is
   * unset or cleared.
   */
  @Bindable
  protected List<IndexCourse> mIndexHot;

  /**
   * Bindable like the two lists. Its value arrives only through setComponent, which the subclass
   * implements.
   */
  @Bindable
  protected IndexHeaderComponent mComponent;

  /**
   * Has the same element type as mIndexHot, so the compiler cannot catch the two lists being
   * swapped.
   */
  @Bindable
  protected List<IndexCourse> mIndexVideo;

  protected ViewIndexHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnAudioCourse, LinearLayout btnHotCourse, LinearLayout btnHotCourseMore,
      LinearLayout btnNewCourse, LinearLayout btnRecommentAudioCourse,
      LinearLayout btnRecommentVideoCourse, LinearLayout btnVideoCourse, UltraViewPager indexBanner,
      LinearLayout llHotSpace, LinearLayout llVideoSpace, TextView marker, TextView marker1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudioCourse = btnAudioCourse;
    this.btnHotCourse = btnHotCourse;
    this.btnHotCourseMore = btnHotCourseMore;
    this.btnNewCourse = btnNewCourse;
    this.btnRecommentAudioCourse = btnRecommentAudioCourse;
    this.btnRecommentVideoCourse = btnRecommentVideoCourse;
    this.btnVideoCourse = btnVideoCourse;
    this.indexBanner = indexBanner;
    this.llHotSpace = llHotSpace;
    this.llVideoSpace = llVideoSpace;
    this.marker = marker;
    this.marker1 = marker1;
  }

  public abstract void setIndexHot(@Nullable List<IndexCourse> indexHot);

  public abstract void setComponent(@Nullable IndexHeaderComponent component);

  public abstract void setIndexVideo(@Nullable List<IndexCourse> indexVideo);
}
