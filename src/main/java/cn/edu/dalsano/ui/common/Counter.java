/*
 * Wraps a CountDownTimer that counts down totalTime seconds. On each one-second tick it passes the
 * whole seconds left to during, and it runs end when time is up. Each start builds a new timer and
 * keeps only the latest one, so cancel stops only that timer. setTotalTime takes effect on the
 * next start.
 */
package cn.edu.dalsano.ui.common;

import android.os.CountDownTimer;

import cn.edu.dalsano.ui.tools.Consume;

public class Counter {
    private int totalTime;
    /**
     * Both callbacks may be null; a null callback is just skipped.
     */
    private Consume<Integer> during;
    private Runnable end;
    private CountDownTimer countDownTimer;

    public Counter(int totalTime, Consume<Integer> during, Runnable end) {
        this.totalTime = totalTime;
        this.during = during;
        this.end = end;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public void start() {
        // totalTime is in seconds and is multiplied in int arithmetic, with a tick every 1000 ms.
        countDownTimer = new CountDownTimer(totalTime * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (null != during) {
                    // Whole seconds left, rounded down.
                    during.accept((int) (millisUntilFinished / 1000));
                }
            }

            @Override
            public void onFinish() {
                if (null != end) {
                    end.run();
                }
            }
        }.start();
    }

    public void cancel() {
        // Before the first start there is no timer, so cancel does nothing.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }
}
