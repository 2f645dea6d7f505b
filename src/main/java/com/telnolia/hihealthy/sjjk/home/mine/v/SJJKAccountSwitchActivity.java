/*
 * Lists the saved login accounts and lets the user switch to one or forget one. The adapter reads
 * its rows straight from the view model's data list, and any value on getDataResult redraws the
 * list. Rows other than the signed-in one get two handlers. A tap, after confirmation and a
 * network check, ends device links and passes the row to toLogin, which swaps the stored session
 * and restarts at the home screen. The delete button removes the record from the database and from
 * the list.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.clj.fastble.BleManager;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkaccountSwitchBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.m.SJJKAccountModel;
import com.telnolia.hihealthy.sjjk.home.mine.vm.SJJKAccountSwitchViewModel;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.ClickTools;
import com.telnolia.hihealthy.tools.PolarityTool;
import com.telnolia.hihealthy.tools.Tools;
import com.hjq.http.EasyConfig;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.squareup.picasso.Picasso;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SJJKAccountSwitchActivity extends BaseActivity {

    ActivitySjjkaccountSwitchBinding _binding;
    SJJKAccountSwitchViewModel _viewModel;
    /**
     * Raw CommonAdapter over the view model's data list; rows change only through that list.
     */
    CommonAdapter _adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkaccount_switch);
        _viewModel = ViewModelProviders.of(this).get(SJJKAccountSwitchViewModel.class);

        init();
    }

    @Override
    public void init() {

        _binding.nav.textTitle.setText(mContext.getString(R.string.switch_account));
        _binding.nav.btnBack.setOnClickListener(v -> {
            finish();
        });

        // The observer is registered before _adapter is assigned below. LiveData delivers values
        // to this owner only once the activity is started, which is after init has finished.
        _viewModel.getDataResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                _adapter.notifyDataSetChanged();
            }
        });

        _binding.addAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SJJKAccountSwitchActivity.this, SJJKAddAccountActivity.class));
            }
        });

        // getData() is passed as the backing list itself, so removing from it and notifying is
        // enough to drop a row.
        _adapter = new CommonAdapter<SJJKAccountModel>(mContext, R.layout.adapter_sjjk_accountswitch_list, _viewModel.getData()) {
            @Override
            protected void convert(ViewHolder holder, SJJKAccountModel model, int position) {

                ImageView imgHead = holder.getView(R.id.img_head);
                // A null head URL shows the bundled default image; any other value is loaded by
                // Picasso into the same view.
                if (model.getHead() == null) {
                    imgHead.setImageResource(R.mipmap.head);
                } else {
                    Picasso.with(mContext).load(model.getHead()).into(imgHead);
                }

                holder.setText(R.id.text_name, model.getName());
                // A null phone shows as empty text; otherwise the middle four of eleven
                // consecutive digits are masked, as in 123****8901.
                holder.setText(R.id.text_phone, model.getPhone()==null?"":model.getPhone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));

                // The signed-in row is the one whose userId equals the stored "userId" (an e-mail
                // account has no phone). It shows the tip, hides delete, and gets no switch or
                // delete handlers.
                SharedPreferences settings = getSharedPreferences("data", 0);
                boolean current = settings.getString("userId", "").equals(model.getUserId());
                // Both visibilities are set on every bind because RecyclerView reuses row views
                // across positions.
                holder.setVisible(R.id.text_tip, current);
                holder.setVisible(R.id.btn_delete, !current);

                if (!current) {

                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext).content(mContext.getString(R.string.confirm_switch_account))
                                    .positiveText(mContext.getString(R.string.confirm))
                                    .positiveColorRes(R.color.textred)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                            // Without a network the switch stops here with a
                                            // warning, leaving the current session and device
                                            // links untouched.
                                            if (!Tools.isNetworkConnected(mContext)) {
                                                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.network_error), WaitDialog.TYPE.WARNING);
                                                return;
                                            }

                                            // The device links are dropped before toLogin, whose
                                            // clearUser removes the stored session; settings such
                                            // as isMg and isCare are kept.
                                            BleManager.getInstance().disconnectAllDevice();
                                            SJJKConfig.getInstance().setDevice(null);
                                            if (Config.isPolarity) {
                                                PolarityTool.getInstance().end();
                                            }

                                            toLogin(model);
                                        }
                                    })
                                    .negativeText(mContext.getString(R.string.cancel))
                                    .negativeColorRes(R.color.textblue)
                                    .show();
                        }
                    });

                    holder.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new MaterialDialog.Builder(mContext).content(mContext.getString(R.string.delete_login_record_note))
                                    .positiveText(mContext.getString(R.string.confirm_delete_action))
                                    .positiveColorRes(R.color.textred)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // The database record is deleted by phone number, not
                                            // userId. The same object is then removed from the
                                            // shared list, so the row disappears without a reload.
                                            _viewModel.deleteDbData(model.getPhone());
                                            _viewModel.getData().remove(model);
                                            _adapter.notifyDataSetChanged();
                                        }
                                    })
                                    .negativeText(mContext.getString(R.string.cancel))
                                    .negativeColorRes(R.color.textblue)
                                    .show();
                        }
                    });
                }
            }
        };


        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);

    }

    /**
     * Swaps the session to the chosen saved account. After clearUser it sets the saved userId and
     * token in SJJKConfig, sends that token as the Authorization header on later EasyHttp
     * requests, and stores token, userId and phone in the "data" preferences.
     */
    private void toLogin(SJJKAccountModel user) {
        SJJKConfig.clearUser(this);
        SJJKConfig.getInstance().setUserId(user.getUserId());
        SJJKConfig.getInstance().setToken(user.getToken());
        // Added after setToken, so the header carries the newly selected account's token rather
        // than the old one.
        EasyConfig.getInstance().addHeader("Authorization", SJJKConfig.getInstance().getToken());

        //已登录 设置基本信息
        SharedPreferences.Editor settings = getSharedPreferences("data", 0).edit();
        // These keys are what the current-row check above and SJJKAccountActivity read. After the
        // switch, this account shows as current and its phone is displayed. apply updates the
        // in-memory preferences at once, before the disk write completes.
        settings.putString("token", SJJKConfig.getInstance().getToken());
        settings.putString("userId", SJJKConfig.getInstance().getUserId());
        settings.putString("phone", user.getPhone());
        settings.apply();

        Intent it = new Intent(mContext, SJJKHomeActivity.class);
        // CLEAR_TASK with NEW_TASK drops every activity of the old task and starts the home screen
        // as the root of a new one.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        // A fast repeat tap skips starting the home screen, but finish still runs, so this screen
        // closes either way.
        if (!ClickTools.isFastDoubleClick()) {
            startActivity(it);
        }

        finish();
    }

}
