/*
 * Lists two account actions, changing the bound phone number and changing the password, and each
 * row opens its own screen. EventBus messages for a phone or password update refresh the phone row
 * and show a success popup for 1.5 seconds. The isPop flag and onWindowFocusChanged show the popup
 * again if window focus changes before the pending popup is dismissed.
 */
package com.telnolia.hihealthy.mine.v;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityAccountManagerBinding;
import com.telnolia.hihealthy.login.v.PasswordActivity;
import com.telnolia.hihealthy.login.v.PhoneActivity;
import com.telnolia.hihealthy.message.PasswordUpdateMessage;
import com.telnolia.hihealthy.message.PhoneUpdateMessage;
import com.telnolia.hihealthy.mine.m.AccountManagerModel;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号管理
 */

public class AccountManagerActivity extends BaseActivity {

    ActivityAccountManagerBinding mBinding;

    List<AccountManagerModel> mData;
    CommonAdapter mAdpater;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before init runs so that init can read mBinding.nav and
        // mBinding.list.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_account_manager);
        init();
    }

    @Override
    public void init() {
        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText("账号管理");

        String[] strs = {
                "绑定手机号",
                "修改密码"
        };

        // Row order matters: the click handler and phoneUpdateMessage pick the phone row by
        // position 0 and the password row by position 1.
        mData = new ArrayList<>(Arrays.asList(
                new AccountManagerModel(strs[0], Config.user.phone),
                new AccountManagerModel(strs[1], "")
        ));

        ImageView back = mBinding.nav.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdpater = new CommonAdapter<AccountManagerModel>(mContext, R.layout.adapter_mine_list, mData) {
            @Override
            protected void convert(ViewHolder holder, AccountManagerModel accountManagerModel, int position) {
                holder.setText(R.id.text_title, accountManagerModel.getName());
                holder.setText(R.id.text_unit, accountManagerModel.getContent());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 passes source 3 as an Intent extra; position 1 passes the
                        // same value through Config.phoneSource instead.
                        if (position == 0) {
                            Intent intent = new Intent(mContext, PhoneActivity.class);
                            intent.putExtra("source", 3);
                            startActivity(intent);
                        }

                        else if (position == 1) {
                            Config.phoneSource = 3;
                            Intent intent = new Intent(mContext, PasswordActivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        mBinding.list.setAdapter(mAdpater);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void phoneUpdateMessage(PhoneUpdateMessage date) {
        // Takes the new number from Config.user.phone rather than from the message, then redraws
        // the list so row 0 shows it.
        mData.get(0).setContent(Config.user.phone);
        mAdpater.notifyDataSetChanged();
        showSucPop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passwordUpdateMessage(PasswordUpdateMessage date) {
        showSucPop();
    }


    public void showSucPop() {
        // Marks a popup as pending until the dismiss step runs, so onWindowFocusChanged shows it
        // again if focus changes meanwhile.
        isPop = false;
        final View view = LayoutInflater.from(mContext).inflate(R.layout.pop_account, null);
        PopupWindow popupWindow = new PopupWindow(view, -1, -1);
        View rootview = mBinding.getRoot();
        final PopupWindow pop = popupWindow;
        Handler handler = new Handler();

        // Posted with zero delay, so the popup is shown on a later pass of the message loop rather
        // than inside the caller. Any exception from showing is swallowed, and the dismiss is
        // still scheduled.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    pop.showAtLocation(rootview, Gravity.CENTER, 0, 0);
                } catch (Exception e) {

                }
                // After 1500 ms this dismisses this popup object and clears the pending flag.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isPop = true;
                        pop.dismiss();
                    }
                }, 1500);
            }
        }, 0);

    }

    /**
     * True means no success popup is pending; it starts true so focus changes do nothing until
     * showSucPop runs.
     */
    boolean isPop = true;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Each focus change while a popup is pending creates a new PopupWindow with its own 1500
        // ms timer; each popup is dismissed only by its own timer.
        if (!isPop) {
            showSucPop();
        }
    }

}
