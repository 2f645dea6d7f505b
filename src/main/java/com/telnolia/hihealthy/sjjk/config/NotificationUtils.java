/*
 * Posts a high-priority alert to the status bar, optionally vibrating first, that opens the app's
 * launch activity when tapped. sendNotification picks one of two channels by hasSound, makes sure
 * that channel exists on Android 8.0 and above, builds a PendingIntent to the launch intent and
 * posts the notification under a time-based id.
 */
package com.telnolia.hihealthy.sjjk.config;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telnolia.hihealthy.R;

public class NotificationUtils {
    private static final String CHANNEL_ID_ALERT = "AlertChannel";
    /**
     * Two channels are needed because, on Android 8.0 and later, a channel's sound is fixed once
     * it is created and cannot be switched for each notification.
     */
    private static final String CHANNEL_ID_ALERT_SILENT = "AlertChannelSilent";
    public static void sendNotification(Context context, String title, String content, boolean hasSound, boolean hasVibration) {
        // 处理震动
        if (hasVibration) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // Pattern: start at once, vibrate 500 ms, pause 200 ms, vibrate 500 ms; repeat
                // index -1 plays it once.
                long[] pattern = {0, 500, 200, 500}; // 自定义震动模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
                } else {
                    vibrator.vibrate(pattern, -1);
                }
            }
        }

        // 根据声音设置选择通道
        String channelId = hasSound ? CHANNEL_ID_ALERT : CHANNEL_ID_ALERT_SILENT;
        // Creating a channel that already exists does not change its sound or importance, so
        // calling this on every send only ensures the channel is there.
        createNotificationChannel(context, channelId, hasSound);

        // 设置点击跳转
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent nothing is posted, although any vibration has already run.
        if (intent == null) return;

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent; an explicit mutability flag such as FLAG_IMMUTABLE is required on Android
        // 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // 构建通知
        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.mipmap.icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();

        NotificationManagerCompat.from(context).notify(getNotificationId(), notification);
    }

    private static void createNotificationChannel(Context context, String channelId, boolean soundEnabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = soundEnabled ? "提醒通知" : "无声提醒";
            int importance = android.app.NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    channelName,
                    importance
            );

            channel.setDescription("用于血糖异常等提醒");

            // 根据声音设置配置通道
            if (soundEnabled) {
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null);
            } else {
                channel.setSound(null, null);
            }

            android.app.NotificationManager manager = context.getSystemService(android.app.NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    private static int getNotificationId() {
        // The cast keeps the low 32 bits of the clock, so sends in different milliseconds get
        // distinct ids and stack, while two sends in the same millisecond replace each other.
        return (int) System.currentTimeMillis();
    }
}
