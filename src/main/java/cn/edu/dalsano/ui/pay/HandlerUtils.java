package cn.edu.dalsano.ui.pay;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HandlerUtils {

  /**
   * Bound to the main looper, so callers on any thread reach the UI thread.
   */
  private static Handler mHandler = new Handler(Looper.getMainLooper());

  /**
   * Four pooled threads shared by every runOnThread caller.
   */
  private static ExecutorService mThreadPool = Executors.newScheduledThreadPool(4);

  public static void runOnUIThread(Runnable runnable) {
    mHandler.post(runnable);
  }


  public static void runOnUIThreadDelay(Runnable runnable, long delay) {
    mHandler.postDelayed(runnable, delay);
  }

  public static void runOnThread(Runnable runnable) {
    mThreadPool.execute(runnable);
  }
}
