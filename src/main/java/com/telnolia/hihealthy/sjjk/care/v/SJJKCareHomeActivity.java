/*
 * Hosts the care-mode home screen: three fragments (monitor, history, mine) in a ViewPager, a row
 * of tabs that select them, and a draggable floating button whose click opens a dialog to leave
 * care mode. initBinding inflates the layout and wires the presenter and the button, and
 * initSubClass fills the fragment list and the pager adapter. Tab state lives in currentTabTag,
 * whose values 100 to 102 map to pages 0 to 2. tabClick changes it, while clickMine re-applies it
 * after refreshAllFragments rebuilds the pages on a time zone change or when onResume sees an
 * abnormal system clock.
 */
package com.telnolia.hihealthy.sjjk.care.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.databinding.ActivitySjjkcareHomeBinding;
import com.telnolia.hihealthy.sjjk.base.BaseHomeActivity;
import com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment;
import com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment;
import com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.TimeIntegrityChecker;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;
import java.util.Objects;

public class SJJKCareHomeActivity extends BaseHomeActivity {
    /**
     * Public static flag read by onResume: when true it forces a page refresh and a tab re-apply
     * there, and is then reset to false.
     */
    public static boolean needClickMine = false;
    /**
     * Selected tab tag: 100 is monitor, 101 history and 102 mine; subtracting 100 gives the
     * ViewPager page index, so 101 selects page 1.
     */
    private int currentTabTag = 100;
    ActivitySjjkcareHomeBinding _binding;
    /**
     * Static handle to the live activity, set in initBinding and cleared in onDestroy only while
     * it still points at this instance.
     */
    public static SJJKCareHomeActivity instance  = null;

