/*
 * Shows the signed-in user's profile as a sectioned list and lets each editable row be changed in
 * a dialog or picker; only the changed fields are collected into a JSON payload that is sent when
 * save is tapped. init takes a separate copy of the user from SJJKConfig, builds the rows at fixed
 * positions and binds them to a multi-type adapter with a header delegate and an entry delegate. A
 * tap on any row calls adapterClick with that row's position. Each accepted value updates the
 * model copy, the saveData payload and the row's text. The diabetes-type choice adds or removes
 * the diagnosis-date row, so the list length (11 or 12) must stay in step with the stored type.
 */
package com.telnolia.hihealthy.sjjk.home.mine.user.v;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkuserBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKUserModel;
import com.telnolia.hihealthy.sjjk.home.mine.user.m.SJJKUserListModel;
import com.telnolia.hihealthy.sjjk.home.mine.user.vm.SJJKUserViewModel;
import com.telnolia.hihealthy.sjjk.tools.SelectRulerBottomView;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.LWJCustomPicker;
import com.telnolia.hihealthy.tools.LWJDatePicker;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Row positions are fixed and adapterClick depends on them: 0 basic header, 1 nickname, 2 height,
 * 3 weight, 4 identity header, 5 name, 6 birthday, 7 age, 8 gender, 9 health header, 10 diabetes
 * type, 11 diagnosis date (present only when the type is not 5).
 */
public class SJJKUserActivity extends BaseActivity {
    /**
     * Set from the layout in onCreate before init runs, because init wires its buttons and list.
     */
    ActivitySjjkuserBinding _binding;
    SJJKUserViewModel _viewModel;
    MultiItemTypeAdapter<SJJKUserListModel> _adapter;
    /**
     * Editable copy of the configured user; edits land here and are sent through the view model on
     * save.
     */
    SJJKUserModel _model;

    /**
     * Backing list shared with _adapter, so structural changes to it must be followed by the
     * matching notify calls.
     */
    List<SJJKUserListModel> _data = new ArrayList<>();

