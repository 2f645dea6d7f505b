/*
 * Shows the assistant menu: unit switching, links to reports, encyclopedia, customer service,
 * doctor and notices, plus an unread-message badge. `Presenter` handles the taps, and the unit
 * choice goes through a picker and then a confirm dialog. A confirmed unit is written to
 * `SJJKConfig` and the "data" preferences. A home screen that is still alive gets a flag. The
 * badge count is read from preferences in `init`, and again whenever a local
 * "ACTION_UPDATE_UNREAD" broadcast arrives. The receiver registered in `init` is removed in
 * `onDestroy`.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBinding;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity;
import com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKNoticeActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.tools.LWJCustomPicker;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.widget.dialog.materialdialog.DialogAction;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.Arrays;
import java.util.List;

public class SJJKMyAssistantActivity extends BaseActivity {
    ActivitySjjkmyassistantBinding _binding;
    /**
     * Kept as a field so `onDestroy` can unregister the same instance that `init` registered.
     */
    private BroadcastReceiver _unreadCountReceiver;


    public class Presenter {
        public void unitClick(View v) {
            // The order matters: index 1 ("mg/dL") is the option that makes `isMg` true in the
            // confirm handler.
            final List<String> unitStrs = Arrays.asList(new String[]{"mmol/L", "mg/dL"});
            int index = unitStrs.indexOf(SJJKConfig.getInstance().getUnit());
            // `indexOf` gives -1 when the configured unit matches neither option, so the picker
            // then starts on the first option.
            LWJCustomPicker.showContentPicker(index == -1 ? 0 : index,mContext, unitStrs, new LWJCustomPicker.OnContentSelectedListener() {
                @Override
                public void onContentSelected(final String content) {
                    // Only a choice that differs from the unit text on screen opens the confirm
                    // dialog. Re-picking the shown unit does nothing.
                    if (!SJJKMyAssistantActivity.this._binding.textUnit.getText().toString().equals(content)) {
                        MaterialDialog mMaterialDialog;
                        mMaterialDialog = new MaterialDialog.Builder(mContext)
                                .title(mContext.getString(R.string.warm_tips))
                                .content(mContext.getString(R.string.unit_switch_message))
                                .positiveText(mContext.getString(R.string.confirm))
                                .positiveColorRes(R.color.textblack2)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        _binding.textUnit.setText(content);
                                        // Picking "mg/dL" gives `isMg` true and "mmol/L" gives
                                        // false. The value goes into both the config singleton and
                                        // the "isMg" preference, so it also holds on the next
                                        // launch.
                                        boolean isMg = content.equals(unitStrs.get(1));
                                        SJJKConfig.getInstance().setMg(isMg);
                                        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putBoolean("isMg", isMg);
                                        editor.apply();
                                        // Reads the "isCare" preference written by the mode screen
                                        // to pick which home to flag. The flag is set only if that
                                        // home's static instance is not null.
                                        if (!sp.getBoolean("isCare",false)) {
                                            if (SJJKHomeActivity.instance != null) {
                                                SJJKHomeActivity.needClickMine=true;
                                            }
                                        } else {
                                            if (SJJKCareHomeActivity.instance != null) {
                                                SJJKCareHomeActivity.needClickMine=true;
                                            }
                                        }
                                    }
                                })
                                .negativeText(mContext.getString(R.string.cancel))
                                .negativeColorRes(R.color.textgray2)
                                .show();
                        // `setAllCaps(false)` keeps the button labels in the case their strings
                        // are written in.
                        mMaterialDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                        mMaterialDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
                    }
                }
            });
        }

        public void reportClick(View v) {
            startActivity(new Intent(SJJKMyAssistantActivity.this, SJJKMyReportListActivity.class));
        }

        public void encyclopediaClick(View v) {
            startActivity(new Intent(SJJKMyAssistantActivity.this, SJJKEncyclopediaActivity.class));
        }

        public void customerClick(View v) {
            // In English, no customer-service screen opens. A dialog is shown instead, with its
            // only button put in the negative slot.
            if (Tools.isEn()) {
                MaterialDialog mMaterialDialog;
                mMaterialDialog = new MaterialDialog.Builder(mContext)
                        .title(mContext.getString(R.string.warm_tips))
                        .titleColorRes(R.color.textblack2)
                        .content(mContext.getString(R.string.not_connect_backend))
                        .contentColorRes(R.color.textblack2)
                        .negativeText(mContext.getString(R.string.confirm))
                        .negativeColorRes(R.color.textblack2)
                        .show();
                mMaterialDialog.getActionButton(DialogAction.POSITIVE).setAllCaps(false);
                mMaterialDialog.getActionButton(DialogAction.NEGATIVE).setAllCaps(false);
            } else {
                startActivity(new Intent(SJJKMyAssistantActivity.this, SJJKCustomerServiceActivity.class));
            }

        }

        public void doctorClick(View v) {
            startActivity(new Intent(SJJKMyAssistantActivity.this, SJJKMyDoctorActivity.class));
        }

        public void promptClick(View v) {
            startActivity(new Intent(SJJKMyAssistantActivity.this, SJJKNoticeActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkmyassistant);
        _binding.setPresenter(new Presenter());
        // Gives the layout the shared config object, so its binding expressions can read from it.
        _binding.setConfig(SJJKConfig.getInstance());
        _binding.btnBack.setOnClickListener(view -> finish());
        init();
    }

    @Override
    public void init() {
        super.init();
        // `layout5` is hidden in English and shown otherwise. `layout3` and `layout4` are always
        // shown.
        if(!Tools.isEn()){
            _binding.layout5.setVisibility(View.VISIBLE);
        }else{
            _binding.layout5.setVisibility(View.GONE);
        }
        _binding.layout3.setVisibility(View.VISIBLE);
        _binding.layout4.setVisibility(View.VISIBLE);
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        // The first badge value comes from the stored count, and the default of 0 keeps the badge
        // hidden.
        int totalUnreadCount = sp.getInt("totalUnreadCount", 0);
        setMessageSize(totalUnreadCount);
        _unreadCountReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                int totalUnreadCount = sp.getInt("totalUnreadCount", 0);
                setMessageSize(totalUnreadCount);
            }
        };
        // `LocalBroadcastManager` only delivers broadcasts sent within this app's process, not
        // system-wide ones.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                _unreadCountReceiver,
                new IntentFilter("ACTION_UPDATE_UNREAD")
        );
    }

    public void setMessageSize(int count) {
        if (count > 0) {
            // The shown number is capped: 150 shows "99", and 7 shows "7".
            _binding.textMessageSize.setText(count > 99 ? "99" : String.valueOf(count));
            _binding.textMessageSize.setVisibility(View.VISIBLE);
        } else {
            // `INVISIBLE` keeps the badge's space in the layout. Zero and negative counts both
            // hide it.
            _binding.textMessageSize.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before `init` registered the receiver.
        if (_unreadCountReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(_unreadCountReceiver);
        }
    }
}
