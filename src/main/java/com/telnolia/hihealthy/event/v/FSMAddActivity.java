/*
 * Form for creating or editing one custom food, medicine or sport entry, with the form chosen by
 * Config.eventSelType. A "model" extra in the launching intent switches it to edit mode and binds
 * that model. Save checks the name and, outside sport mode, the unit, then calls FSMAddVM.netAdd.
 * An empty result string from the view model closes the screen and posts an FSMMessage so the list
 * screen reloads; any other string is shown as an error.
 */
package com.telnolia.hihealthy.event.v;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.Config.Define;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityFSMAddBinding;
import com.telnolia.hihealthy.event.m.FSMModel;
import com.telnolia.hihealthy.event.vm.FSMAddVM;
import com.telnolia.hihealthy.message.FSMMessage;
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView;
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class FSMAddActivity extends BaseActivity {
    ActivityFSMAddBinding mBinding;
    FSMAddVM mVM;
    Integer mMedicineType;
    /**
     * Set only when a "model" extra arrives; it picks the id passed to netAdd and the header text.
     */
    boolean isAlter;

    FSMModel mModel;
    List<String> mUnitData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_f_s_m_add);

        mVM = ViewModelProviders.of(this).get(FSMAddVM.class);

        // A missing extra leaves mModel null and isAlter false, so the screen adds a new entry.
        mModel = (FSMModel) getIntent().getSerializableExtra("model");
        if (mModel != null) {
            isAlter = true;
            mBinding.setModel(mModel);
        }

        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView save = mBinding.nav.findViewById(R.id.right);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name is required in every mode; unit is required except when eventSelType is 3,
                // whose form hides the bottom layout.
                if (mBinding.editInput.getText().length() == 0) {
                    Config.hud.showErrorWithStatus("请填写名称");
                    return;
                }
                if (mBinding.textUnit.getText().length() == 0 && Config.eventSelType != 3) {
                    Config.hud.showErrorWithStatus("请选择单位");
                    return;
                }
                // Id 0 is sent for a new entry, the model's id when editing.
                mVM.netAdd(isAlter ? mModel.getId() : 0, mBinding.editInput.getText().toString(), mBinding.textUnit.getText().toString(), mMedicineType);
            }
        });

        // Reject any input containing characters other than letters, digits, CJK ideographs and underscore
        InputFilter inputFilter = new InputFilter() {
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the inserted chunk (source) is checked, not the existing text: if any
                // character in it is disallowed the whole insertion is dropped, so pasting "ab-c"
                // adds nothing. Returning null keeps the input unchanged.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // Applied after the character filter, this caps the field at 8 characters.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(8);
        mBinding.editInput.setFilters(new InputFilter[]{inputFilter, lengthFilter});
        mBinding.textHint2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnitPickerView();
            }
        });

        mVM.getNetTag().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Empty string means success: the screen finishes and the FSMMessage makes the
                // list screen reload.
                if (s.length() == 0) {
                    finish();
                    EventBus.getDefault().post(new FSMMessage(Define.MESSAGE_ADD));
                }
                else {
                    Config.hud.showErrorWithStatus(s);
                }
            }
        });

        // Read before the setup methods because initMedicine uses it to choose the type label;
        // defaults to 1 when the extra is missing.
        mMedicineType = getIntent().getIntExtra("type", 1);

        if (Config.eventSelType == 1) {
            initFood();
        }
        else if (Config.eventSelType == 2) {
            initMedicine();
        }
        else if (Config.eventSelType == 3) {
            initSport();
        }
    }

    private void initFood() {
        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText(isAlter ? "修改自定义食物" : "添加自定义食物");

        mBinding.textHint.setText("食物名称");
        mBinding.editInput.setHint("请输入食物名称");

        mUnitData = new ArrayList<>(Arrays.asList(new String[]{"克", "盘", "份", "根", "个", "碗", "杯", "盒", "毫升", "片"}));
    }

    private void initMedicine() {
        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText(isAlter ? "修改自定义药物" : "添加自定义药物");

        mBinding.textHint.setText("药物名称");
        mBinding.layoutTop.setVisibility(View.VISIBLE);
        // Type 1 shows the first label; any other value shows the second.
        mBinding.textType.setText(mMedicineType == 1 ? "胰岛素针" : "口服药");
        mBinding.editInput.setHint("请输入药物名称");

        // Medicine offers a shorter unit list than food; sport sets none because its unit is not
        // required.
        mUnitData = new ArrayList<>(Arrays.asList(new String[]{"片", "支", "粒"}));
    }

    private void initSport() {
        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText(isAlter ? "修改自定义运动" : "添加自定义运动");

        mBinding.textHint.setText("运动名称");
        mBinding.layoutBottom.setVisibility(View.GONE);
        mBinding.editInput.setHint("请输入运动名称");
    }

    private void showUnitPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, (v, options1, option2, options3) -> {
            // options1 is the index of the chosen row in mUnitData, so the label written to
            // textUnit is the exact string later sent to netAdd.
            mBinding.textUnit.setText(mUnitData.get(options1));
            return false;
        })
                .setSelectOptions(0)
                .build();

        pvOptions.setPicker(mUnitData);
        pvOptions.show();
    }
}
