/*
 * Started service that treats each start request as a one-shot alert. It reads title, text, sound
 * and vibration extras, optionally vibrates, makes sure a notification channel exists on Android
 * 8.0+, posts one tap-to-open notification and then stops itself. On 8.0+ the channel decides
 * whether there is sound, and below 8.0 each notification does, which is why there are two channel
 * ids. The vibrator is obtained once in onCreate and cancelled in onDestroy, so after a vibrating
 * start the stop is delayed until the pattern ends.
 */
package com.telnolia.hihealthy.Config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telnolia.hihealthy.R;

public class MyForegroundService extends Service {
    /**
     * Two fixed ids are needed because on Android 8.0+ a channel's sound is locked after its first
     * creation, so a single id could not switch sound on and off.
     */
    private static final String CHANNEL_ID_WITH_SOUND = "ForegroundServiceChannelWithSound";
    private static final String CHANNEL_ID_WITHOUT_SOUND = "ForegroundServiceChannelWithoutSound";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_TEXT = "extra_text";
    public static final String EXTRA_ENABLE_SOUND = "extra_enable_sound";
    public static final String EXTRA_ENABLE_VIBRATION = "extra_enable_vibration";

    /**
     * Null when the system has no vibrator service; handleVibration and onDestroy both check for
     * this.
     */
    private Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("Service", "Service Created");
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null; // 不提供 IBinder
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // 处理服务被系统重新启动时的 intent 为 null 的情况
            stopSelf();
            return START_NOT_STICKY;
        }

        // 从 Intent 中获取标题和内容，如果不存在则使用默认值
        String title = intent.getStringExtra(EXTRA_TITLE);
        String text = intent.getStringExtra(EXTRA_TEXT);
        boolean enableSound = intent.getBooleanExtra(EXTRA_ENABLE_SOUND, false); // 默认不带声音
        boolean enableVibration = intent.getBooleanExtra(EXTRA_ENABLE_VIBRATION, false); // 默认不震动

        if (title == null) {
            title = "My Service";
        }
        if (text == null) {
            text = "Running in the foreground";
        }

        // 处理震动功能
        handleVibration(enableVibration);

        // 根据是否播放声音选择通知渠道
        String channelId = enableSound ? CHANNEL_ID_WITH_SOUND : CHANNEL_ID_WITHOUT_SOUND;

        // 创建通知渠道（仅在 Android 8.0 及以上版本需要）
        createNotificationChannel(channelId, enableSound);

        // 发送一次性通知
        sendOneTimeNotification(title, text, channelId, enableSound);

        // 停止服务，确保单次任务执行后自动关闭；震动时等 1200 ms 的震动模式结束后再停止
        if (enableVibration) {
            // stopSelf(startId) only stops the service if no newer start has arrived within the
            // 1200 ms. Stopping earlier would run onDestroy and cancel the vibration mid-pattern.
            new Handler(Looper.getMainLooper()).postDelayed(() -> stopSelf(startId), 1200);
        } else {
            // Plain stopSelf() ends the service at once, whatever start ids are still pending.
            stopSelf();
        }

        // 服务一次性任务执行后不再进行粘性重启
        return START_NOT_STICKY;
    }

    /**
     * Does nothing unless vibration was requested and the device reports vibration hardware. The
     * pattern runs 0 + 500 + 200 + 500 = 1200 ms, the same delay onStartCommand waits before
     * stopping.
     */
    private void handleVibration(boolean enableVibration) {
        if (enableVibration && vibrator != null && vibrator.hasVibrator()) {
            long[] pattern = {0, 500, 200, 500}; // 定义震动模式：不延迟，震动500ms，停顿200ms，再震动500ms

            // VibrationEffect exists only from API 26; older devices use the deprecated array form
            // with the same pattern.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1)); // -1 表示不重复
            } else {
                vibrator.vibrate(pattern, -1); // -1 表示不重复
            }
        }
    }

    /**
     * Builds and shows the alert. If the package has no launch activity, it returns without
     * posting anything and the service still stops as normal. Every call uses notification id
     * 1001, so a new alert replaces the previous one instead of stacking.
     */
    private void sendOneTimeNotification(String title, String text, String channelId, boolean enableSound) {
        // 从 PackageManager 获取启动 Intent
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent == null) {
            return;
        }

        // 添加一些标志以确保 Activity 被恰当地启动或重用
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // 创建 PendingIntent，Android 12+ 需要指定 PendingIntent 的可变性
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent,
        // updating it in place.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, pendingIntentFlags);

        // 构建通知时设置 setOngoing(false)，以便用户可以手动清除通知
        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.icon) // 确保有一个有效的小图标
                .setPriority(NotificationCompat.PRIORITY_HIGH) // 设置高优先级
                .setSound(enableSound && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? Settings.System.DEFAULT_NOTIFICATION_URI : null)
                .setContentIntent(pendingIntent) // 设置点击通知后的跳转
                .setAutoCancel(true) // 点击通知后自动取消
                .setOngoing(false) // 非持续通知
                .build();

        // 显示通知
        NotificationManagerCompat.from(this).notify(1001, notification); // 确保 ID 是唯一的
    }

    private Notification createNotification(String title, String text, String channelId, boolean enableSound) {
        // 从 PackageManager 获取启动 Intent
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launchIntent == null) {
            Log.e("Service", "无法获取启动 Intent");
            return null;
        }

        // 添加一些标志以确保 Activity 被恰当地启动或重用
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 创建 PendingIntent，Android 12+ 需要指定 PendingIntent 的可变性
        int pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, launchIntent, pendingIntentFlags);
        NotificationCompat.Builder builder;
        // 构建通知时设置 setOngoing(false)，以便用户可以手动清除通知
        builder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.mipmap.icon)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent) // 设置点击通知后的跳转
                .setAutoCancel(true) // 点击通知后自动取消
                .setOngoing(false); // 非持续通知

        // 如果需要播放声音，并且设备版本低于 Android 8.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && enableSound) {
            builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
        }
        return builder.build();
    }

    /**
     * Only acts on API 26+. Creating a channel whose id already exists does not change its sound
     * or importance, so each id keeps the settings from its first creation.
     */
    private void createNotificationChannel(String channelId, boolean enableSound) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = enableSound ? "带声音的前台服务" : "无声音的前台服务";
            String channelDescription = enableSound ? "会播放提示音的前台服务渠道" : "不会播放提示音的前台服务渠道";
            // IMPORTANCE_DEFAULT allows sound on the sound channel; the silent channel relies on
            // setSound(null, null) instead.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);

            if (enableSound) {
                // 设置默认的通知声音
                Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                channel.setSound(soundUri, null);
            } else {
                // 无声音
                channel.setSound(null, null);
            }

            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            notificationManager.createNotificationChannel(channel);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops any pattern still playing when the service ends.
        if (vibrator != null) {
            vibrator.cancel();
        }
        Log.d("Service", "Service Destroyed");
    }
}