    @Override
    protected void initBinding() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkcare_home, null);
        _binding.setPresenter(new HomePresenter());
        instance = this;
        // The touch listener consumes the gestures it handles, so the click listener below runs
        // only through its performClick call on a short tap.
        setupRoastTouchListener();
        _binding.btnModeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses the dialog; confirming stores the mode change and then
                // leaves through toLogin.
                MaterialDialog mMaterialDialog = new MaterialDialog.Builder(mContext)
                        .content(mContext.getString(R.string.mode_switch_tex))
                        .positiveText(mContext.getString(R.string.confirm))
                        .positiveColorRes(R.color.textblue2)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // 将isCare 的值改为false
                                SharedPreferences prefs=getSharedPreferences("data",MODE_PRIVATE);
                                SharedPreferences.Editor editor=prefs.edit();
                                editor.putBoolean("isCare",false);
                                // apply writes to disk in the background but updates the in-memory
                                // preferences at once, so the activity started next already reads
                                // false.
                                editor.apply();
                                toLogin();
                            }
                        })
                        .negativeText(mContext.getString(R.string.cancel))
                        .negativeColorRes(R.color.textblack)
                        .show();
                // The action buttons exist only after show(), so all-caps is switched off here to
                // keep the button text as written.
                mMaterialDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                mMaterialDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            }
        });
    }

    /**
     * Starts SJJKHomeActivity with CLEAR_TOP, which removes any activities above an existing
     * instance of it in the task; isFastDoubleClick gates only the start, and this activity
     * finishes either way.
     */
    public void toLogin(){
        Intent intent = new Intent(mContext, SJJKHomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!ClickTools.isFastDoubleClick()) {
            startActivity(intent);;
        }
        finish();
    }

    public void refreshAllFragments() {
        // Throws NullPointerException if called before initSubClass sets the adapter; because
        // getItemPosition returns POSITION_NONE, the pager tears down and re-adds every page.
        Objects.requireNonNull(_binding.viewpager.getAdapter()).notifyDataSetChanged();
    }
    @Override
    protected void onTimeZoneChanged(String s) {
        // All pages are rebuilt, then the current tab's highlight and page are re-applied.
        refreshAllFragments();
        clickMine();
    }

    /**
     * 可拖动的模式切换按钮（限制在屏幕内，松手后吸附右边缘）
     */
    private void setupRoastTouchListener() {
        _binding.btnModeSwitch.setOnTouchListener(new View.OnTouchListener() {
            // Offset from the finger to the view's top-left at ACTION_DOWN, added back on each
            // move so the button keeps its grip point instead of jumping its corner under the
            // finger.
            float dX, dY;
            // 记录按下时的原始坐标（用于点击判断）
            float downRawX, downRawY;
            long downTime;

            // 点击判定阈值
            final int CLICK_THRESHOLD = 10; // 移动距离阈值（像素）
            final int CLICK_TIME_THRESHOLD = 200; // 按压时间阈值（毫秒）

            // Screen size and margins are read once, when this listener is created in initBinding.
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            int screenHeight = getResources().getDisplayMetrics().heightPixels;

            // The button may go no higher than 200 dp from the top and no closer than 33 dp to the
            // bottom.
            int topLimit = Tools.dpToPx(mContext,200);
            int bottomLimit = Tools.dpToPx(mContext,33);
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();

                        // 记录按钮初始位置与手指的位置差
                        dX = view.getX() - downRawX;
                        dY = view.getY() - downRawY;
                        downTime = System.currentTimeMillis();
                        // Returning true on DOWN is what keeps MOVE and UP for this gesture coming
                        // to this listener.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        float moveX = event.getRawX();
                        float moveY = event.getRawY();

                        // 计算新位置
                        float targetX = moveX + dX;
                        float targetY = moveY + dY;
                        // 边界控制（不超出屏幕）
                        float minX = 0; // 不超出左边
                        float maxX = screenWidth - view.getWidth(); // 不超出右边
                        float minY = topLimit; // 不超出顶部
                        float maxY = screenHeight - view.getHeight() - bottomLimit; // 不超出底部

                        // Clamp example: screen width 1080 px and button width 150 px give maxX
                        // 930, so a target of 1000 becomes 930 and a target of -20 becomes 0.
                        float newX = Math.max(minX, Math.min(targetX, maxX));
                        float newY = Math.max(minY, Math.min(targetY, maxY));

                        view.setX(newX);
                        view.setY(newY);
                        return true;

                    case MotionEvent.ACTION_UP:
                        float upX = event.getRawX();
                        float upY = event.getRawY();
                        long elapsedTime = System.currentTimeMillis() - downTime;

                        // 计算位移距离
                        float deltaX = Math.abs(upX - downRawX);
                        float deltaY = Math.abs(upY - downRawY);

                        // 判断是否是有效点击
                        if (deltaX < CLICK_THRESHOLD &&
                                deltaY < CLICK_THRESHOLD &&
                                elapsedTime < CLICK_TIME_THRESHOLD) {
                            // A tap must stay under 10 px on both axes and last under 200 ms; 4 px
                            // of drift in 150 ms clicks, while 4 px in 250 ms counts as a drag and
                            // snaps instead.
                            view.performClick(); // 触发点击事件
                        } else {
                            // 拖动结束时实现回弹逻辑
                            float finalEdgeX = screenWidth - view.getWidth(); // 直接吸附右边缘
                            // Only x is animated, so the dragged y position stays and the button
                            // slides over 300 ms from where it was released to the right edge.
                            view.animate()
                                    .x(finalEdgeX)
                                    .setDuration(300)
                                    .start();
                        }
                        return true;
                }
                // Other actions such as ACTION_CANCEL are not consumed and leave the button where
                // the last move put it.
                return false;
            }
        });
    }


    @Override
    protected void initSubClass() {
        // Paired with setActivityActive(false) in onDestroy.
        _bleViewModel.setActivityActive(true);
        // The order added fixes the page order: monitor 0, history 1, mine 2, matching tags 100 to
        // 102.
        _list.add(new SJJKCareMonitorFragment());
        _list.add(new SJJKCareHistoryFragment());
        _list.add(new SJJKCareMineFragment());

        FragmentManager fm  = getSupportFragmentManager();
        FragmentPagerAdapter fMadapter = new FragmentPagerAdapter(fm) {
            @Override

            public Fragment getItem(int i) {
                return _list.get(i);
            }

            @Override
            public int getCount() {
                return _list.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;  // 强制刷新所有项，每次更新后执行。
            }

        };
        _binding.viewpager.setAdapter(fMadapter);
        // With three pages, a limit of 2 keeps every fragment alive whichever page is showing.
        _binding.viewpager.setOffscreenPageLimit(2);
    }
    /**
     * Unlike tabClick, this leaves currentTabTag as it is and re-applies the highlight and page
     * for the tag already selected, which is needed after refreshAllFragments rebuilds the pages.
     */
    public void clickMine() {
        updateTab(currentTabTag == 100, _binding.iconMonitor, _binding.textMonitor,
                R.mipmap.icon_monitor, R.mipmap.icon_monitor_no);
        updateTab(currentTabTag == 101, _binding.iconHistory, _binding.textHistory,
                R.mipmap.icon_history, R.mipmap.icon_history_no);
        updateTab(currentTabTag == 102, _binding.iconMine, _binding.textMine,
                R.mipmap.icon_mine, R.mipmap.icon_mine_no);

        _binding.viewpager.setCurrentItem(currentTabTag - 100);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 进入此页时，判断系统时间是否异常
        if( TimeIntegrityChecker.check(this).isAbnormal() ) {
            needClickMine = true;
        }
        // The flag is cleared before refreshing so one request causes one refresh; an abnormal
        // clock sets it again on every resume.
        if (needClickMine) {
            needClickMine = false;

            // 调用方法刷新数据
            refreshAllFragments();
            clickMine();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        _bleViewModel.setActivityActive(false);

        // 释放静态引用
        if (instance == this) {
            // The identity check keeps a newer instance, already stored by its own initBinding,
            // from being cleared when an older one is destroyed.
            instance = null;
        }

    }
    @Override
    protected void onUserResultChanged(Integer userResult){
        // Only logs the result; this screen takes no other action on it.
        Log.i("============", userResult+"");
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {}

    public class HomePresenter {
        public void alarmSureClick(View view) {
            _binding.layoutAlarm.setVisibility(View.GONE);
        }
        public void tabClick(View view) {
            // Tags "100" to "102" map to pages 0 to 2, so "102" highlights the mine tab and shows
            // page 2; a non-numeric tag throws NumberFormatException.
            int tag = Integer.parseInt(view.getTag().toString());
            if (tag == currentTabTag) {
                // Tapping the tab that is already selected does nothing.
                return;
            }
            currentTabTag = tag;

            updateTab(tag == 100, _binding.iconMonitor, _binding.textMonitor,
                    R.mipmap.icon_monitor, R.mipmap.icon_monitor_no);
            updateTab(tag == 101, _binding.iconHistory, _binding.textHistory,
                    R.mipmap.icon_history, R.mipmap.icon_history_no);
            updateTab(tag == 102, _binding.iconMine, _binding.textMine,
                    R.mipmap.icon_mine, R.mipmap.icon_mine_no);

            _binding.viewpager.setCurrentItem(tag - 100);
        }
    }
    private void updateTab(boolean selected, ImageView icon, TextView text,
                           int activeRes, int inactiveRes) {
        // The selected tab gets the active icon and textblack2 text, and the others get the
        // inactive icon and textgray2.
        icon.setImageResource(selected ? activeRes : inactiveRes);
        text.setTextColor(ContextCompat.getColor(this,
                selected ? R.color.textblack2 : R.color.textgray2));
    }


    @Override
    protected RelativeLayout getLayoutAlarm() {
        // Hands the alarm banner views to BaseHomeActivity; alarmSureClick hides this same layout.
        return _binding.layoutAlarm;
    }

    @Override
    protected TextView getTextAlarmDesc() {
        return _binding.textAlarmDesc;
    }


}
