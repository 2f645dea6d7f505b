/*
 * Hosts the main screen: a four-page ViewPager with a custom bottom tab bar, an event overlay that
 * opens the food, sport and medicine entry screens, and an alarm panel whose views are handed to
 * the base class. The current page index is kept in isBtnEnable. tabClick writes it, and clickMine
 * reads it to re-apply tab styling after the pages are rebuilt. A static instance lets other code
 * reach the live activity. The static needClickMine flag, or an abnormal time check, triggers that
 * rebuild on the next onResume, and a time-zone change triggers it at once.
 */
package com.telnolia.hihealthy.sjjk.home.v;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.databinding.ActivitySjjkhomeBinding;
import com.telnolia.hihealthy.sjjk.base.BaseHomeActivity;
import com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity;
import com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity;
import com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity;
import com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment;
import com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment;
import com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment;
import com.telnolia.hihealthy.sjjk.home.single.v.SJJKSingleFragment;
import com.telnolia.hihealthy.tools.TimeIntegrityChecker;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

public class SJJKHomeActivity extends BaseHomeActivity {

    /**
     * Set by outside code or by onResume's time check, and used only once: onResume clears it
     * before refreshing.
     */
    public static boolean needClickMine = false;

    /**
     * Assigned in initBinding and cleared in onDestroy only while it still points at this object.
     */
    public static SJJKHomeActivity instance;

    ActivitySjjkhomeBinding _binding;

    /**
     * Holds the current page index from 0 to 3, not a boolean; clickMine maps 0 to monitor, 1 to
     * history, 2 to trend and 3 to mine.
     */
    private int isBtnEnable;

    /**
     * Bound to the layout as its click handler object, so each method receives the tapped view.
     */
    public class HomePresenter {

        public void tabClick(View v) {
            // The tapped tab gets the active icon and dark text and is disabled, so tapping it
            // again does nothing; the other tabs are re-enabled.
            _binding.iconMonitor.setImageResource(v == _binding.btnMonitor ? R.mipmap.icon_monitor : R.mipmap.icon_monitor_no);
            _binding.textMonitor.setTextColor(getResources().getColor(v == _binding.btnMonitor ? R.color.textblack2 : R.color.textgray2));
            _binding.btnMonitor.setEnabled(v != _binding.btnMonitor);

            _binding.iconTrend.setImageResource(v == _binding.btnTrend ? R.mipmap.icon_trend : R.mipmap.icon_trend_no);
            _binding.textTrend.setTextColor(getResources().getColor(v == _binding.btnTrend ? R.color.textblack2 : R.color.textgray2));
            _binding.btnTrend.setEnabled(v != _binding.btnTrend);

            _binding.iconHistory.setImageResource(v == _binding.btnHistory ? R.mipmap.icon_history : R.mipmap.icon_history_no);
            _binding.textHistory.setTextColor(getResources().getColor(v == _binding.btnHistory ? R.color.textblack2 : R.color.textgray2));
            _binding.btnHistory.setEnabled(v != _binding.btnHistory);

            _binding.iconMine.setImageResource(v == _binding.btnMine ? R.mipmap.icon_mine : R.mipmap.icon_mine_no);
            _binding.textMine.setTextColor(getResources().getColor(v == _binding.btnMine ? R.color.textblack2 : R.color.textgray2));
            _binding.btnMine.setEnabled(v != _binding.btnMine);

            // Each tab's tag holds 100 plus its page index, so a tag of "102" selects page 2; a
            // missing or non-numeric tag throws here.
            _binding.viewpager.setCurrentItem(Integer.parseInt(v.getTag().toString()) - 100);
            isBtnEnable = Integer.parseInt(v.getTag().toString()) - 100;
        }

        public void eventClick(View v) {
            // Blurs a snapshot of the main layout with radius 25 and a white overlay, then uses it
            // as the overlay background so the screen shows through frosted.
            Bitmap bitmap = Tools.blurWithWhiteOverlay(SJJKHomeActivity.this, _binding.main, 25);
            Drawable drawable = new BitmapDrawable(getResources(), bitmap);
            _binding.layoutEvent.setBackground(drawable);

            _binding.layoutEvent.setVisibility(View.VISIBLE);
        }

        public void closeClick(View v) {
            _binding.layoutEvent.setVisibility(View.GONE);
        }

        public void foodClick(View v) {
            // Each entry action opens its screen and hides the overlay, so the overlay is closed
            // when the user returns.
            startActivity(new Intent(mContext, SJJKFoodAddActivity.class));
            _binding.layoutEvent.setVisibility(View.GONE);
        }

        public void sportClick(View v) {
            startActivity(new Intent(mContext, SJJKSportAddActivity.class));
            _binding.layoutEvent.setVisibility(View.GONE);
        }

        public void medicineClick(View v) {
            startActivity(new Intent(mContext, SJJKMedicineAddActivity.class));
            _binding.layoutEvent.setVisibility(View.GONE);
        }

