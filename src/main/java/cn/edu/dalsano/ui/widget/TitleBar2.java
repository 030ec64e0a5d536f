/*
 * A title bar that changes the superclass's divider handling. When the divider inset is zero, the
 * call passes straight to TitleBar. Any other inset draws no divider and sets the global_nav_bg
 * drawable as the background instead.
 */
package cn.edu.dalsano.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import cn.edu.dalsano.R;

import com.qmuiteam.qmui.util.QMUIViewHelper;

import top.garvovio.view.TitleBar;

public class TitleBar2 extends TitleBar {

  public TitleBar2(Context context) {
    super(context);
  }

  public TitleBar2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TitleBar2(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setBackgroundDividerEnabled(boolean enabled, int dividerHeight,
      int dividerInset, int dividerColor) {
    // With a nonzero inset such as 16, the enabled, height and color arguments are ignored, and
    // the padding is kept when the background changes.
    if (dividerInset == 0) {
      super.setBackgroundDividerEnabled(enabled, dividerHeight, dividerInset,
          dividerColor);
    } else {
      // 设置导航栏背景
      QMUIViewHelper.setBackgroundKeepingPadding(this,
          ContextCompat.getDrawable(getContext(), R.drawable.global_nav_bg));
    }
  }
}
