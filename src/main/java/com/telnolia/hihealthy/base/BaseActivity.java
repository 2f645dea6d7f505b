/*
 * Base screen class whose onCreate locks portrait, makes the status and navigation bars
 * transparent, inflates a shared layout, registers with EventBus and the activity list, and shows
 * pending notices. Notices come from the NotificationManager singleton on create, on resume and
 * through events, and a per-instance id set keeps each one from showing twice in the same
 * activity. A static field holds the last resumed instance and is cleared on destroy only if it
 * still points to that instance. Touch dispatch hides the soft keyboard on a press outside a
 * focused EditText, while attachBaseContext and getResources pin the font scale and apply AutoSize
 * density.
 */
package com.telnolia.hihealthy.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.NotificationManager;
import com.telnolia.hihealthy.sjjk.home.v.NoticeToast;
import com.telnolia.hihealthy.tools.ActivityListManager;
import com.telnolia.hihealthy.tools.AndroidWorkaround;
import com.telnolia.hihealthy.tools.LanguageUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.jessyan.autosize.AutoSizeCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    /**
     * 当前正在前台的Activity
     */
    public static BaseActivity activity;

    /**
     * Returns the activity that last ran onResume, or null if none has resumed yet or it was destroyed.
     */
    public static BaseActivity getCurrent() {
    	return activity;
    }

    public SVProgressHUD mHud;
    public Context mContext;
    /**
     * Only created when the device reports a navigation bar, so it stays null otherwise and
     * onDestroy checks for that before cleanup.
     */
    private AndroidWorkaround workaround;
    
    // 记录是否已经显示过通知
    private final Set<String> displayedNotificationIds = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lockPortrait();
        setNavigationBarStatusBarTranslucent(this);

        setContentView(R.layout.activity_base);

        // Needed for onNotificationEvent to receive events; onDestroy unregisters it again.
        EventBus.getDefault().register(this);

        mContext = this;
        mHud = new SVProgressHUD(mContext);

        // 将 Activity 添加到管理列表中
        ActivityListManager.addActivity(this);

        applyNavigationBarWorkaround();
        
        // 在onCreate中显示活动通知
        showActiveNotifications();
    }

    public void lockPortrait() {
    	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

    public void applyNavigationBarWorkaround() {
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            workaround = new AndroidWorkaround(findViewById(android.R.id.content));
        }
    }
    
    public boolean isFirstFocus = true;

    /**
     * 初始化数据
     */
    public void init() {}


    /**
     * 获取资源时是否进行AutoSize屏幕密度适配
     */
    public static final ThreadLocal<Boolean> skipAutoSize = new ThreadLocal<Boolean>() {
        // Each thread starts with true, and getResources converts density when the value is TRUE,
        // so conversion happens unless a thread sets it to false.
        @Override
        protected Boolean initialValue() {
            return true;
        }
    };

    /**
     * 设置状态栏透明且底部虚拟键盘为透明
     */
    public static void setNavigationBarStatusBarTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags let content lay out behind the status and navigation bars while keeping
            // insets stable.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            activity.getWindow().getDecorView().setSystemUiVisibility(option);
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);//虚拟按键透明
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);//状态栏透明
        }
        // Runs on every API level; setStatusBarLightMode does its own API 23 check.
        setStatusBarLightMode(activity,true);
    }

    // 设置状态栏为浅色模式（深色文字图标）或取消
    public static void setStatusBarLightMode(Activity activity, boolean darkmode){
        if (Build.VERSION.SDK_INT >= 23) {

            Window window = activity.getWindow();
            // Reads the current flags so that only the light-status-bar bit changes and the layout
            // flags set earlier are kept.
            int decorView = window.getDecorView().getSystemUiVisibility();
            if (darkmode){
                decorView |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }else {
                decorView &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(decorView);
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //点击屏幕，关闭软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A null focus view fails the instanceof check and returns false, so getWindowToken is
            // never reached on null.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        // The event is still dispatched, so the tap reaches its target as well as closing the
        // keyboard.
        return super.dispatchTouchEvent(ev);
    }

    // 判断点击的是否是EditView
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v instanceof EditText)) {
            int[] l = {0, 0};
            // Window coordinates are compared with the event's X and Y using strict bounds, so a
            // touch exactly on an edge counts as outside. For an EditText at left 100 with width
            // 200, x=150 keeps the keyboard and x=300 hides it.
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    // 隐藏键盘
    private void hideKeyboard(IBinder token) {
        // With no window token there is nothing to hide from, so the call is skipped.
        if (token != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // 重设font scale
        Configuration cfg = newBase.getResources().getConfiguration();
        // Setting font scale to 1.0 before building the context makes text ignore the system font
        // size setting.
        cfg.fontScale = 1.0f;
        
        // 应用语言设置
        super.attachBaseContext(LanguageUtils.wrapContext(
                newBase.createConfigurationContext(cfg)));
    }

    private static final String TAG = "BaseActivity";

    // 用于跟踪是否需要显示通知
    private void showActiveNotifications() {
        // onCreate and onResume both call this method, so the id check below skips notices already
        // shown in this instance.
        NotificationManager manager = NotificationManager.getInstance();
        List<NotificationManager.ActiveNotification> activeNotifications = manager.getActiveNotifications();

        Log.d(TAG, "Checking active notifications, count: " + activeNotifications.size());

        for (NotificationManager.ActiveNotification activeNotification : activeNotifications) {
            // 检查这个通知是否已经显示过
            if (!displayedNotificationIds.contains(activeNotification.getId())) {
                Log.d(TAG, "Showing notification: " + activeNotification.getId());
                // 显示通知
                showNotification(activeNotification);

                // 记录已显示的通知
                displayedNotificationIds.add(activeNotification.getId());
            }
        }
    }

    // 显示单个通知
    private void showNotification(NotificationManager.ActiveNotification activeNotification) {
        Log.d(TAG, "Scheduling notification display: type=" + activeNotification.getNotice().getType());

        // 使用post延迟显示，确保UI已经准备好
        getWindow().getDecorView().post(() -> {
            Log.d(TAG, "Displaying notification after UI loaded: " + activeNotification.getId());
            NoticeToast.show(
                    BaseActivity.this,
                    activeNotification.getNotice().getType(),
                    activeNotification.getRemainingTime()
            );
        });
    }

    // 监听通知事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationManager.NotificationEvent event) {
        // 获取对应的活动通知
        NotificationManager.ActiveNotification activeNotification =
                NotificationManager.getInstance().getActiveNotification(event.getNotificationId());

        // 如果找到了对应的通知并且还没有显示过，则显示它
        if (activeNotification != null && !displayedNotificationIds.contains(event.getNotificationId())) {
            // Events whose id has no active notice, or whose notice was already shown here, are
            // ignored. ThreadMode.MAIN keeps the set access on the main thread.
            showNotification(activeNotification);
            displayedNotificationIds.add(event.getNotificationId());
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Set after super.onResume, so getCurrent returns this instance from then on.
        activity = this;

        // 在Activity恢复时检查是否有新的通知需要显示
        showActiveNotifications();
    }

    @Override
    protected void onDestroy() {
        // 将 Activity 从管理列表中移除
        ActivityListManager.removeActivity(this);
        // Another activity may have resumed since, so the static field is only cleared if it still
        // points to this one.
        if (activity == this) {
            activity = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // 清理通知记录
        displayedNotificationIds.clear();
        if (workaround != null) {
            workaround.cleanup();
        }
        // The notice popup is dismissed after the superclass finishes destroying.
        super.onDestroy();

        // 当Activity销毁时，隐藏通知弹框
        NoticeToast.dismiss(this);
    }

    @SuppressLint("RestrictedApi")
	@Override
    public Resources getResources() {
        // TRUE applies the AutoSize global density conversion before the resources are returned;
        // false returns them unconverted.
        if (Boolean.TRUE.equals(skipAutoSize.get())) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources());
        }
        return super.getResources();
    }
}
