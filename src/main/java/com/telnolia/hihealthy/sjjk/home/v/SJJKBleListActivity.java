/*
 * Lists BLE devices gathered by the view model and lets the user pick one to check. Tapping a
 * row's connect button stores that device in the view model and requests its status by name. When
 * a non-null check result arrives, the result and the chosen BleDevice go back to the caller with
 * RESULT_OK and the screen closes; a null result only clears the selection. On destroy the scan is
 * cancelled and a field inside the scanner singleton is cleared by reflection.
 */
package com.telnolia.hihealthy.sjjk.home.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.scan.BleScanPresenter;
import com.clj.fastble.scan.BleScanner;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkbleListBinding;
import com.telnolia.hihealthy.sjjk.home.m.DeviceCheckModel;
import com.telnolia.hihealthy.sjjk.home.vm.SJJKBleViewModel;
import com.telnolia.hihealthy.sjjk.tools.BleDeviceWrapper;
import com.telnolia.hihealthy.tools.ReflectHelper;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Field;

public class SJJKBleListActivity extends BaseActivity {

    ActivitySjjkbleListBinding _binding;

    SJJKBleViewModel _viewModel;

    CommonAdapter<BleDeviceWrapper> _adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkble_list);
        init();
    }

    @Override
    public void init() {
        _viewModel = new ViewModelProvider(this).get(SJJKBleViewModel.class);

        _binding.btnBack.setOnClickListener(v -> finish());

        // Each emitted value is an adapter position to redraw, for example 3 refreshes only the
        // fourth row. _adapter is created further down, but LiveData delivers only once the
        // Activity is started, and by then init has finished.
        _viewModel.getScanResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {

                _adapter.notifyItemChanged(integer);
            }
        });

        _viewModel.getDeviceCheckResult().observe(this, new Observer<DeviceCheckModel>() {
            @Override
            public void onChanged(DeviceCheckModel deviceCheckModel) {
                // A null result leaves nothing to return; clearing the selection lets the user tap
                // another device.
                if (deviceCheckModel == null){
                    _viewModel.setCheckBle(null);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("check", deviceCheckModel);
                // Relies on the device stored by the click handler, which must still be set when
                // the result arrives.
                intent.putExtra("ble", _viewModel.getCheckBle().getBleDevice());
                setResult(RESULT_OK, intent);

                _viewModel.setCheckBle(null);
                finish();
            }
        });

        // The adapter reads the view model's list directly, so positions from getScanResult index
        // into that same list.
        _adapter = new CommonAdapter<BleDeviceWrapper>(mContext, R.layout.adapter_sjjk_ble_list, _viewModel.getBleData()) {
            @Override
            protected void convert(ViewHolder holder, BleDeviceWrapper bleDevice, int position) {
                // Hides the divider above the first row only.
                holder.setVisible(R.id.line, position != 0);

                holder.setText(R.id.text_title, bleDevice.getName());

                holder.setOnClickListener(R.id.btn_connect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        _viewModel.setCheckBle(bleDevice);

                        _viewModel.netGetDeviceStatus(bleDevice.getName());
                    }
                });
            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);

        // Scanning starts only after the adapter is attached, so results have a list to appear in.
        _viewModel.initScan(false, null);
    }

    @Override
    protected void onDestroy() {
        if (BleManager.getInstance()!=null){
            try {
                BleManager.getInstance().cancelScan();
                BleScanner bleScanner = BleScanner.getInstance();
                // Reads the scanner's private presenter by field name; if the lookup or the write
                // below throws, the empty catch swallows it and teardown continues with
                // super.onDestroy.
                BleScanPresenter bleScanPresenter = (BleScanPresenter)  ReflectHelper.getValueByFieldName(bleScanner, "mBleScanPresenter");
                if (bleScanPresenter!= null){
                    Field field = ReflectHelper.getFieldByFieldName(bleScanPresenter, "mBleScanPresenterImp");
                    field.setAccessible(true);
                    // Setting the presenter's mBleScanPresenterImp field to null means the
                    // long-lived scanner no longer reaches the object that was stored there.
                    field.set(bleScanPresenter,null);
                }
            }catch (Exception e){
            }
        }
        super.onDestroy();
    }
}
