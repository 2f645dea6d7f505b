/*
 * Runs a single app-wide countdown that ends at a target time derived from the user's
 * polarization_time and Config.polarityTime. start sets Config.isPolarity and posts
 * PolarityMessage(1), ticks polarityInterface once a second with whole seconds left, and on finish
 * calls end. end clears the flag, drops the timer and posts PolarityMessage(0). Only one timer
 * exists at a time, because start returns early while countDownTimer is set.
 */
package com.telnolia.hihealthy.tools;

import android.os.CountDownTimer;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.message.PolarityMessage;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PolarityTool {

    private PolarityTool() {

    }

    private static PolarityTool instance;

    /**
     * Lazily creates the one instance on first call; the null check has no locking.
     */
    public static PolarityTool getInstance() {
        if (instance == null) {
            instance = new PolarityTool();
        }
        return instance;
    }

    private CountDownTimer countDownTimer;
    public static int polarityTime = Config.polarityTime;

    public PolarityInterface polarityInterface;

    public interface PolarityInterface {

        void onTick(int time);

        void onFinish();

    }

    public void start() {

        // A second start while a countdown is running is ignored, so polarityTime and the target
        // are not recomputed.
        if (countDownTimer != null) {
            return;
        }

        polarityTime = Config.polarityTime;
        Config.isPolarity = true;
        EventBus.getDefault().post(new PolarityMessage(1));

        String targetTimeStr = Tools.getOldDateStrByMin(Tools.getDateFromStr(Config.user.polarization_time,
                "yyyy-MM-dd HH:mm:ss"), polarityTime, "yyyy-MM-dd HH:mm:ss");
        long currentTime = Tools.date2TimeStamp(Tools.getDateStr(new Date(),
                "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        long targetTime = Tools.date2TimeStamp(targetTimeStr, "yyyy-MM-dd " +
                "HH:mm:ss");
        // Milliseconds from now until the target, computed after both sides have been turned into
        // second-precision date strings and back.
        long millInFuture = targetTime - currentTime;

        countDownTimer = new CountDownTimer(millInFuture, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Config.isPolarity = true;

                // Integer division floors to whole seconds, for example 90500 ms left gives 90.
                int time = (int) (millisUntilFinished / 1000);
                if (polarityInterface != null) {
                    polarityInterface.onTick(time);
                }
            }

            @Override
            public void onFinish() {
                end();
                if (polarityInterface != null) {
                    polarityInterface.onFinish();
                }
            }
        }.start();

    }

    /**
     * Must follow start, since it cancels and clears countDownTimer unconditionally. Clearing the
     * field lets the next start create a new timer.
     */
    public void end() {
        Config.isPolarity = false;
        countDownTimer.cancel();
        countDownTimer = null;
        EventBus.getDefault().post(new PolarityMessage(0));
    }

}
