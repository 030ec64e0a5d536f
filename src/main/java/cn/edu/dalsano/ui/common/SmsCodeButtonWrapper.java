/*
 * Turns a TextView into a send-code button with a 60-second cooldown: wrap attaches the click
 * handler, a tap asks the optional OnSendSmsListener whether to go on, and a true answer, or no
 * listener at all, starts the countdown. While counting, the button is disabled and shows the
 * seconds left; onFinish re-enables it with the default label.
 */
package cn.edu.dalsano.ui.common;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import cn.edu.dalsano.R;

public class SmsCodeButtonWrapper {
    private CountDownTimer mCounter;
    private TextView smsButton;
    private int colorUnSelect, colorSelect;
    private OnSendSmsListener onSendSmsListener;

    private SmsCodeButtonWrapper(TextView smsButton) {

        this.smsButton = smsButton;
        // 60,000 ms in total, with a tick every 1,000 ms.
        this.mCounter = new SmsCountDownTimer(60 * 1000, 1000);

        initButtonListener();
    }

    public static SmsCodeButtonWrapper wrap(TextView smsButton) {
        return new SmsCodeButtonWrapper(smsButton);
    }

    private void setSmsText(int remainSeconds) {
        smsButton.setEnabled(false);
        smsButton.setText(String.format("%s秒后重试", remainSeconds));
    }

    public SmsCodeButtonWrapper setOnSendSmsListener(OnSendSmsListener onSendSmsListener) {
        this.onSendSmsListener = onSendSmsListener;
        return this;
    }

    private void resetSmsText() {
        smsButton.setEnabled(true);
        smsButton.setText(R.string.str_sms_code);
    }

    public void cancelTimer() {
        mCounter.cancel();
        mCounter = null;
    }


    private void initButtonListener() {
        smsButton.setOnClickListener(this::sendSmsCode);
    }

    private void sendSmsCode(View view) {
        if (onSendSmsListener != null) {
            // A false answer leaves the button enabled and starts no countdown.
            boolean isSendSms = onSendSmsListener.onSendSms();
            if (!isSendSms) return;
        }
        startCountdown();
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Shows 60 at once so the label changes before the timer's first tick.
        setSmsText(60);
        mCounter.start();
    }

    class SmsCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture 总时间
         * @param countDownInterval 间隔廻调
         */
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, e.g. 59,400 ms left shows 59.
            setSmsText((int) (millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            resetSmsText();
        }
    }

    public interface OnSendSmsListener {
        boolean onSendSms();
    }
}