    /**
     * Gender labels whose index is the stored sex code: 0 male, 1 female, 2 other.
     */
    List<String> _sexStrs;
    /**
     * Picker order for diabetes labels; setDiabetesType maps an index in this list to a stored
     * type code and getDiabetes maps back.
     */
    List<String> _diabetesStrs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this,R.layout.activity_sjjkuser);
        _viewModel = ViewModelProviders.of(this).get(SJJKUserViewModel.class);
        // Order here must match setDiabetesType, e.g. picking index 0 (undiagnosed) stores type 5.
        _diabetesStrs = Arrays.asList(mContext.getString(R.string.diabetes_undiagnosed),mContext.getString(R.string.diabetes_type_1),mContext.getString(R.string.diabetes_type_2),mContext.getString(R.string.diabetes_other));
        _sexStrs = Arrays.asList(mContext.getString(R.string.gender_male),mContext.getString(R.string.gender_female),mContext.getString(R.string.gender_other));
        init();
    }

    @Override
    public void init() {
        // Serialising and parsing again yields a new SJJKUserModel instance, so the edits below
        // change this instance rather than the object returned by getUser.
        _model = JSON.parseObject(JSON.toJSONString(SJJKConfig.getInstance().getUser()),SJJKUserModel.class);

        _binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        _binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // saveData stays null until the first accepted edit calls getSaveData, so a null
                // here means nothing changed and only a warning is shown.
                if(saveData == null){
                    TipDialogManager.getInstance().showAutoDismissDialog(StringsUtil.getString(R.string.user_save_null), WaitDialog.TYPE.WARNING);
                    return;
                }
                // The realname is sent as the value for the Tag_Profile_IM_Nick tag in a one-entry
                // profile list; that call is made only when Tools.isEn() is false.
                Map<String,String> profile = new HashMap<>();
                profile.put("tag", "Tag_Profile_IM_Nick");
                profile.put("value",_model.getRealname());
                List<Map<String,String>> profileList = new ArrayList<>();
                profileList.add(profile);
                if(!Tools.isEn()) {
                    _viewModel.updateTencentHead(_model.getUserId(), profileList);
                }
                // userId is added last, so the payload holds the edited fields plus the id, and
                // the model copy goes to netSave with it.
                saveData.put("userId",_model.getUserId());
                _viewModel.netSave(_model,saveData);
            }
        });
        // Any value emitted on the save result closes the screen with RESULT_OK, whatever the
        // Integer holds.
        _viewModel.getNetSaveResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                setResult(RESULT_OK);
                finish();
            }
        });

        // Each header row is drawn by SJJKUserHeadItem and the other rows by SJJKUserListItem,
        // chosen by the row's header flag.
        _data.add(new SJJKUserListModel(mContext.getString(R.string.basic_info), "", true, false, false,false));
        _data.add(new SJJKUserListModel(mContext.getString(R.string.nickname), _model.getUsername(), false, false, true,false));

        // A sex code outside 0..2 is changed to 2 (the third label, other) in the model copy only;
        // it is not put into saveData unless gender is edited.
        if (_model.getSex() < 0 || _model.getSex() > 2) {
            _model.setSex(2);
        }
        // Height is shown with no decimals and weight with one, e.g. 172.6 shows as "173" and
        // 65.25 as "65.3"; the pickers below format their results the same way.
        _data.add(new SJJKUserListModel(mContext.getString(R.string.height_cm1), String.format(Locale.CHINA,"%.0f",_model.getHeight()), false, false, true,true));
        _data.add(new SJJKUserListModel(mContext.getString(R.string.weight_kg1), String.format(Locale.CHINA,"%.1f",_model.getWeight()), false, true, true,true));

        _data.add(new SJJKUserListModel(mContext.getString(R.string.identity_info), "", true, false, false,false));
        // The real name is always shown masked via desensitizeName; the full value stays in
        // _model.
        _data.add(new SJJKUserListModel(mContext.getString(R.string.full_name), desensitizeName(_model.getRealname()), false, false, true,false));
        _data.add(new SJJKUserListModel(mContext.getString(R.string.birthdate_label), _model.getBirthday(), false, false, true,true));
        // Age is derived from the birthday and its row has no case in adapterClick; the birthday
        // handler rewrites it at position 7.
        _data.add(new SJJKUserListModel(mContext.getString(R.string.age), String.format(Locale.CHINA,"%d", Tools.ageCalculate(_model.getBirthday())), false, false, false,true));
        _data.add(new SJJKUserListModel(mContext.getString(R.string.gender_label), Tools.getSex(_model.getSex()), false, true, true,true));

        _data.add(new SJJKUserListModel(mContext.getString(R.string.health_info), "", true, false, false,false));
        // Type 5 means undiagnosed, so the diagnosis-date row is left out and the type row itself
        // gets the flag set that the weight and gender rows also use for the last row of a
        // section.
        if(_model.getDiabetesType() != 5) {
            _data.add(new SJJKUserListModel(mContext.getString(R.string.diabetes_type), getDiabetes(_model.getDiabetesType()), false, false, true,false));
            _data.add(new SJJKUserListModel(mContext.getString(R.string.diagnosis_time), _model.getDiagnoseTime(), false, true, true,true));
        }else{
            _data.add(new SJJKUserListModel(mContext.getString(R.string.diabetes_type), getDiabetes(_model.getDiabetesType()), false, true, true,false));
        }

        // Two delegates are registered; the adapter asks each isForViewType which one draws a
        // given row.
        _adapter = new MultiItemTypeAdapter<>(mContext,_data);
        _adapter.addItemViewDelegate(new SJJKUserHeadItem());
        _adapter.addItemViewDelegate(new SJJKUserListItem());

        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);
    }

    /**
     * Keeps the first and last characters and replaces every character between them with "*", e.g.
     * "Alice" gives "A***e", "Li" gives "L*" and "X" stays "X"; null or empty gives "".
     */
    public static String desensitizeName(String fullName) {
        if (fullName == null || fullName.isEmpty()) {
            return "";
        }

        // Length counts UTF-16 units, so a character outside the basic plane counts as two and may
        // be split by the masking.
        int length = fullName.length();

        if (length == 1) {
            return fullName;
        } else if (length == 2) {
            return fullName.charAt(0) + "*";
        } else {
            StringBuilder desensitized = new StringBuilder();
            desensitized.append(fullName.charAt(0));
            for (int i = 1; i < length - 1; i++) {
                desensitized.append("*");
            }
            desensitized.append(fullName.charAt(length - 1));
            return desensitized.toString();
        }
    }


    /**
     * Maps a stored type code to its label: 1 and 2 to the matching type, 5 to undiagnosed and
     * every other code, e.g. 4, to other.
     */
    private String getDiabetes(int type){
        switch (type){
            case 1:
                return mContext.getString(R.string.diabetes_type_1);
            case 2:
                return mContext.getString(R.string.diabetes_type_2);
            case 5:
                return mContext.getString(R.string.diabetes_undiagnosed);
            default:
                return mContext.getString(R.string.diabetes_other);
        }
    }

    /**
     * Dispatches on the row position set at bind time; positions 0, 4, 7 and 9 have no case and a
     * tap on them does nothing.
     */
    public void adapterClick(int i){
        // Text dialogs accept 1 to 30 characters in English and 1 to 7 otherwise, passed to
        // inputRange.
        int maxLength = 30;
        if(!Tools.isEn()){
            maxLength = 7;
        }
        switch (i){
            case 1:
                int finalMaxLength = maxLength;
                MaterialDialog nicknameDialog = new MaterialDialog.Builder(mContext)
                        .title(mContext.getString(R.string.nickname))
                        .input(mContext.getString(R.string.enter_nickname_hint), "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {

                            }
                        }).inputRange(1, finalMaxLength)
                        .positiveText(mContext.getString(R.string.confirm))
                        .negativeText(mContext.getString(R.string.cancel))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // The input callback is empty; the text is read only when confirm
                                // is tapped, and an empty string leaves everything unchanged.
                                String inputText = dialog.getInputEditText().getText().toString();
                                if (!inputText.isEmpty()) {
                                    // Input that fails the English-or-Chinese check only shows a
                                    // warning; the model, payload and row stay as they were.
                                    if(Tools.containsNonEnglishOrChinese(inputText)){
                                        TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.alarm_nickname_set), WaitDialog.TYPE.WARNING);
                                    }else {
                                        _model.setUsername(inputText);
                                        //修改提交
                                        getSaveData().put("username", inputText);
                                        // The row text and model change together and
                                        // notifyItemChanged redraws just this row.
                                        _data.get(i).setDesc(_model.getUsername());
                                        _adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }).cancelable(false).show();
                // 按钮文字不转大写
                nicknameDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                // The dialog is already shown when the buttons are fetched, since show() returns
                // the built dialog.
                nicknameDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                break;
            case 2:
                // Height uses a step of 1 and the result is stored as a float but displayed with
                // no decimals.
                SJJKUserRulerBottomView.showContentPicker(mContext, _model.getHeight(), 1f, new SJJKUserRulerBottomView.OnContentSelectedListener() {
                    @Override
                    public void onContentSelected(float content) {
                        _model.setHeight(content);
                        //修改提交
                        getSaveData().put("height", content);
                        _data.get(i).setDesc(String.format(Locale.CHINA,"%.0f",_model.getHeight()));
                        _adapter.notifyItemChanged(i);
                    }
                });
                break;
            case 3:
                // Weight is picked in steps of 0.1 to match its one-decimal display.
                SelectRulerBottomView.showContentPicker(mContext,_model.getWeight(),0.1f,250f,10,new SJJKUserRulerBottomView.OnContentSelectedListener() {
                    @Override
                    public void onContentSelected(float content) {
                        _model.setWeight(content);
                        //修改提交
                        getSaveData().put("weight", content);
                        _data.get(i).setDesc(String.format(Locale.CHINA,"%.1f",_model.getWeight()));
                        _adapter.notifyItemChanged(i);
                    }
                });
                break;
            case 5:
                int finalMaxLength1 = maxLength;
                MaterialDialog dialog = new MaterialDialog.Builder(mContext)
                        .title(mContext.getString(R.string.full_name))
                        .input(mContext.getString(R.string.name_input_hint), "", false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                            }
                        })
                        .inputRange(1, finalMaxLength1)
                        .positiveText(mContext.getString(R.string.confirm))
                        .negativeText(mContext.getString(R.string.cancel))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                String inputText = dialog.getInputEditText().getText().toString();
                                if (!inputText.isEmpty()) {
                                    if(Tools.containsNonEnglishOrChinese(inputText)){
                                        TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.alarm_name_set), WaitDialog.TYPE.WARNING);
                                    }else {
                                        _model.setRealname(inputText);
                                        //修改提交
                                        getSaveData().put("realname", inputText);
                                        // The stored name is the full input, while the row shows
                                        // the masked form, e.g. "Alice" shows as "A***e".
                                        _data.get(i).setDesc(desensitizeName(_model.getRealname()));
                                        _adapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        })
                        .cancelable(false)
                        .show();
                // 按钮文字不转大写
                dialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                dialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                break;
            case 6:
                // Opens on the current birthday; the picked date is formatted as yyyy-MM-dd with
                // zero padding, e.g. 1990-3-7 becomes "1990-03-07".
                LWJDatePicker.showDatePicker(mContext,_model.getBirthday(),null, new LWJDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int day,int hour, int minutes)
                    {
                        String dateStr = String.format(Locale.CHINA,"%d-%02d-%02d",year,month,day);
                        // A timeCompare result of 3 against today leads to the future-date
                        // warning; the same result against the diagnosis date rejects a birthday
                        // later than diagnosis; neither case changes anything.
                        if(Tools.timeCompare(Tools.getDateStr(new Date(),"yyyy-MM-dd"), dateStr,"yyyy-MM-dd") == 3){
                            Toast.makeText(mContext, mContext.getString(R.string.future_date_warning), Toast.LENGTH_SHORT).show();
                        }else if(_model.getDiagnoseTime() != null && Tools.timeCompare(_model.getDiagnoseTime(), dateStr,"yyyy-MM-dd") == 3){
                            Toast.makeText(mContext, mContext.getString(R.string.birth_diagnosis_date_before_error), Toast.LENGTH_SHORT).show();
                        }else {
                            String birthdate = String.format(Locale.CHINA,"%d-%02d-%02d",year,month,day);
                            _model.setBirthday(birthdate);
                            //修改提交
                            getSaveData().put("birthday", birthdate);
                            // The age row sits right after the birthday, so position i + 1 is
                            // updated and redrawn too.
                            _data.get(i).setDesc(_model.getBirthday());
                            //需要联动更新年龄
                            _data.get(i + 1).setDesc(String.format(Locale.CHINA, "%d", Tools.ageCalculate(_model.getBirthday())));
                            _adapter.notifyItemChanged(i);
                            _adapter.notifyItemChanged(i + 1);
                        }
                    }
                },false);
                break;
            case 8:
                LWJCustomPicker.showContentPicker(mContext, _sexStrs,new LWJCustomPicker.OnContentSelectedListener() {
                    @Override
                    public void onContentSelected(String content) {
                        // The label's index in _sexStrs is stored as the sex code, e.g. choosing
                        // the female label stores 1.
                        _model.setSex(_sexStrs.indexOf(content));
                        //修改提交
                        getSaveData().put("sex", _sexStrs.indexOf(content));
                        _data.get(i).setDesc(content);
                        _adapter.notifyItemChanged(i);
                    }
                });
                break;
            case 10:
                // The picker opens on the current type's label, found by mapping the code to a
                // label and the label back to its index.
                LWJCustomPicker.showContentPicker(_diabetesStrs.indexOf(getDiabetes(_model.getDiabetesType())), mContext, _diabetesStrs, new LWJCustomPicker.OnContentSelectedListener() {
                    @Override
                    public void onContentSelected(String content) {
                        // The index is mapped through setDiabetesType, so the stored value is a
                        // type code, not the picker index.
                        _model.setDiabetesType(setDiabetesType(_diabetesStrs.indexOf(content)));
                        //修改提交
                        getSaveData().put("diabetesType",setDiabetesType(_diabetesStrs.indexOf(content)));
                        _data.get(i).setDesc(content);
                        _adapter.notifyItemChanged(i);
                        // A type other than 5 needs the diagnosis-date row; fewer than 12 rows
                        // means it is missing.
                        if(_model.getDiabetesType() != 5){
                            if(_data.size() < 12){
                                // Row 10 is the last one in an 11-row list, so removing it and
                                // appending two rows leaves the new type row at 10 and the date
                                // row at 11, with the date row taking the last-row flags.
                                _data.remove(i);
                                _data.add(new SJJKUserListModel(mContext.getString(R.string.diabetes_type), getDiabetes(_model.getDiabetesType()), false, false, true,false));
                                _data.add(new SJJKUserListModel(mContext.getString(R.string.diagnosis_time), _model.getDiagnoseTime(), false, true, true,true));
                                _adapter.notifyItemChanged(i);
                                _adapter.notifyItemInserted(i + 1);
                            }
                        }else{
                            // Switching to undiagnosed with 12 rows drops the date row and
                            // rebuilds the type row as the last row.
                            if(_data.size() == 12){
                                // The later row is removed first, so index i still points at the
                                // type row for the second removal.
                                _data.remove(i + 1);
                                _data.remove(i);
                                _data.add(new SJJKUserListModel(mContext.getString(R.string.diabetes_type), getDiabetes(_model.getDiabetesType()), false, true, true,false));
                                _adapter.notifyItemRemoved(i + 1);
                                _adapter.notifyItemChanged(i);
                                // The diagnosis date is cleared in both the model and the payload
                                // so an undiagnosed user is saved with no date.
                                _model.setDiagnoseTime("");
                                getSaveData().put("diagnoseTime","");
                            }
                        }
                    }
                });
                break;
            case 11:
                // With a stored diagnosis date the picker opens on it; otherwise the overload
                // without a start date is used.
                if(_model.getDiagnoseTime() != null && !_model.getDiagnoseTime().isEmpty()){
                    LWJDatePicker.showDatePicker(mContext,_model.getDiagnoseTime(), null, new LWJDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day,int hour, int minutes)
                        {
                            String dateStr = String.format(Locale.CHINA,"%d-%02d-%02d",year,month,day);
                            // Future dates are rejected as for the birthday, and a timeCompare
                            // result of 1 against the birthday rejects a diagnosis before birth;
                            // both checks are repeated in the else branch below.
                            if(Tools.timeCompare(Tools.getDateStr(new Date(),"yyyy-MM-dd"), dateStr,"yyyy-MM-dd") == 3){
                                Toast.makeText(mContext, mContext.getString(R.string.future_date_warning), Toast.LENGTH_SHORT).show();
                            }else if(_model.getBirthday() != null && Tools.timeCompare(_model.getBirthday(), dateStr,"yyyy-MM-dd") == 1){
                                Toast.makeText(mContext, mContext.getString(R.string.diagnosis_date_before_birth_error), Toast.LENGTH_SHORT).show();
                            }else {
                                // The value stored here is the diagnosis date, formatted as
                                // yyyy-MM-dd.
                                String birthdate = String.format(Locale.CHINA,"%d-%02d-%02d",year,month,day);
                                _model.setDiagnoseTime(birthdate);
                                //修改提交
                                getSaveData().put("diagnoseTime", birthdate);
                                _data.get(i).setDesc(_model.getDiagnoseTime());
                                _adapter.notifyItemChanged(i);
                            }
                        }
                    },false);
                }else{
                    LWJDatePicker.showDatePicker(mContext, new LWJDatePicker.OnDateSelectedListener() {
                        @Override
                        public void onDateSelected(int year, int month, int day,int hour, int minutes)
                        {
                            String dateStr = String.format(Locale.CHINA,"%d-%02d-%02d",year,month,day);
                            if(Tools.timeCompare(Tools.getDateStr(new Date(),"yyyy-MM-dd"), dateStr,"yyyy-MM-dd") == 3){
                                Toast.makeText(mContext, mContext.getString(R.string.future_date_warning), Toast.LENGTH_SHORT).show();
                            }else if(_model.getBirthday() != null && Tools.timeCompare(_model.getBirthday(), dateStr,"yyyy-MM-dd") == 1){
                                Toast.makeText(mContext, mContext.getString(R.string.diagnosis_date_before_birth_error), Toast.LENGTH_SHORT).show();
                            }else {
                                String birthdate = String.format(Locale.CHINA,"%d-%02d-%02d",year,month,day);
                                _model.setDiagnoseTime(birthdate);
                                //修改提交
                                getSaveData().put("diagnoseTime", birthdate);
                                _data.get(i).setDesc(_model.getDiagnoseTime());
                                _adapter.notifyItemChanged(i);
                            }
                        }
                    },false);
                }
                break;
        }
    }

    /**
     * Holds only the fields edited on this screen, keyed by the names the save request uses; it
     * stays null until the first edit.
     */
    JSONObject saveData;

    /**
     * Creates the payload on first use, so later edits add to one object and the save button can
     * tell "no edits" from "some edits".
     */
    public JSONObject getSaveData(){
        if(saveData == null){
            saveData = new JSONObject();
        }
        return saveData;
    }

    /**
     * Inverse of getDiabetes for picker indexes: 0 gives 5, 1 gives 1, 2 gives 2, and any other
     * index, e.g. 3, gives 4.
     */
    private int setDiabetesType(int selectIndex){
        switch (selectIndex){
            case 0:
                return 5;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 4;
        }
    }

    /**
     * Draws header rows; their click listener also calls adapterClick, but header positions have
     * no case there.
     */
    class SJJKUserHeadItem implements ItemViewDelegate<SJJKUserListModel> {

        @Override
        public boolean isForViewType(SJJKUserListModel item, int position) {
            return item.isHeader();
        }

        @Override
        public void convert(ViewHolder holder, SJJKUserListModel model, int position) {
            holder.setText(R.id.text_title,model.getTitle());
            // The listener captures the position of this bind, so it must match the fixed row
            // layout above.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterClick(position);
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_sjjk_user_header;
        }
    }

    /**
     * Draws every non-header row with its title, value, divider, arrow and background.
     */
    class SJJKUserListItem implements ItemViewDelegate<SJJKUserListModel> {

        @Override
        public boolean isForViewType(SJJKUserListModel item, int position) {
            return !item.isHeader();
        }

        @Override
        public void convert(ViewHolder holder, SJJKUserListModel model, int position) {
            holder.setText(R.id.text_title,model.getTitle());
            holder.setText(R.id.text_desc,model.getDesc());
            // Divider and arrow follow the row's flags; rows without an arrow, such as age, are
            // still clickable but have no case in adapterClick.
            holder.setVisible(R.id.line,model.isHasLine());
            holder.setVisible(R.id.icon_next,model.isHasNext());
            // The normal background is hidden for a row flagged as the last of its section.
            holder.setVisible(R.id.bg_normal,!model.isFooter());
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After rows are inserted or removed, redrawn rows receive their new positions
                    // here, so taps stay in step with the list.
                    adapterClick(position);
                }
            });
        }

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_sjjk_user_list;
        }
    }
}
