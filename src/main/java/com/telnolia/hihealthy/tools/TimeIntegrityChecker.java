/*
 * Detects a manual change of the device wall clock between two calls. It compares how far
 * System.currentTimeMillis moved against how far SystemClock.elapsedRealtime moved over the same
 * interval. Each check stores both readings in SharedPreferences as the baseline for the next
 * call, so each result covers only the span since the previous check. reset removes the baseline,
 * so the next check reports FIRST_RUN.
 */
package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

public class TimeIntegrityChecker {

    private static final String PREF_NAME = "time_integrity_checker";
    private static final String KEY_WALL_TIME = "wall_time";
    private static final String KEY_ELAPSED_TIME = "elapsed_time";

    // 允许的误差（毫秒）
    private static final long ALLOW_DELTA_MS = 5 * 1000;

    public enum TimeChangeType {
        NORMAL,
        TIME_FORWARD,   // 系统时间向前调
        TIME_BACKWARD,  // 系统时间向后调
        FIRST_RUN       // 第一次运行，无基准
    }

    public static class Result {
        public final TimeChangeType type;
        /**
         * The wall-clock movement minus the elapsed movement in ms; it is 0 for FIRST_RUN.
         */
        public final long deltaMs;

        public Result(TimeChangeType type, long deltaMs) {
            this.type = type;
            this.deltaMs = deltaMs;
        }

        /**
         * NORMAL and FIRST_RUN both count as not abnormal.
         */
        public boolean isAbnormal() {
            return type == TimeChangeType.TIME_FORWARD || type == TimeChangeType.TIME_BACKWARD;
        }

        @Override
        public String toString() {
            return "TimeChangeResult{" +
                    "type=" + type +
                    ", deltaMs=" + deltaMs +
                    '}';
        }
    }

    /**
     * 检测系统时间异常变化
     */
    public static Result check(Context context) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // 当前系统时间（可能被用户修改）
        long wallTime = System.currentTimeMillis();

        // 系统开机时间（单调递增，不受用户修改影响）
        long elapsedTime = SystemClock.elapsedRealtime();

        // 读取之前保存的基准值
        long lastWallTime = sp.getLong(KEY_WALL_TIME, -1);
        long lastElapsedTime = sp.getLong(KEY_ELAPSED_TIME, -1);

        // 第一次运行，或设备已重启（开机时间重新从零开始），无可用基准
        if (lastWallTime < 0 || lastElapsedTime < 0 || elapsedTime < lastElapsedTime) {
            save(sp, wallTime, elapsedTime);
            return new Result(TimeChangeType.FIRST_RUN, 0);
        }

        // 计算真实的时间差
        long deltaWall = wallTime - lastWallTime;     // 系统钟的变化值
        long deltaElapsed = elapsedTime - lastElapsedTime; // 单调时钟时间（真实时间）
        // For example, if the wall clock moved 65000 ms while elapsed time moved 5000 ms, delta is
        // 60000 and is reported as forward. After a reboot, elapsedRealtime restarts near zero, so
        // the saved baseline is replaced above instead of being compared.
        long delta = deltaWall - deltaElapsed; // 差值：正数=系统钟向前调了，负数=向后调了

        TimeChangeType type;

        // For example, a delta of -7000 gives TIME_BACKWARD, and 4000 gives NORMAL.
        if (Math.abs(delta) > ALLOW_DELTA_MS) {
            if (delta > 0) {
                type = TimeChangeType.TIME_FORWARD;
            } else {
                type = TimeChangeType.TIME_BACKWARD;
            }
        } else {
            type = TimeChangeType.NORMAL;
        }

        // 更新本次 check
        save(sp, wallTime, elapsedTime);

        return new Result(type, delta);
    }

    /**
     * 重置基准
     */
    public static void reset(Context context) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Clearing both keys makes the next getLong return the -1 default.
        sp.edit().clear().apply();
    }


    private static void save(SharedPreferences sp, long wallTime, long elapsedTime) {
        sp.edit()
                .putLong(KEY_WALL_TIME, wallTime)
                .putLong(KEY_ELAPSED_TIME, elapsedTime)
                .apply();
    }
}
