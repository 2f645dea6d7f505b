/*
 * Edits the single alarm setting chosen by the integer "type" extra (1 urgency_glu, 2 low_glu, 3
 * high_glu, 4 fast_rise_glu, 5 fast_fall_glu, 6 lose_bluetooth) and uploads it. initUI copies the
 * matching Config.alarmModel entry into a local AlarmSubModel, which the layout displays. It also
 * hides the rows that type doesn't use and wires the switch. Picker and switch callbacks write
 * each change into both the local copy and the shared entry. Leaving through the nav bar or the
 * back key sends the shared entry, not the local copy, with NetApi.updateAlarm.
 */
package com.telnolia.hihealthy.mine.alarm.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityAlarmSubBinding;
import com.telnolia.hihealthy.message.AlarmUpdateMessage;
import com.telnolia.hihealthy.mine.alarm.m.AlarmMessage;
import com.telnolia.hihealthy.mine.alarm.m.AlarmSubModel;
import com.telnolia.hihealthy.tools.NetApi;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlarmSubActivity extends BaseActivity {
    /**
     * Set from the intent in initUI; 0 when the extra is absent, and then no type branch anywhere
     * matches.
     */
    int mType;
    ActivityAlarmSubBinding mBinding;
    /**
     * A separate object from the Config entry, so a change must also be written into Config for it
     * to reach the upload.
     */
    AlarmSubModel mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding=DataBindingUtil.setContentView(this, R.layout.activity_alarm_sub);
        mBinding.nav.findViewById(R.id.nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payload carries alarm_key, naming the entry, and alarm_value, the entry's
                // fields as a JSON object. For any mType outside 1 to 6 both keys are left out and
                // an empty object is sent.
                JSONObject data=new JSONObject();
                if(mType==1) {
                    data.put("alarm_key", "urgency_glu");
                    data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getUrgency_glu()));
                }
                else if(mType==2) {
                    data.put("alarm_key", "low_glu");
                    data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getLow_glu()));
                }
                else if(mType==3) {
                    data.put("alarm_key", "high_glu");
                    data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getHigh_glu()));
                }
                else if(mType==4) {
                    data.put("alarm_key", "fast_rise_glu");
                    data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getFast_rise_glu()));
                }
                else if(mType==5) {
                    data.put("alarm_key", "fast_fall_glu");
                    data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getFast_fall_glu()));
                }
                else if(mType==6){
                    data.put("alarm_key", "lose_bluetooth");
                    data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getLose_bluetooth()));
                }
                // Subscribers are told before the upload call is made, and before the screen
                // closes.
                EventBus.getDefault().post(new AlarmMessage());

                NetApi.updateAlarm(data);

                finish();
            }
        });
        // mType is read inside initUI, but the nav listener reads it only when tapped, so
        // registering the listener first is harmless.
        initUI();
    }

    private void initUI(){
        TextView textNav=(TextView) mBinding.nav.findViewById(R.id.title);
        Intent intent=getIntent();
        mType=intent.getIntExtra("type",0);
        // layout2 opens the threshold or rate picker and layout3 the interval picker; both
        // listeners ignore taps while status is 0.
        mBinding.layout2.setOnClickListener(mValueClickListener);
        mBinding.layout3.setOnClickListener(mIntervalClickListener);
        // Fallback used when mType matches no branch, so the status check at the end of this
        // method still has an object to read.
        mModel=new AlarmSubModel();
        if(mType==1) {
            textNav.setText("紧急低血糖提示");
            // Type 1 hides layout1 and layout2 and never attaches the switch listener, so only its
            // interval (layout3) can be changed here.
            mBinding.layout1.setVisibility(View.GONE);
            mBinding.layout2.setVisibility(View.GONE);
            // The Config entry is converted to a JSONObject and read back as a new AlarmSubModel,
            // with fields matched by name.
            mModel= JSON.toJavaObject((JSONObject) JSONObject.toJSON(Config.alarmModel.getUrgency_glu()),AlarmSubModel.class);
            mBinding.setModel(mModel);

        }
        else if(mType==2) {
            textNav.setText("低血糖提示");
            mBinding.textTitle1.setText("低血糖提示");
            mBinding.textTitle2.setText("最低血糖阀值");
            mModel= JSON.toJavaObject((JSONObject) JSONObject.toJSON(Config.alarmModel.getLow_glu()), AlarmSubModel.class);
            // The unit is set on the local copy for display only; the Config entry that gets
            // uploaded is not touched.
            mModel.unit="mmol/L";
            mBinding.setModel(mModel);
            // setChecked runs before the listener is attached, so showing the stored state does
            // not write back into Config.
            mBinding.switchBtn.setChecked(mModel.status==1);
            mBinding.switchBtn.setOnCheckedChangeListener(mChangeListener);
        }
        else if(mType==3) {
            textNav.setText("高血糖提示");
            mBinding.textTitle1.setText("高血糖提示");
            mBinding.textTitle2.setText("最高血糖阀值");
            mModel= JSON.toJavaObject((JSONObject) JSONObject.toJSON(Config.alarmModel.getHigh_glu()), AlarmSubModel.class);
            mModel.unit="mmol/L";
            mBinding.setModel(mModel);
            mBinding.switchBtn.setChecked(mModel.status==1);
            mBinding.switchBtn.setOnCheckedChangeListener(mChangeListener);
        }
        else if(mType==4) {
            textNav.setText("血糖快速升高提示");
            mBinding.textTitle1.setText("血糖快速升高提示");
            mBinding.textTitle2.setText("上升速度");
            // Rate alarms have no repeat interval, so their interval row is hidden.
            mBinding.layout3.setVisibility(View.GONE);
            mModel= JSON.toJavaObject((JSONObject) JSONObject.toJSON(Config.alarmModel.getFast_rise_glu()), AlarmSubModel.class);
            mModel.unit="mmol/L/min";
            mBinding.setModel(mModel);
            mBinding.switchBtn.setChecked(mModel.status==1);
            mBinding.switchBtn.setOnCheckedChangeListener(mChangeListener);

        }
        else if(mType==5) {
            textNav.setText("血糖快速降低提示");
            mBinding.textTitle1.setText("血糖快速降低提示");
            mBinding.textTitle2.setText("降低速度");
            mBinding.layout3.setVisibility(View.GONE);
            mModel= JSON.toJavaObject((JSONObject) JSONObject.toJSON(Config.alarmModel.getFast_fall_glu()), AlarmSubModel.class);
            mModel.unit="mmol/L/min";
            mBinding.setModel(mModel);
            mBinding.switchBtn.setChecked(mModel.status==1);
            mBinding.switchBtn.setOnCheckedChangeListener(mChangeListener);
        }
        else if(mType==6){
            textNav.setText("信号丢失提示");
            mBinding.textTitle1.setText("信号丢失提示");
            // Signal loss keeps only its on/off switch; it has neither a value row nor an interval
            // row.
            mBinding.layout2.setVisibility(View.GONE);
            mBinding.layout3.setVisibility(View.GONE);
            mModel= JSON.toJavaObject((JSONObject) JSONObject.toJSON(Config.alarmModel.getLose_bluetooth()),AlarmSubModel.class);
            mBinding.setModel(mModel);
            mBinding.switchBtn.setChecked(mModel.status==1);
            mBinding.switchBtn.setOnCheckedChangeListener(mChangeListener);
        }
        // While the alarm is off, the arrows on the value and interval rows are hidden;
        // mChangeListener shows them again when it is switched on.
        if(mModel.status==0){
            mBinding.iconNext2.setVisibility(View.GONE);
            mBinding.iconNext3.setVisibility(View.GONE);
        }
    }

    private void showIntervalPickerView(){
        // options1 is an index into this list, so choosing the second entry stores 20.
        final List<Integer> items=new ArrayList<>(Arrays.asList(10,20,30));
        final OptionsPickerView pickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only types 1 to 3 keep layout3 visible, so only they can reach this picker.
                if(mType==1) {
                    mModel.interval = items.get(options1);
                    Config.alarmModel.getUrgency_glu().setInterval(mModel.interval);
                    mBinding.setModel(mModel);
                }
                else if(mType==2){
                    mModel.interval=items.get(options1);
                    Config.alarmModel.getLow_glu().setInterval(mModel.interval);
                    mBinding.setModel(mModel);
                }
                else if(mType==3){
                    mModel.interval=items.get(options1);
                    Config.alarmModel.getHigh_glu().setInterval(mModel.interval);
                    mBinding.setModel(mModel);
                }
                // This message carries mType, while the low and high value pickers post 0.
                EventBus.getDefault().post(new AlarmUpdateMessage(mType));
            }
        }).build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    private void showLowPickerView(){
        // Builds 13 choices, "3.1" to "3.9" and then "4.1" to "4.4"; "3.0" and "4.0" are not
        // offered.
        final List<String> items=new ArrayList<>();
        for(int i=1;i<10;i++)
            items.add("3."+i);
        for(int i=1;i<5;i++)
            items.add("4."+i);
        final OptionsPickerView pickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Stored as text, so index 10 gives "4.2".
                mModel.value=items.get(options1);
                Config.alarmModel.getLow_glu().setValue(mModel.value);
                mBinding.setModel(mModel);
                EventBus.getDefault().post(new AlarmUpdateMessage(0));
            }
        }).build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    private void showHighPickerView(){
        // The first column holds the whole part with its dot, "7." to "24.", and the second column
        // holds the tenths digit, 0 to 9.
        final List<String> integers=new ArrayList<>();
        for(int i=7;i<25;i++)
            integers.add(i+".");
        final List<String> decimals=new ArrayList<>();
        for(int i=0;i<10;i++)
            decimals.add(String.valueOf(i));
        final OptionsPickerView pickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The two columns are joined: index 3 and index 5 give "10." + "5" = "10.5", so
                // the range is 7.0 to 24.9.
                mModel.value=integers.get(options1)+decimals.get(options2);
                Config.alarmModel.getHigh_glu().setValue(mModel.value);
                mBinding.setModel(mModel);
                EventBus.getDefault().post(new AlarmUpdateMessage(0));
            }
        }).setSelectOptions(0,0,0).build();
        pickerView.setNPicker(integers,decimals,null);
        pickerView.show();
    }

    private void showFastPickerView(){
        // Two rates only; initUI shows them in mmol/L/min.
        final List<String> items=new ArrayList<>(Arrays.asList("0.1","0.2"));
        final OptionsPickerView pickerView=new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Unlike the interval, low and high pickers, this one posts no AlarmUpdateMessage.
                if(mType==4) {
                    mModel.value = items.get(options1);
                    Config.alarmModel.getFast_rise_glu().setValue(mModel.value);
                    mBinding.setModel(mModel);
                }
                else if(mType==5){
                    mModel.value=items.get(options1);
                    Config.alarmModel.getFast_fall_glu().setValue(mModel.value);
                    mBinding.setModel(mModel);
                }
            }
        }).build();
        pickerView.setPicker(items);
        pickerView.show();
    }

    View.OnClickListener mValueClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A 0 status blocks editing until the switch turns the alarm on; type 1 has no switch
            // here, so its stored status decides.
            if(mModel.status==0) return;
            // Types 1 and 6 hide layout2, so no picker exists for them.
            if(mType==2)
                showLowPickerView();
            else if(mType==3)
                showHighPickerView();
            else if(mType==4||mType==5)
                showFastPickerView();
        }
    };

    View.OnClickListener mIntervalClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(mModel.status==0) return;
            showIntervalPickerView();
        }
    };

    SwitchButton.OnCheckedChangeListener mChangeListener=new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            // Updating the local copy lets the status checks in both click listeners follow the
            // switch at once.
            mModel.status=isChecked?1:0;
            mBinding.iconNext2.setVisibility(isChecked?View.VISIBLE:View.GONE);
            mBinding.iconNext3.setVisibility(isChecked?View.VISIBLE:View.GONE);
            // There is no type 1 branch; that type never gets this listener attached.
            if(mType==2)
                Config.alarmModel.getLow_glu().setStatus(isChecked?1:0);
            else if(mType==3)
                Config.alarmModel.getHigh_glu().setStatus(isChecked?1:0);
            else if(mType==4)
                Config.alarmModel.getFast_rise_glu().setStatus(isChecked?1:0);
            else if(mType==5)
                Config.alarmModel.getFast_fall_glu().setStatus(isChecked?1:0);
            else if(mType==6)
                Config.alarmModel.getLose_bluetooth().setStatus(isChecked?1:0);
        }
    };

    @Override
    public void onBackPressed() {
        // Builds the same payload as the nav tap, but posts no AlarmMessage; the upload is started
        // before super.onBackPressed closes the screen.
        JSONObject data=new JSONObject();
        if(mType==1) {
            data.put("alarm_key", "urgency_glu");
            data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getUrgency_glu()));
        }
        else if(mType==2) {
            data.put("alarm_key", "low_glu");
            data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getLow_glu()));
        }
        else if(mType==3) {
            data.put("alarm_key", "high_glu");
            data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getHigh_glu()));
        }
        else if(mType==4) {
            data.put("alarm_key", "fast_rise_glu");
            data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getFast_rise_glu()));
        }
        else if(mType==5) {
            data.put("alarm_key", "fast_fall_glu");
            data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getFast_fall_glu()));
        }
        else if(mType==6){
            data.put("alarm_key", "lose_bluetooth");
            data.put("alarm_value", JSONObject.toJSON(Config.alarmModel.getLose_bluetooth()));
        }
        NetApi.updateAlarm(data);
        super.onBackPressed();
    }
}
