/*
 * Runs a one-second countdown on the main looper. It stops counting while the screen is off or
 * between onPause and onResume, and on resume subtracts the wall-clock time spent frozen. The
 * screen receiver is registered in the constructor on the application context and only destroy
 * unregisters it, so each instance needs destroy when it is no longer used. Calls go: construct,
 * start, any number of onPause/onResume pairs, then stop or destroy. After finish or stop, start
 * begins again from the full duration.
 */
package com.telnolia.hihealthy.sjjk.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import java.util.concurrent.TimeUnit;

public class CompatibleViewModelTimer {

    private static final String TAG = "TimerFix";

    // 主线程Handler（所有计时操作在主线程执行）
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 应用上下文（避免内存泄漏）
    private final Context appContext;
    // 计时进度与结束回调（可为空）
    private final Callback callback;

    // 总时长（毫秒）
    private long totalDurationMillis;
    // 剩余时间（毫秒）
    private long remainingMillis;
    // 计时运行状态（开始后置true，停止/销毁后置false）
    private boolean isRunning = false;
    // 冻结状态：true=冻结计时（熄屏或暂停），false=正常计时
    private boolean isFrozen = false;
    // 最近一次冻结时间（用于恢复时扣除离屏时长）
    private long lastFreezeTime = 0;
    // 标记是否因生命周期暂停（区分主动冻结和生命周期冻结）
    private boolean hasPaused = false;

    // 定时更新剩余时间的Runnable（每1秒执行一次）
    private final Runnable updateRunnable = new Runnable() {
        // Each run takes a flat 1000 ms off, and startUpdate posts the first run at once. So
        // start(60) reports 59 straight away and finishes about 59 seconds later, and each resume
        // also ticks immediately. After a freeze the remainder need not be whole seconds: 27500
        // becomes 26500 and toSeconds truncates it to 26.
        @Override
        public void run() {
            // 仅在运行中且未冻结时执行计时逻辑
            if (!isRunning || isFrozen) {
                return;
            }

            // 1. 计算剩余时间（每次减1秒，最小值为0）
            remainingMillis = Math.max(0, remainingMillis - 1000);
            int remainingSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(remainingMillis);

            // 2. 回调进度更新
            if (callback != null) {
                callback.onTick(remainingSeconds);
            }

            // 3. 计时完成处理
            if (remainingMillis <= 0) {
                finish();
            } else {
                // 4. 继续调度下一次更新（每秒执行一次）
                mainHandler.postDelayed(this, 1000);
            }
        }
    };

    // 计时回调接口
    public interface Callback {
        void onTick(int remainingSeconds);
        void onFinish();
    }

