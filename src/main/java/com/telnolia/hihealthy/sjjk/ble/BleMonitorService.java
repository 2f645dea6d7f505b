/*
 * Keeps BLE monitoring alive as a started foreground service controlled by two intent actions.
 * ACTION_START shows an ongoing notification, enters the foreground and asks a view model to scan
 * for the sensor name last saved in the data preferences. ACTION_STOP disconnects and stops the
 * service. Both stopping and destruction publish a disconnected state through BleRepository, so
 * observing screens update.
 */
package com.telnolia.hihealthy.sjjk.ble;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;

public class BleMonitorService extends Service {
    public static final String ACTION_START = "ACTION_START_BLE";
    public static final String ACTION_STOP = "ACTION_STOP_BLE";
    private static final String CHANNEL_ID = "BleMonitorChannel";
    private static final int NOTIFICATION_ID = 1001;
    private BleRepository bleRepo = BleRepository.getInstance();
    /**
     * Created once per service instance in onCreate and used for both scanning and disconnecting.
     */
    private SJJKBleViewModel serviceViewModel;

    @Override
    public IBinder onBind(Intent intent) {
        return null;  // 非绑定服务
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android 8 and later the channel must exist before startForeground posts a
        // notification, and onCreate always runs before onStartCommand.
        createNotificationChannel();
        serviceViewModel = new SJJKBleViewModel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart delivers a null intent; the service then returns without reconnecting,
        // so monitoring resumes only on a new ACTION_START.
        if (intent == null) return START_STICKY;

        String action = intent.getAction();
        if (ACTION_START.equals(action)) {
            // 启动前台服务
            Notification notification = buildNotification();
            // The fixed notification id means repeated starts update one notification instead of
            // adding more.
            startForeground(NOTIFICATION_ID, notification);
            // 启动自动重连
            autoConnectLastDevice();
        } else if (ACTION_STOP.equals(action)) {
            disconnectAndStop();
        }

        // Unknown actions do nothing but still return START_STICKY.
        return START_STICKY;  // 服务被杀时重启
    }

    /**
     * 自动重连逻辑
     */
    private void autoConnectLastDevice() {
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        // BleController writes this on each successful connect; null means no sensor has connected
        // yet, so nothing is scanned.
        String lastSensor = sp.getString("connected_sensor", null);

        if (lastSensor != null) {
            Log.d("BleService", "Auto connecting to: " + lastSensor);
            // true selects auto mode, with the saved name as the scan target.
            serviceViewModel.initScan(true, lastSensor);
        }
    }

    private void disconnectAndStop() {
        if (serviceViewModel != null) {
            serviceViewModel.bleDisconnect();
        }
        // 清除缓存状态
        bleRepo.updateConnectionState(false, null);  // 通过repo，通知主界面更新
        // stopSelf leads to onDestroy, which disconnects and publishes the disconnected state a
        // second time.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (serviceViewModel != null) {
            serviceViewModel.bleDisconnect();
        }
        bleRepo.updateConnectionState(false, null);  // 确保状态清除
    }

    private Notification buildNotification() {
        Intent intent = new Intent(this, SJJKLoginActivity.class);  // 点击通知后跳转登录界面

        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later;
        // UPDATE_CURRENT refreshes an existing one with request code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("血糖监测中")
                .setContentText("正在连接传感器...")
                .setSmallIcon(R.mipmap.icon)
                .setContentIntent(pendingIntent)
                .setOngoing(true)  // 保持不可清除
                .build();
    }

    private void createNotificationChannel() {
        // Channels exist only from API 26; earlier versions ignore the channel id passed to the
        // builder. IMPORTANCE_LOW shows the notification without sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, "血糖蓝牙监控", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }
}
