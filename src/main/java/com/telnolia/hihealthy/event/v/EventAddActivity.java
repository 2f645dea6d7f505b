/*
 * Adds or edits one event record (food, medicine or sport, as chosen by Config.eventSelType) that
 * arrives as a serialized EventModel in the "model" extra. init binds the layout, hands the model
 * to EventAddVM, and wires the save, delete, time picker, mood and description controls. Save
 * checks the amount, then the time, then the mood, and calls the view model's update or add. The
 * view model's net tag LiveData is observed, so each network result either posts an EventMessage
 * and returns to EventActivity or shows the error. The type-specific init methods run last, after
 * isAlter is known, so they can pick titles.
 */
package com.telnolia.hihealthy.event.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.base.NetModel;
import com.telnolia.hihealthy.databinding.ActivityEventAddBinding;
import com.telnolia.hihealthy.event.m.EventModel;
import com.telnolia.hihealthy.event.vm.EventAddVM;
import com.telnolia.hihealthy.message.EventMessage;
import com.telnolia.hihealthy.tools.AndroidBug5497Workaround;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.MyInputFilter;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.Calendar;
import java.util.Date;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.ColumnWheelDialog;

import org.greenrobot.eventbus.EventBus;

public class EventAddActivity extends BaseActivity {
    ActivityEventAddBinding mBinding;
    EventAddVM mVM;
    /**
     * True when the incoming model already has a duration; init sets it before initFood,
     * initMedicine or initSport read it to choose "修改" (edit) or "添加" (add) titles.
     */
    boolean isAlter;
    /**
     * Filled only by initMedicine from the "type" extra, which defaults to 1; 1 is shown as
     * insulin injection and any other value as oral medicine.
     */
    Integer mMedicineType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event_add);
        mVM = ViewModelProviders.of(this).get(EventAddVM.class);
        AndroidBug5497Workaround.assistActivity(this);

        // The right-hand text of the nav bar serves as the save button.
        TextView t = mBinding.nav.findViewById(R.id.right);
        t.setText("保存");
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickTools.isFastDoubleClick()) return;
                // Parsing through Long strips leading zeros, so "007" is stored as "7" and "000"
                // becomes "0", which the next check then treats as no amount.
                if (mVM.getmModel().getExec_amount()!=null && mVM.getmModel().getExec_amount().length()!=0){
                    mVM.getmModel().setExec_amount(String.valueOf(Long.parseLong(mVM.getmModel().getExec_amount())) );
                    mBinding.editUnit.clearFocus();
                }
                // An empty or zero amount gets the type-specific prompt; otherwise duration (only
                // set by the time picker) and mood (0 means none chosen) are required in that
                // order.
                if (mVM.getmModel().getExec_amount()!=null && mVM.getmModel().getExec_amount().length()!=0 && !mVM.getmModel().getExec_amount().equals("0")) {
                    if (mVM.getmModel().getDuration()==null){
                        Config.hud.showErrorWithStatus("请选择时间");
                    }else if (mVM.getmModel().getMood() == 0){
                        Config.hud.showErrorWithStatus("请选择心情");
                    }else {
                        // Edit mode sends an update and new records are added; either result
                        // reaches upDataDelete.
                        if (isAlter){
                            mVM.netUpdate();
                        }else {
                            mVM.netAdd();
                        }
                    }
                }else {

                    // The prompt follows the type: 1 asks for a quantity, 2 for a dose, anything
                    // else for a duration.
                    if (Config.eventSelType == 1){
                        Config.hud.showErrorWithStatus("请输入数量");
                    }else if (Config.eventSelType == 2){
                        Config.hud.showErrorWithStatus("请输入剂量");
                    }else{
                        Config.hud.showErrorWithStatus("请输入时长");
                    }
                }
            }
        });
        // A non-null duration on the passed model is what marks edit mode below.
        mVM.setmModel((EventModel)getIntent().getSerializableExtra("model"));
        mBinding.setModel(mVM.getmModel());
        mBinding.setType(Config.eventSelType);
        if (mVM.getmModel().getDuration()!=null){
            isAlter = true;
            mBinding.btnDelete.setVisibility(View.VISIBLE);
            // Moods 1 to 4 mark the matching icon; any other value leaves all four unmarked.
            switch (mVM.getmModel().getMood()){
                case 1: mBinding.iconSel1.setImageResource(R.mipmap.login_sel); break;
                case 2: mBinding.iconSel2.setImageResource(R.mipmap.login_sel); break;
                case 3: mBinding.iconSel3.setImageResource(R.mipmap.login_sel); break;
                case 4: mBinding.iconSel4.setImageResource(R.mipmap.login_sel); break;
            }
        }
        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Five columns: date, meal slot, hour, minute, and a fifth that gets no items.
                ColumnWheelDialog<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem> dialog =
                        new ColumnWheelDialog(mContext);
                dialog.show();
                dialog.setClickTipsWhenIsScrolling("滚动时请勿操作");
                dialog.setCancelButton("取消", null);
                dialog.setOKButton("确定", new ColumnWheelDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem, WheelItem, WheelItem>() {
                    @Override
                    public boolean callBack(View v, WheelItem item1, WheelItem item2, WheelItem item3, WheelItem item4, WheelItem item5) {
                        Calendar c = Calendar.getInstance();
                        int hour = c.get(Calendar.HOUR_OF_DAY);    //小时
                        int minute = c.get(Calendar.MINUTE);
                        // Only for today's date, the picked hour and minute are joined as digits
                        // and compared with the current time, e.g. picking 14:05 gives 1405 and at
                        // 13:50 the current value is 1350, so the pick is rejected as being in the
                        // future.
                        if (item1.getShowText().equals(Tools.getDateStr(new Date(),"yyyy-MM-dd"))){
                            if (Integer.valueOf(item3.getShowText()+item4.getShowText())>
                                    Integer.valueOf(hour + "" + (minute<10 ? "0"+minute : minute))) {
                                Config.hud.showErrorWithStatus("无法选择未来的时间");
                                return false;
                            }
                        }
                        // The pick, with seconds set to ":00", is compared with
                        // BLEConfig.wear_time; a result of 3 is rejected with a prompt to choose a
                        // time after the device was put on.
                        if (Tools.timeCompare(item1.getShowText() + " " + item3.getShowText()+":"+item4.getShowText()+":00",
                                BLEConfig.wear_time,"yyyy-MM-dd HH:mm:ss") == 3)
                        {
                            Config.hud.showErrorWithStatus("请选择设备佩戴之后的时间");
                            return false;
                        }
                        // Sport has no meal-slot column, so item2 is not used and duration is set
                        // to the fixed "运动" (sport). This non-null value also lets a saved sport
                        // record open in edit mode. exec_time takes the form "yyyy-MM-dd HH:mm"
                        // for every type.
                        if (Config.eventSelType == 3){
                            mVM.getmModel().setExec_time(item1.getShowText() + " " + item3.getShowText()   + ":" + item4.getShowText());
                            mVM.getmModel().setDuration("运动");
                        }else {
                            mVM.getmModel().setExec_time(item1.getShowText() + " " + item3.getShowText()   + ":" + item4.getShowText());
                            mVM.getmModel().setDuration(item2.getShowText());

                        }
                        // Rebinding pushes the new exec_time and duration into the layout.
                        mBinding.setModel(mVM.getmModel());
                        return false;
                    }
                });
                // Fifty dates counting back from today, so index 0 is today.
                WheelItem[] datas = new WheelItem[50];
                for (int i=0;i<50;i++){
                    datas[i] = new WheelItem(Tools.getOldDateStrByDay(new Date(),-i,"yyyy-MM-dd"));
                }
                // Food uses meal slots, medicine swaps in before and after meal, and sport passes
                // null for the column.
                WheelItem[] times = new WheelItem[]{new WheelItem("早餐"),new WheelItem("早餐加餐"),new WheelItem("午餐"),
                        new WheelItem("午餐加餐"),new WheelItem("晚餐"),new WheelItem("晚餐加餐")};
                if (Config.eventSelType == 2) {
                    times = new WheelItem[]{new WheelItem("早餐前"), new WheelItem("早餐后"), new WheelItem("午餐前"),
                            new WheelItem("午餐后"), new WheelItem("晚餐前"), new WheelItem("晚餐后")};
                }else if (Config.eventSelType == 3){
                    times = null;
                }
                // Zero-padded labels make each index equal its value, which setSelected relies on,
                // and they keep the joined digits in the future-time check aligned.
                WheelItem[] hours = new WheelItem[24];
                for (int i=0;i<24;i++){
                    hours[i] = new WheelItem( i<10 ? "0"+i : (""+i) );
                }
                WheelItem[] minutes = new WheelItem[60];
                for (int i=0;i<60;i++){
                    minutes[i] = new WheelItem( i<10 ? "0"+i : (""+i) );
                }
                dialog.setItems(datas,times,hours,minutes,null);
                String time = Tools.getDateStr(new Date(),"HH:mm");
                String[] times2 = time.split(":");
                // Preselects today, the first slot and the current hour and minute, whose numbers
                // are also their indexes.
                dialog.setSelected(0,0,Integer.valueOf(times2[0]),Integer.valueOf(times2[1]),0);
            }
        });
        mBinding.editDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebinds after every change to the description so the layout stays in sync with
                // the model.
                mBinding.setModel(mVM.getmModel());
            }
        });
        mBinding.layoutEmoji1.setOnClickListener(emojiClick);
        mBinding.layoutEmoji2.setOnClickListener(emojiClick);
        mBinding.layoutEmoji3.setOnClickListener(emojiClick);
        mBinding.layoutEmoji4.setOnClickListener(emojiClick);
        mBinding.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the positive button deletes; the result arrives through the same observer
                // as add and update.
                new MaterialDialog.Builder(mContext).content("确定删除么")
                        .positiveText("确定").positiveColorRes(R.color.textred).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        mVM.netDelete();
                    }
                }).negativeText("取消").negativeColorRes(R.color.textgreen).show();
            }
        });
        // One observer handles the result of add, update and delete.
        mVM.getNetTag().observe(this,upDataDelete);
        mBinding.editDesc.setFilters(new InputFilter[]{new MyInputFilter(60)});

        // Runs after isAlter is set, so titles and the medicine type reflect edit mode.
        if (Config.eventSelType == 1){
            initFood();
        }else if (Config.eventSelType == 2){
            initMedicine();
        }else if (Config.eventSelType == 3){
            initSport();
        }
    }
    private void initFood(){
        TextView t = mBinding.nav.findViewById(R.id.title);
        if (isAlter){
            t.setText("修改饮食");
        }else {
            t.setText("添加饮食");
        }
        mBinding.textHint1.setText("食物名称");
        // The unit label comes from the model's fsm_unit.
        mBinding.textHint2.setText("摄入("+mVM.getmModel().fsm_unit+")");
    }
    private void initMedicine(){
        Intent intent = getIntent();
        mMedicineType = intent.getIntExtra("type",1);

        TextView t = mBinding.nav.findViewById(R.id.title);
        if (isAlter){
            t.setText("修改药物");
        }else {
            t.setText("添加药品");
        }
        mBinding.textHint1.setText("药品名称");
        mBinding.textHint2.setText("用药剂量("+mVM.getmModel().fsm_unit+")");
        mBinding.layoutMedicine.setVisibility(View.VISIBLE);
        // When editing, the stored fsm_type decides the label. When adding, the type extra is
        // written into the model so it is saved with the record.
        if (isAlter){
            mBinding.textType.setText(mVM.getmModel().getFsm_type() == 1 ? "胰岛素针" : "口服药");
        }else {
            mBinding.textType.setText(mMedicineType == 1 ? "胰岛素针" : "口服药");
            mVM.getmModel().setFsm_type(mMedicineType);
        }
    }
    private void initSport(){
        TextView t = mBinding.nav.findViewById(R.id.title);
        if (isAlter){
            t.setText("修改运动");
        }else {
            t.setText("添加运动");
        }

        mBinding.textHint1.setText("运动名称");
        mBinding.textHint2.setText("运动时长("+mVM.getmModel().fsm_unit+")");
    }
    /**
     * Resets all four mood icons, then marks the tagged ImageView inside the clicked layout, which
     * must be a RelativeLayout. For example, a tag of "103" stores mood 3. Untagged children are
     * ignored, so a layout with no tagged image clears the icons but keeps the previous mood.
     */
    View.OnClickListener emojiClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mBinding.iconSel1.setImageResource(R.mipmap.login_selno);
            mBinding.iconSel2.setImageResource(R.mipmap.login_selno);
            mBinding.iconSel3.setImageResource(R.mipmap.login_selno);
            mBinding.iconSel4.setImageResource(R.mipmap.login_selno);
            RelativeLayout layout = (RelativeLayout) v;
            for (int i=0;i<layout.getChildCount();i++){
                View tv = layout.getChildAt(i);
                if (tv instanceof ImageView && tv.getTag() != null){
                    ImageView img = (ImageView) tv;
                    img.setImageResource(R.mipmap.login_sel);
                    // the image tag holds the mood value plus 100
                    mVM.getmModel().setMood(Integer.valueOf(img.getTag().toString()) - 100);
                }
            }
        }
    };
    Observer<NetModel> upDataDelete = new Observer<NetModel>() {
        @Override
        public void onChanged(NetModel m) {
            // A null error means success: the EventMessage tells subscribers to refresh. CLEAR_TOP
            // with SINGLE_TOP brings back an existing EventActivity and clears the screens above
            // it, this one included, instead of stacking a new copy.
            if (m.error == null){
                EventBus.getDefault().post(new EventMessage());
                Intent intent = new Intent(mContext,EventActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }else {
                Config.hud.showErrorWithStatus(m.error);
            }
        }
    };
}