    // 屏幕广播接收器：监听亮屏/熄屏事件（核心息屏冻结逻辑）
    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        // Events are dropped while not running, which is why start reads the screen state again.
        // Screen and lifecycle share one isFrozen flag, so a screen-on while the host is still
        // paused resumes ticking even though hasPaused is set.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !isRunning) return; // 未运行时忽略屏幕事件

            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // 熄屏：进入冻结状态
                enterFreeze("screen_off");
            } else if (Intent.ACTION_SCREEN_ON.equals(action)) {
                // 亮屏：退出冻结状态并恢复计时
                exitFreeze("screen_on");
            }
        }
    };

    /**
     * 构造函数：初始化计时器（绑定上下文和回调）
     * @param context 上下文（建议传入Activity/Fragment上下文，内部转为应用上下文）
     * @param callback 计时回调（可为空）
     */
    public CompatibleViewModelTimer(Context context, Callback callback) {
        // 转为应用上下文，避免持有Activity导致内存泄漏
        this.appContext = context.getApplicationContext();
        this.callback = callback;

        // 注册屏幕亮灭广播（监听息屏/亮屏），与destroy中的注销使用同一上下文
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        appContext.registerReceiver(screenReceiver, screenFilter);

        // 初始化屏幕状态（根据系统实际状态设置）
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager counts as screen off, so the timer waits frozen until a screen-on
        // broadcast.
        isFrozen = powerManager == null || !powerManager.isInteractive();
    }

    /**
     * 开始计时
     * @param totalTimeSeconds 总时长（秒）
     */
    public void start(long totalTimeSeconds) {
        // A start while already running is ignored and does not change the duration. A zero
        // duration finishes with one tick of 0 if the screen is on; otherwise it finishes through
        // exitFreeze, with no tick, once the screen turns on.
        if (isRunning) {
            return; // 已运行，避免重复开始
        }

        // 初始化计时参数
        this.totalDurationMillis = TimeUnit.SECONDS.toMillis(totalTimeSeconds);
        this.remainingMillis = totalDurationMillis;
        this.isRunning = true;

        // 重新读取屏幕状态（停止期间的屏幕事件被忽略），并从本次开始计算冻结时长
        PowerManager powerManager = (PowerManager) appContext.getSystemService(Context.POWER_SERVICE);
        isFrozen = powerManager == null || !powerManager.isInteractive();
        hasPaused = false;
        // Setting lastFreezeTime to now means a start during screen-off later subtracts only the
        // time since this start.
        lastFreezeTime = System.currentTimeMillis();

        Log.d(TAG, "开始计时，总时长: " + totalTimeSeconds + "秒");

        // 若当前处于亮屏状态，直接启动计时；否则进入冻结等待状态
        if (!isFrozen) {
            startUpdate();
        }
    }

    /**
     * 生命周期：Activity/Fragment暂停时调用（手动触发冻结）
     */
    public void onPause() {
        // hasPaused makes repeated onPause calls do nothing. If the screen had already frozen the
        // timer, enterFreeze ignores this call, but hasPaused is still set so the matching
        // onResume still reaches exitFreeze.
        if (!isRunning || hasPaused) return;
        hasPaused = true;
        enterFreeze("pause");
    }

    /**
     * 生命周期：Activity/Fragment恢复时调用（手动触发恢复）
     */
    public void onResume() {
        if (!isRunning || !hasPaused) return;
        hasPaused = false;
        exitFreeze("resume");
    }

    /**
     * 停止计时（手动取消，如点击停止按钮）
     */
    public void stop() {
        if (!isRunning) {
            return; // 未运行，避免重复停止
        }
        isRunning = false;
        stopUpdate(); // 停止定时更新
        Log.d(TAG, "计时停止");
    }

    /**
     * 销毁计时器（必须调用！防内存泄漏）
     */
    public void destroy() {
        stop(); // 先停止计时
        // unregisterReceiver throws when the receiver is no longer registered, as on a second
        // destroy; catching it lets destroy be called more than once.
        try {
            appContext.unregisterReceiver(screenReceiver);
        } catch (Exception e) {
            Log.w(TAG, "销毁广播失败: " + e.getMessage());
        }
        mainHandler.removeCallbacksAndMessages(null); // 清空所有待执行任务
        Log.d(TAG, "计时器销毁完成");
    }

    /**
     * 进入冻结状态（息屏/暂停时触发）
     * @param reason 冻结原因（用于日志区分）
     */
    private void enterFreeze(String reason) {
        if (isFrozen) {
            Log.d(TAG, "忽略重复冻结: " + reason);
            return;
        }
        isFrozen = true;
        lastFreezeTime = System.currentTimeMillis(); // 记录冻结时间（用于恢复时计算离屏时长）
        stopUpdate(); // 停止定时更新
        Log.d(TAG, "冻结计时 (" + reason + ") 剩余: " + remainingMillis + "ms");
    }

    /**
     * 退出冻结状态（亮屏/恢复时触发）
     * @param reason 恢复原因（用于日志区分）
     */
    private void exitFreeze(String reason) {
        if (!isFrozen) {
            Log.d(TAG, "忽略重复恢复: " + reason);
            return;
        }

        // Uses wall-clock time, and the freezeDuration > 0 test skips the subtraction if the clock
        // moved backwards. Example: 30000 ms left and frozen for 12000 ms resumes with 18000 ms.
        // If the freeze outlasted the remainder, finish runs at once.
        long freezeDuration = System.currentTimeMillis() - lastFreezeTime;
        isFrozen = false;

        // 从剩余时间中扣除冻结期间经过的时长
        if (freezeDuration > 0) {
            remainingMillis = Math.max(0, remainingMillis - freezeDuration);
            Log.d(TAG, "恢复计时 (" + reason + ") 扣除 " + freezeDuration + "ms 剩余: " + remainingMillis + "ms");
        }

        // 若还有剩余时间，继续计时；否则直接结束
        if (remainingMillis > 0) {
            startUpdate();
        } else {
            finish();
        }
    }

    /**
     * 计时完成处理
     */
    private void finish() {
        // stop runs before onFinish, so the callback sees the timer already stopped and may call
        // start again.
        stop(); // 停止计时并取消定时任务
        if (callback != null) {
            callback.onFinish(); // 回调通知完成
        }
        Log.d(TAG, "计时完成");
    }

    /**
     * 启动定时更新（每秒执行一次）
     */
    private void startUpdate() {
        mainHandler.removeCallbacks(updateRunnable); // 确保无重复任务
        mainHandler.post(updateRunnable); // 立即执行第一次更新
    }

    /**
     * 停止定时更新
     */
    private void stopUpdate() {
        mainHandler.removeCallbacks(updateRunnable);
    }
}
