/*
 * Shows a short blood-glucose alert as a small floating window attached to a given Activity's
 * window, and removes it after a delay or on demand. show inflates the layout and picks text, icon
 * and color by alert type. It then adds the view through a WindowManager kept in a static field,
 * records an Activity-to-View pair in a shared static map and schedules a removal task on a
 * main-thread Handler. The task is stored as a view tag, so dismiss and dismissAll can cancel it
 * before they remove views themselves. Both of those methods post their work to the main thread
 * and do nothing until show has run once.
 */
package com.telnolia.hihealthy.sjjk.home.v;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NoticeToast {

    /**
     * Reassigned on every show call and reused by all removal paths; it stays null until the first
     * show, which is why dismiss and dismissAll return early on null.
     */
    private static WindowManager windowManager;

    // 记录每个 Activity 对应的视图（弱引用防止泄漏）
    private static final Map<WeakReference<Activity>, WeakReference<View>> activityViews = new HashMap<>();

    // 主线程 Handler
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 显示一个只属于当前 Activity 的浮窗 Toast
     *
     * @param activity 当前 Activity（必须传入，用于获取 context 和 token）
     * @param type     类型：1-血糖极低, 2-血糖偏低, 3-血糖偏高, 4-血糖极高
     * @param duration 显示时长（毫秒）
     */
    public static void show(final Activity activity, int type, long duration) {
        // Precondition: activity must be non-null, or this first dereference throws.
        Context appContext = activity.getApplicationContext();
        windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);

        // Inflated with a null parent because the WindowManager, not a view hierarchy, becomes its
        // parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.toast_notice, null);

        SJJKConfig config = SJJKConfig.getInstance();
        // Each label embeds a threshold from the config; for example, type 2 yields the
        // low-glucose text followed by "(≤", the notice TBR, the unit and ")".
        String[] texts = new String[]{
                StringsUtil.getString(R.string.blood_sugar_very_low) + "(<" + config.getTbr2() + config.getUnit() + ")",
                StringsUtil.getString(R.string.blood_sugar_low) + "(≤" + config.getNoticeTbr() + config.getUnit() + ")",
                StringsUtil.getString(R.string.blood_sugar_high) + "(≥" + config.getNoticeTar() + config.getUnit() + ")",
                StringsUtil.getString(R.string.blood_sugar_very_high) + "(>" + config.getTar2() + config.getUnit() + ")"
        };
        int[] typeDrawables = new int[]{
                R.mipmap.sjjk_icon_notice_low,
                R.mipmap.sjjk_icon_notice_low,
                R.mipmap.sjjk_icon_notice_high,
                R.mipmap.sjjk_icon_notice_high};
        int[] textColors = new int[]{
                R.color.color_red3,
                R.color.color_red3,
                R.color.textorange,
                R.color.textorange};

        TextView tv = view.findViewById(R.id.text_desc);
        ImageView iv = view.findViewById(R.id.img_type);

        // All three arrays are indexed by type minus one, so type must be 1 to 4; any other value
        // throws ArrayIndexOutOfBoundsException here.
        iv.setImageResource(typeDrawables[type - 1]);
        tv.setText(texts[type - 1]);
        tv.setTextColor(appContext.getResources().getColor(textColors[type - 1]));

        // 尺寸与位置参数
        float density = appContext.getResources().getDisplayMetrics().density;
        int width = WindowManager.LayoutParams.WRAP_CONTENT;
        // Converted from dp to pixels, so at density 3.0 the height is 72 px and the top offset
        // below is 96 px.
        int height = (int) (24 * density);
        int yOffset = (int) (32 * density); // 距离顶部 32dp

        int windowType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL; // Android 8.0+
        } else {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL; // Android 7.1 及以下
        }

        // Panel types are sub-windows, so the params need the Activity window's token. If the
        // decor view is not yet attached, that token is null, and addView throws into the catch
        // below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                width,
                height,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT
        );

        // 关键：指定 Token 为当前 Activity 的窗口 Token
        params.token = activity.getWindow().getDecorView().getWindowToken();
        // With top-centre gravity, y acts as a downward offset from the top edge.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.y = yOffset;

        // 使用弱引用包装 Activity 和 View
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        WeakReference<View> viewRef = new WeakReference<>(view);

        // 记录映射
        activityViews.put(activityRef, viewRef);

        // 创建取消任务
        Runnable dismissTask = () -> {
            // The view may already be gone if dismiss or dismissAll ran first; then only the map
            // entry is dropped.
            View v = viewRef.get();
            if (v != null) {
                try {
                    windowManager.removeViewImmediate(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            activityViews.remove(activityRef);
        };

        // 保存取消任务，供 dismiss() 使用
        view.setTag(R.id.tag_dismiss_runnable, dismissTask);

        // Scheduled before addView, so the tag already holds a live task when dismiss looks it up;
        // if addView fails, the catch cancels it.
        mainHandler.postDelayed(dismissTask, duration);

        try {
            windowManager.addView(view, params);
        } catch (Exception e) {
            e.printStackTrace();
            // 添加失败时清理引用
            mainHandler.removeCallbacks(dismissTask);
            // The entry is dropped on failure so later dismiss calls find nothing for a window
            // that was never shown.
            activityViews.remove(activityRef);
        }
    }

    /**
     * 手动关闭指定 Activity 的浮窗
     */
    public static void dismiss(final Activity activity) {
        if (activity == null || windowManager == null) return;

        // Runs later on the main thread, so a dismiss issued right after show still sees the entry
        // show recorded. Entries are removed through the iterator, which avoids
        // ConcurrentModificationException while walking the map.
        mainHandler.post(() -> {
            Iterator<Map.Entry<WeakReference<Activity>, WeakReference<View>>> iterator =
                    activityViews.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<WeakReference<Activity>, WeakReference<View>> entry = iterator.next();
                Activity a = entry.getKey().get();
                View v = entry.getValue().get();

                // Matches by instance; an entry whose Activity was collected yields null and never
                // matches. Every entry for this Activity is handled, since repeated show calls can
                // leave several.
                if (a == activity) {
                    // 找到目标 Activity 的浮窗
                    if (v != null) {
                        // 移除 Runnable
                        Runnable dismissTask = (Runnable) v.getTag(R.id.tag_dismiss_runnable);
                        if (dismissTask != null) {
                            // Cancelling first keeps the delayed task from trying again on a view
                            // that is removed here.
                            mainHandler.removeCallbacks(dismissTask);
                        }
                        try {
                            windowManager.removeViewImmediate(v);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // 清理引用
                    iterator.remove();
                }
            }
        });
    }

    /**
     * 关闭所有浮窗
     */
    public static void dismissAll() {
        if (windowManager == null) return;

        mainHandler.post(() -> {
            // Entries whose view was collected are skipped, but the clear below still drops them.
            for (WeakReference<View> ref : activityViews.values()) {
                View v = ref.get();
                if (v != null) {
                    Runnable dismissTask = (Runnable) v.getTag(R.id.tag_dismiss_runnable);
                    if (dismissTask != null) {
                        mainHandler.removeCallbacks(dismissTask);
                    }
                    try {
                        windowManager.removeViewImmediate(v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            activityViews.clear();
        });
    }
}