        public void alarmSureClick(View v) {
            _binding.layoutAlarm.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initBinding() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkhome, null);
        _binding.setPresnter(new HomePresenter());

        // Set as soon as the binding exists, so outside callers can reach refreshAllFragments and
        // clickMine.
        instance = this;
    }

    public void refreshAllFragments() {
        // Throws if called before initSubClass sets the adapter. Because getItemPosition below
        // returns POSITION_NONE, every page counts as changed, and the pager re-instantiates all
        // of them.
        Objects.requireNonNull(_binding.viewpager.getAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void initSubClass() {
        _binding.textTime.setText(Tools.getCurrentDateWithDayOfWeek());

        _viewModel.getLocalNoticeTip();

        // Marks the BLE view model active; onDestroy sets it back to false.
        _bleViewModel.setActivityActive(true);
        _bleViewModel.getDueResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                // On each due signal, device data is fetched again and a dialog with only an
                // acknowledge button tells the user the effective working time has been reached.
                _viewModel.netGetDevice();

                MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .title(mContext.getString(R.string.warm_tips))
                        .titleColorRes(R.color.textblack2)
                        .content(mContext.getString(R.string.reached_effective_working_time))
                        .contentColorRes(R.color.textblack2)
                        .negativeText(mContext.getString(R.string.acknowledge))
                        .negativeColorRes(R.color.textblack2)
                        .show();

                dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            }
        });

        // Page indexes used by tabClick, isBtnEnable and clickMine refer to this order.
        _list.add(new SJJKMonitorFragment());
        _list.add(new SJJKSingleFragment());
        _list.add(new SJJKManyFragment());
        _list.add(new SJJKMineFragment());
        _binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return _list.get(position);
            }

            @Override
            public int getCount() {
                return _list.size();
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }
        });
        // With four pages, a limit of 3 keeps every page alive whichever one is shown.
        _binding.viewpager.setOffscreenPageLimit(3);
    }

    private void connectBle() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

        switch (requestCode) {
            // Only request code 1 is checked. An empty result counts as granted, and a denied
            // first permission shows a short toast through the application context.
            case 1:
                // 请求被中断时 grantResults 为空
                if (grantResults.length == 0 || grantResults[0] == getPackageManager().PERMISSION_GRANTED) {
                    // Permission Granted
                } else {
                    // Permission Denied
                    Toast.makeText(Config.applicationContext, mContext.getString(R.string.permission_reminder), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Despite its name, this restores the tab bar and page for whatever index isBtnEnable holds;
     * for example, 1 highlights history and shows page 1.
     */
    public void clickMine() {
        _binding.iconMonitor.setImageResource(isBtnEnable == 0 ? R.mipmap.icon_monitor : R.mipmap.icon_monitor_no);
        _binding.textMonitor.setTextColor(getResources().getColor(isBtnEnable == 0 ? R.color.textblack2 : R.color.textgray2));
        _binding.btnMonitor.setEnabled(isBtnEnable != 0);

        _binding.iconTrend.setImageResource(isBtnEnable == 2 ? R.mipmap.icon_trend : R.mipmap.icon_trend_no);
        _binding.textTrend.setTextColor(getResources().getColor(isBtnEnable == 2 ? R.color.textblack2 : R.color.textgray2));
        _binding.btnTrend.setEnabled(isBtnEnable != 2);

        _binding.iconHistory.setImageResource(isBtnEnable == 1 ? R.mipmap.icon_history : R.mipmap.icon_history_no);
        _binding.textHistory.setTextColor(getResources().getColor(isBtnEnable == 1 ? R.color.textblack2 : R.color.textgray2));
        _binding.btnHistory.setEnabled(isBtnEnable != 1);

        _binding.iconMine.setImageResource(isBtnEnable == 3 ? R.mipmap.icon_mine : R.mipmap.icon_mine_no);
        _binding.textMine.setTextColor(getResources().getColor(isBtnEnable != 3 ? R.color.textgray2 : R.color.textblack2));
        _binding.btnMine.setEnabled(isBtnEnable != 3);

        _binding.viewpager.setCurrentItem(isBtnEnable);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // An abnormal time check forces the same refresh that needClickMine requests.
        if (TimeIntegrityChecker.check(this).isAbnormal()) {
            needClickMine = true;
        }

        if (needClickMine) {
            needClickMine = false;
            // The pages are rebuilt first, then the remembered tab is selected again over them.
            refreshAllFragments();
            clickMine();
        }
    }

    @Override
    protected void onTimeZoneChanged(String newTimeZoneId) {
        refreshAllFragments();
        clickMine();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        _bleViewModel.setActivityActive(false);
        // Keeps an older activity's late destroy from wiping an instance that a newer activity has
        // already set.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected RelativeLayout getLayoutAlarm() {
        return _binding.layoutAlarm;
    }

    @Override
    protected TextView getTextAlarmDesc() {
        return _binding.textAlarmDesc;
    }

}
