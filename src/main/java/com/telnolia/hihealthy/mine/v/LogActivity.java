/*
 * Shows the log records held by LogVM in a list, one line per DBLogGluModel. Each line shows
 * getGluId, getRealTime, getTime and getValues separated by spaces. A status value from LogVM
 * decides between a no-data notice and refreshing the list.
 */
package com.telnolia.hihealthy.mine.v;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.DB.DBLogGluModel;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityLogBinding;
import com.telnolia.hihealthy.mine.vm.LogVM;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 日志
 */

public class LogActivity extends BaseActivity {

    ActivityLogBinding _binding;
    LogVM _vm;
    CommonAdapter _commonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_log);
        TextView title = _binding.main.findViewById(R.id.title);
        title.setText("日志");
        // Scoped to this activity, so the same LogVM and its data survive configuration changes.
        _vm = ViewModelProviders.of(this).get(LogVM.class);
        _vm.getStatus().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The observer is registered before the adapter exists; this works because
                // LiveData delivers only once the activity is started, after init has finished. A
                // status of 0 shows a no-data notice through mHud, and any other value refreshes
                // the adapter.
                if (integer == 0) {
                    mHud.showErrorWithStatus("没有数据");
                } else {
                    _commonAdapter.notifyDataSetChanged();
                }
            }
        });

        _binding.main.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter wraps the list returned by getData, so LogVM must fill that same list
        // instance for the refresh to show rows.
        _commonAdapter = new CommonAdapter<DBLogGluModel>(mContext, R.layout.adapter_control_list, _vm.getData()) {
            @Override
            protected void convert(ViewHolder holder, DBLogGluModel model, int position) {
                // Only the title view is set; the content view of adapter_control_list keeps its
                // layout value.
                holder.setText(R.id.title, String.format("%s %s %s %s", model.getGluId(), model.getRealTime(), model.getTime(), model.getValues()));
            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_commonAdapter);
    }
}
