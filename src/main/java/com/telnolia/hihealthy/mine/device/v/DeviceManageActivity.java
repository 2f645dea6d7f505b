/*
 * Shows the user's devices. init inflates the layout, wires the back button, gets DeviceManageVM,
 * starts its netGet request, observes its getTag signal, wires the stop button and builds the list
 * adapter over the view model's list. Each getTag change refreshes the list. When the view model
 * holds a current device, the same change fills the current-device panel with its sensor number,
 * wear start and upload times, and the days of wear left. The stop button hands that current
 * device to DeviceStopActivity.
 */
package com.telnolia.hihealthy.mine.device.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityDeviceManageBinding;
import com.telnolia.hihealthy.mine.device.m.DeviceModel;
import com.telnolia.hihealthy.mine.device.vm.DeviceManageVM;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.Tools;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Date;

//设备管理
public class DeviceManageActivity extends BaseActivity {

    ActivityDeviceManageBinding mBinding;
    DeviceManageVM mVM;
    CommonAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_manage);
        ((TextView) mBinding.nav.findViewById(R.id.title)).setText("设备管理");
        mBinding.nav.findViewById(R.id.nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mVM = ViewModelProviders.of(this).get(DeviceManageVM.class);
        mVM.netGet();
        // LiveData calls this observer only once the activity is started, after init has returned,
        // so mAdapter from initTb is already set when it first runs.
        mVM.getGetTag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The empty view shows only when the tag is 0 and there is no current device. A
                // current device keeps the screen non-empty even with an empty list.
                mBinding.layoutEmpty.setVisibility(integer == 0 && mVM.getcModel() == null ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                if (mVM.getcModel() != null) {
                    mBinding.textSensor.setText(mVM.getcModel().getSensor_num());
                    String dateStr = mVM.getcModel().getWear_time();
                    // store_days is turned into minutes (14 days gives 20160) and applied with the
                    // wear start through Tools.getOldDateStrByMin. The result is the date that the
                    // remaining days are counted against.
                    String storeDateStr = Tools.getOldDateStrByMin(Tools.getDateFromStr(dateStr, "yyyy-MM-dd HH:mm"), Config.user.store_days * 1440, "yyyy-MM-dd HH:mm");

                    String dateStrEnd = Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm");
                    String[] differenceStr = Tools.getDateDifference(dateStrEnd, storeDateStr, "yyyy-MM-dd HH:mm");
                    // The first element of the difference is read as the day count, and a negative
                    // count is shown as 0.
                    int days = Integer.valueOf(differenceStr[0]);
                    String text = "设备佩戴剩余" + (days < 0 ? 0 : days) + "天";
                    SpannableStringBuilder builder = new SpannableStringBuilder(text);
                    // The number is enlarged between "余" and "天". For "设备佩戴剩余5天", "余" is at index
                    // 5, so chars 0 to 6 get 12sp, 6 to 7 (the "5") gets 22sp, and 7 to 8 gets
                    // 12sp.
                    builder.setSpan(new AbsoluteSizeSpan(Tools.spTopx(mContext, 12)), 0, text.indexOf("余") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(Tools.spTopx(mContext, 22)), text.indexOf("余") + 1, text.indexOf("天"), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new AbsoluteSizeSpan(Tools.spTopx(mContext, 12)), text.indexOf("天"), text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mBinding.textDays.setText(builder);
                    mBinding.textStart.setText("佩戴开始时间：" + mVM.getcModel().getWear_time());
                    // A device that has never uploaded shows "未上传" instead of a time.
                    mBinding.textEnd.setText("数据更新时间：" + (mVM.getcModel().getUpload_time() == null ? "未上传" : mVM.getcModel().getUpload_time()));
                    mBinding.layoutStop.setVisibility(mVM.getcModel() != null ? View.VISIBLE : View.GONE);
                }
            }
        });

        mBinding.btnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when ClickTools reports a fast repeat tap, so one press opens one
                // stop screen.
                if (ClickTools.isFastDoubleClick()) return;
                Intent intent = new Intent(mContext, DeviceStopActivity.class);
                // DeviceStopActivity reads this extra back with getSerializableExtra and needs it
                // to be present.
                intent.putExtra("model", mVM.getcModel());
                startActivity(intent);
            }
        });

        initTb();
    }

    private void initTb() {
        // The adapter draws the list object returned by getmData, so it shows whatever that list
        // holds each time notifyDataSetChanged runs.
        mAdapter = new CommonAdapter<DeviceModel>(mContext, R.layout.adapter_device_list, mVM.getmData()) {
            @Override
            protected void convert(ViewHolder holder, DeviceModel model, int position) {
                // Positions start at 0, so the first row is labelled "设备1".
                holder.setText(R.id.text_launcher, "设备" + (position + 1));
                holder.setText(R.id.text_sensor, model.getSensor_num());
                holder.setText(R.id.text_start, "佩戴开始时间：" + model.getWear_time());
                // A status of 1 labels the time as the data update time, and any other status
                // labels it as the wear end time. A null upload time shows nothing after the
                // label.
                holder.setText(R.id.text_end, (model.getStatus() == 1 ? "数据更新时间：" : "佩戴结束时间：") + (model.getUpload_time() == null ? "" : model.getUpload_time()));
            }
        };
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);
    }
}
