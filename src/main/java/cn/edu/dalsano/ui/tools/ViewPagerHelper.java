/*
 * Sets a QMUIViewPager's offscreen page limit by writing the field through reflection.
 */
package cn.edu.dalsano.ui.tools;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.lang.reflect.Field;

public class ViewPagerHelper {

  public static boolean limit(QMUIViewPager viewPager, int size) {
    try {
      // The field is looked up on the superclass, and false is returned if the lookup or the write
      // fails.
      Field field = QMUIViewPager.class.getSuperclass().getDeclaredField("mOffscreenPageLimit");
      field.setAccessible(true);
      field.setInt(viewPager, size);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

}
