/*
 * Lists up to five saved accounts with an add-account footer and, after a confirmation dialog,
 * switches the app session to the tapped account. The adapter is built on the very list that the
 * view model's asynchronous query later refills, so the LiveData observer only has to notify the
 * wrapper. Switching disconnects BLE devices, stores the chosen token and id, refreshes the
 * network service and reopens the main screen before this screen finishes.
 */
package com.telnolia.hihealthy.mine.account.v;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.DB.DBUserModel;
import com.telnolia.hihealthy.MainActivity;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityAccountSwitchBinding;
import com.telnolia.hihealthy.login.v.LoginActivity;
import com.telnolia.hihealthy.mine.account.vm.AccountSwitchVM;
import com.telnolia.hihealthy.net.RetrofitServiceManager;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;

public class AccountSwitchActivity extends BaseActivity {
    ActivityAccountSwitchBinding _binding;
    AccountSwitchVM _vm;
    CommonAdapter<DBUserModel> _adapter;
    /**
     * Wraps _adapter to append the footer; since the RecyclerView holds this wrapper, change
     * notifications must go through it.
     */
    HeaderAndFooterWrapper _headerAndFooterWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_account_switch);
        ((TextView) _binding.nav.findViewById(R.id.title)).setText("切换账号");
        _binding.nav.findViewById(R.id.nav).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // getMlData is called before getData below, so the LiveData exists before the view model
        // starts the query whose callback posts to it.
        _vm = ViewModelProviders.of(this).get(AccountSwitchVM.class);
        _vm.getMlData().observe(this, new Observer<List<DBUserModel>>() {
            @Override
            public void onChanged(List<DBUserModel> models) {
                // LiveData delivers only once the activity is started, which is after init has
                // assigned the wrapper, even when a retained view model already holds data.
                _headerAndFooterWrapper.notifyDataSetChanged();
            }
        });
        _adapter = new CommonAdapter<DBUserModel>(this,
                R.layout.adapter_accountswitch_list,
                _vm.getData()) {
            @Override
            protected void convert(ViewHolder holder, final DBUserModel model, int position) {
                // The first row, the account with the latest timeMillis, shows the hint text, and
                // the click handler below ignores taps on it.
                holder.setVisible(R.id.text_hint, position == 0);
                final CircleImageView imgHead = holder.getView(R.id.img_head);
                RequestOptions options = new RequestOptions()
                        .transform(new CenterCrop());
                Glide.with(mContext)
                        .asBitmap()
                        .load(Tools.base64ToBitmap(model.icon))
                        .apply(options)
                        .into(new BitmapImageViewTarget(imgHead) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                super.setResource(resource);
                                // After super places the bitmap, it is replaced by a
                                // RoundedBitmapDrawable built from it.
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(getResources(), resource);
                                imgHead.setImageDrawable(circularBitmapDrawable);
                            }
                        });
                holder.setText(R.id.text_name, model.realname);
                // A null sensor_num shows 无 instead of the text null.
                holder.setText(R.id.text_ble, "传感器号：" + (model.sensor_num == null ? "无" : model.sensor_num));
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Returns early for the first row, so no dialog or switch happens for it.
                        if (position == 0) return;
                        new MaterialDialog.Builder(mContext)
                                .content("是否确定切换账号：" + model.realname)
                                .positiveText("确定").positiveColorRes(R.color.textred).onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Switching runs only from the positive button; the negative
                                // button just closes the dialog.
                                handlerAccount(model);
                            }
                        }).negativeText("取消").negativeColorRes(R.color.textblue).show();
                    }
                });
            }
        };
        _binding.rv.setLayoutManager(new LinearLayoutManager(this));
        _headerAndFooterWrapper = new HeaderAndFooterWrapper<>(_adapter);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footer = inflater.inflate(R.layout.adapter_accountswitch_footer, null);
        footer.findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginActivity.class);
                // Passes the current user's phone to the login screen under the extra named key.
                intent.putExtra("key", Config.user.phone);
                startActivity(intent);
            }
        });
        _headerAndFooterWrapper.addFootView(footer);
        _binding.rv.setAdapter(_headerAndFooterWrapper);
    }


    private void handlerAccount(DBUserModel model) {
        // The BLE links, and the PolarityTool session when Config.isPolarity is set, are ended
        // before the token changes.
        BleManager.getInstance().disconnectAllDevice();
        if (Config.isPolarity) {
            PolarityTool.getInstance().end();
        }
        Config.authorization = model.token;
        SharedPreferences sp_test = getSharedPreferences("data", 0);
        SharedPreferences.Editor editor;
        editor = sp_test.edit();
        // clear wipes every key in the data preferences, so after apply only Authorization and id
        // remain; apply writes asynchronously.
        editor.clear();
        editor.putString("Authorization", Config.authorization);
        editor.putString("id", model.id);
        editor.apply();
        // Runs after Config.authorization is updated, so the refresh happens once the new token is
        // in place.
        RetrofitServiceManager.getInstance().update();
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes the activities above an existing MainActivity in the task before it is
        // shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // When ClickTools judges this a fast double click, MainActivity is not started, yet this
        // screen still finishes below.
        if (!ClickTools.isFastDoubleClick()) {
            startActivity(intent);
        }
        finish();
    }
}
