/*
 * Shows the current sensor with its wear period and remaining days, lists the view model's sensor
 * entries in a two-column grid with report links, and lets the user stop the current sensor after
 * a confirmation dialog. The view model's get result drives the screen: 2 greys out the stop
 * button, and any other value calls setData, which refreshes the list and rebuilds the header from
 * SJJKConfig's device. A stop result triggers a new get, so the screen redraws after stopping. The
 * isStop flag links these observers to the stop click.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkdeviceBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKDeviceModel;
import com.telnolia.hihealthy.sjjk.home.mine.vm.SJJKDeviceViewModel;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;
import java.util.Locale;

public class SJJKDeviceActivity extends BaseActivity {

    ActivitySjjkdeviceBinding _binding;

    CommonAdapter<SJJKDeviceModel> _adapter;

    SJJKDeviceViewModel _viewModel;

    /**
     * Stopping is allowed only while this is true; it is cleared when the get result is 2 or when
     * no device is set.
     */
    private boolean isStop = true; // 是否穿戴中

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkdevice);

        init();
    }

    @Override
    public void init() {
        _binding.btnBack.setOnClickListener(v -> finish());

        _viewModel = ViewModelProviders.of(this).get(SJJKDeviceViewModel.class);
        _viewModel.getNetGetResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A result of 2 only greys the button and blocks stopping; the list and the header
                // text are not redrawn.
                if (integer == 2) {
                    _binding.btnStop.setNormalBgColor(Color.parseColor("#F7F8FC"));
                    _binding.btnStop.setNormalTextColor(Color.parseColor("#9E9E9E"));
                    isStop = false;

                } else {
                    isStop = true;
                    setData();
                }
            }
        });

        // Once a stop request returns, the data is fetched again, and the observer above then
        // redraws the screen.
        _viewModel.getNetStopResult().observe(this, integer -> _viewModel.netGet());


        // The adapter is given the view model's data list, and setData's notifyDataSetChanged
        // redraws it after each get.
        _adapter = new CommonAdapter<SJJKDeviceModel>(mContext, R.layout.adapter_sjjk_device_list, _viewModel.getData()) {
            @Override
            protected void convert(ViewHolder holder, final SJJKDeviceModel model, int position) {

                holder.setText(R.id.text_name, model.getSensorNum());
                // Shows the wear and stop timestamps as an "MM.dd - MM.dd" range.
                holder.setText(R.id.text_date, Tools.timeStamp2Date(model.getWearTime(), "MM.dd") + " - " + Tools.timeStamp2Date(model.getStopTime(), "MM.dd"));

                holder.getConvertView().findViewById(R.id.btn_report).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The report screen receives this row's sensor number and the current user
                        // id.
                        Intent intent = new Intent(SJJKDeviceActivity.this, SJJKMyReportActivity.class);
                        intent.putExtra("sensorNum", model.getSensorNum());
                        intent.putExtra("userId", SJJKConfig.getInstance().getUserId());
                        startActivity(intent);
                    }
                });
            }
        };

        _binding.tb.setLayoutManager(new GridLayoutManager(mContext, 2));
        _binding.tb.setAdapter(_adapter);


        _binding.btnStop.setOnClickListener(v -> {

            // The dialog appears only when there is a current device and isStop is set.
            if (SJJKConfig.getInstance().getDevice() == null) {
                return;
            }

            if (!isStop) {
                return;
            }

            MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                    .title(mContext.getString(R.string.warm_tips))
                    .titleColorRes(R.color.textblack2)
                    .content(mContext.getString(R.string.sensor_deactivate_warning))
                    .contentColorRes(R.color.textblack2)
                    .positiveText(mContext.getString(R.string.confirm_stop))
                    .positiveColorRes(R.color.textred3)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            _viewModel.netStop();

                        }
                    })
                    .negativeText(mContext.getString(R.string.cancel))
                    .negativeColorRes(R.color.textblack2)
                    .show();

            // setAllCaps(false) keeps the button labels exactly as written in the string
            // resources.
            dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
            dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
        });

    }

    /**
     * Refreshes the grid, then fills the header from SJJKConfig's device. With no device it shows
     * "not connected", "-.-", hides the remaining days and blocks stopping; with a device it shows
     * the sensor, date range and remaining days.
     */
    private void setData() {

        _adapter.notifyDataSetChanged();


        final SJJKDeviceModel device = SJJKConfig.getInstance().getDevice();
        if (device == null) {

            _binding.btnStop.setNormalBgColor(Color.parseColor("#F7F8FC"));
            _binding.btnStop.setNormalTextColor(Color.parseColor("#9E9E9E"));
            isStop = false;

            _binding.textSensor.setText(mContext.getString(R.string.not_connected));
            _binding.textDate.setText("-.-");
            _binding.textRemain.setVisibility(View.GONE);

        } else {
            isStop = true;

            _binding.textSensor.setText(device.getSensorNum());

            String start = Tools.timeStamp2Date(device.getPolarizationTime(), "MM.dd");
            // The end date is computed from the polarization time and storeDays by
            // Tools.getOldDateStrByDay.
            String stop = Tools.getOldDateStrByDay(new Date(device.getPolarizationTime()), device.getStoreDays(), "MM.dd");
            _binding.textDate.setText(String.format(Locale.CHINA, "%s - %s", start, stop));

            _binding.btnStop.setNormalBgColor(getColor(R.color.textblue2));
            _binding.btnStop.setNormalTextColor(Color.parseColor("#FFFFFF"));

            String date = Tools.getDateStr(new Date(), null);
            String endDate = Tools.getOldDateStrByDay(new Date(SJJKConfig.getInstance().getDevice().getPolarizationTime()), device.getStoreDays(), null);

            // The first element of the date difference between today and the end date is parsed as
            // the remaining day count.
            String[] temp = Tools.getDateDifference(date, endDate, null);

            //剩余天数，最小为0
            int count = Integer.valueOf(temp[0]);
            // For example, a count of -2 shows 0 and a count of 5 shows 5.
            int day = Math.max(count, 0);

            _binding.textRemain.setText(String.format(Locale.CHINA, mContext.getString(R.string.remaining_days1), day));
            _binding.textRemain.setVisibility(View.VISIBLE);
        }

    }


}
