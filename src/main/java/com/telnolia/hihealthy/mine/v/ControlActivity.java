/*
 * Provides a settings console that reads three switches from the "control" SharedPreferences into
 * Config, lists them together with two fixed version rows, and lets the user change each switch
 * through a dialog. Tapping row 0, 1 or 2 opens the dialog for the test environment, the
 * verification code or the polarity time. Each dialog writes the new value to Config, replaces the
 * row at the same index and saves the value through the shared editor. Rows 3 and 4 have no
 * handler. loadData, the click switch and the dialog callbacks all rely on the same row indexes,
 * so reordering the rows means changing all three.
 */
package com.telnolia.hihealthy.mine.v;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityControlBinding;
import com.telnolia.hihealthy.mine.m.ControlModel;
import com.telnolia.hihealthy.tools.NetTool;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.GravityEnum;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ControlActivity extends BaseActivity {

    private ActivityControlBinding _binding;
    /**
     * One editor is kept for the whole activity; each dialog puts a single key and calls apply,
     * which writes asynchronously.
     */
    SharedPreferences.Editor _editor;
    /**
     * loadData fills this list before the adapter is created, so the first bind already shows all
     * five rows.
     */
    List<ControlModel> _data = new ArrayList<>();
    CommonAdapter _adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = ActivityControlBinding.inflate(getLayoutInflater());
        setContentView(_binding.getRoot());
        init();
    }

    @Override
    public void init() {
        TextView title = _binding.layout.findViewById(R.id.title);
        title.setText("控制台");
        // Must use the same file name as loadData, so saved values are read back on the next
        // start.
        SharedPreferences preferences = getSharedPreferences("control", Context.MODE_PRIVATE);
        _editor = preferences.edit();
        loadData();

        _binding.layout.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        _adapter = new CommonAdapter<ControlModel>(mContext, R.layout.adapter_control_list, _data) {
            @Override
            protected void convert(ViewHolder holder, ControlModel model, int position) {
                holder.setText(R.id.title, model.getTitle());
                holder.setText(R.id.content, model.getContent());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the one captured at bind time; rows never move, because
                        // every change removes and inserts at the same index.
                        switch (position) {
                            case 0:
                                testClick();
                                break;
                            case 1:
                                codeClick();
                                break;
                            case 2:
                                polarityTimeClick();
                                break;
                        }
                    }
                });
            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);
    }

    /**
     * 加载配置数据
     */
    private void loadData() {
        SharedPreferences preferences = getSharedPreferences("control", Context.MODE_PRIVATE);

        // Defaults when nothing has been saved: test environment off, verification code required,
        // polarity time 60.
        Config.isTest = preferences.getBoolean("test", false);
        Config.needCod = preferences.getBoolean("needCod", true);
        Config.polarityTime = preferences.getInt("polarityTime", 60);

        _data.add(new ControlModel("测试环境", Config.isTest ? "是" : "否"));
        _data.add(new ControlModel("是否需要验证码", !Config.needCod ? "否" : "是"));
        _data.add(new ControlModel("极化时间", String.valueOf(Config.polarityTime)));
        // These version labels are hard-coded and do not follow the installed package version.
        _data.add(new ControlModel("软件版本", "1.0.1.1"));
        _data.add(new ControlModel("算法版本", "C1D2"));
    }

    /**
     * 测试环境
     */
    private void testClick() {
        List<String> strs = new ArrayList<>(Arrays.asList("是", "否"));
        new MaterialDialog.Builder(mContext)
                .title("是否开启测试环境")
                .items(strs)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.textblack)
                .cancelable(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence content) {
                        // which is the index of the tapped item, so 0 (是) turns the test
                        // environment on and 1 (否) turns it off.
                        Config.isTest = which == 0;
                        // Removing and then adding at index 0 replaces the row without changing
                        // the list size, which is why notifyItemChanged(0) is enough.
                        _data.remove(0);
                        _data.add(0, new ControlModel("测试环境", Config.isTest ? "是" : "否"));
                        _adapter.notifyItemChanged(0);
                        // Called after Config.isTest is set, so updateApi sees the new value.
                        NetTool.updateApi();
                        _editor.putBoolean("test", Config.isTest);
                        _editor.apply();
                    }
                })
                .show();
    }

    /**
     * 是否需要验证码
     */
    private void codeClick() {
        List<String> strs = new ArrayList<>(Arrays.asList("是", "否"));
        // Unlike the test dialog, this one has no title and can be cancelled, which leaves the
        // setting unchanged.
        new MaterialDialog.Builder(mContext)
                .items(strs)
                .itemsGravity(GravityEnum.CENTER)
                .itemsColorRes(R.color.textblack)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence content) {
                        Config.needCod = which == 0;
                        _data.remove(1);
                        _data.add(1, new ControlModel("是否需要验证码", Config.needCod ? "是" : "否"));
                        _adapter.notifyItemChanged(1);
                        _editor.putBoolean("needCod", Config.needCod);
                        _editor.apply();
                    }
                })
                .show();
    }

    /**
     * 极化时间
     */
    private void polarityTimeClick() {
        new MaterialDialog.Builder(mContext)
                .title("极化时间")
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("单位分钟", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                    }
                })
                .inputRange(1, 3)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Config gets the parsed number while row 2 shows the raw text, so
                        // entering "045" stores 45 but displays "045".
                        Config.polarityTime = Integer.parseInt(dialog.getInputEditText().getText().toString());
                        _data.remove(2);
                        _data.add(2, new ControlModel("极化时间", dialog.getInputEditText().getText().toString()));
                        _adapter.notifyItemChanged(2);
                        _editor.putInt("polarityTime", Config.polarityTime);
                        _editor.apply();
                    }
                })
                .cancelable(false)
                .show();
    }

}
