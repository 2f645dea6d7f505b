/*
 * Lists the alarm kinds, bound to the shared Config.alarmModel, and opens AlarmSubActivity for the
 * row that is tapped. All seven rows share one click listener, which reads the row's tag as an
 * integer and passes it as the "type" extra. The editor writes its changes into that same shared
 * model, and onResume rebinds it, so the list shows those changes on return.
 */
package com.telnolia.hihealthy.mine.alarm.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityAlarmBinding;
import com.telnolia.hihealthy.mine.alarm.vm.AlarmVM;
import com.telnolia.hihealthy.tools.Tools;

public class AlarmActivity extends BaseActivity {

    ActivityAlarmBinding mBinding;
    AlarmVM mVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_alarm);
        mBinding.setModel(Config.alarmModel);
        TextView textNav=(TextView) mBinding.nav.findViewById(R.id.title);
        textNav.setText("提示模式");

        // Offline is only reported here; the row listener below then ignores every tap while there
        // is no network.
        if(!Tools.isNetworkConnected(mContext))
            Toast.makeText(Config.applicationContext,"网络异常",Toast.LENGTH_SHORT).show();

        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.layout1.setOnClickListener(mOnClickListener);
        mBinding.layout2.setOnClickListener(mOnClickListener);
        mBinding.layout3.setOnClickListener(mOnClickListener);
        mBinding.layout4.setOnClickListener(mOnClickListener);
        mBinding.layout5.setOnClickListener(mOnClickListener);
        mBinding.layout6.setOnClickListener(mOnClickListener);
        mBinding.layout7.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(mBinding!=null)
            mBinding.setModel(Config.alarmModel);
    }

    View.OnClickListener mOnClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no network the tap does nothing, so the editor, which uploads on exit, is not
            // opened.
            if(!Tools.isNetworkConnected(mContext)) return;

            Intent intent=new Intent(mContext,AlarmSubActivity.class);
            // the view's tag holds the alarm type number
            intent.putExtra("type", Integer.valueOf(v.getTag().toString()));
            startActivity(intent);
        }
    };
}
