/*
 * A button that, after startCountDown, becomes unclickable with grey text and shows a per-second
 * countdown for 60 seconds, then restores its original label, colour and clickability. Disabling
 * the button cancels a running countdown and restores the label at once. Detaching it from the
 * window also cancels the timer.
 */
package com.telnolia.hihealthy.sjjk.loginregister.v;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;

public class VerificationCodeButton extends AppCompatButton {
    /**
     * The countdown length in milliseconds. It ticks once a second, giving 60 seconds in total.
     */
    private static final long COUNTDOWN_TIME = 60000; // 60秒
    private String originalText;
    private int originalTextColor;
    private int countdownTextColor;
    private CountDownTimer countDownTimer;

    public VerificationCodeButton(Context context) {
        this(context, null);
    }

    public VerificationCodeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 初始化文本和颜色
        if (originalText == null) {
            // The default label comes from a string resource and is kept so both onFinish and
            // setEnabled(false) can put it back.
            originalText = StringsUtil.getString(R.string.get_verification_code);
        }

        // The colours are ARGB ints with full alpha: light grey while counting down and blue
        // otherwise.
        countdownTextColor = 0xFFD5D5D5;

        originalTextColor = 0xFF2280FF;

        // 设置默认文本和颜色
        setText(originalText);
        setTextColor(originalTextColor);
        setClickable(true);
    }

    /**
     * Clicks stop and the text turns grey before the timer starts, so the button cannot be pressed
     * again during the countdown.
     */
    public void startCountDown() {
        setClickable(false);
        setTextColor(countdownTextColor);

        // 启动倒计时
        countDownTimer = new CountDownTimer(COUNTDOWN_TIME, 1000) {
            public void onTick(long millisUntilFinished) {
                // The remaining time is shown as whole seconds using integer division, so 59400 ms
                // remaining displays as 59.
                setText(StringsUtil.getString(millisUntilFinished / 1000,R.string.resend_countdown));
            }

            public void onFinish() {
                setText(originalText);
                setTextColor(originalTextColor);
                setClickable(true);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A cancelled timer never reaches onFinish, so text, colour and clickability are restored
        // here. Enabling never cancels, so the setEnabled(true) in onFinish is harmless.
        if (!enabled && countDownTimer != null) {
            countDownTimer.cancel();
            setText(originalText);
            setTextColor(originalTextColor);
            setClickable(true);
        }
    }

    /**
     * The timer is cancelled so that no further ticks update a button that is no longer attached
     * to a window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
