/*
 * Lists the user's contacts from MineContactVM, with a notice switch on each row, tap-to-edit and
 * a swipe-left delete. The adapter reads the VM's list object directly, so the activity only
 * refreshes views. listTag drives the empty icon, and netTag follows network results such as a
 * delete. Adding or editing happens in ContactAddActivity, whose ContactAddMessage triggers
 * netGetList to reload.
 */
package com.telnolia.hihealthy.mine.contact.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityMineContactBinding;
import com.telnolia.hihealthy.message.ContactAddMessage;
import com.telnolia.hihealthy.mine.contact.m.ContactModel;
import com.telnolia.hihealthy.mine.contact.vm.MineContactVM;
import com.suke.widget.SwitchButton;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 设置联系人
public class MineContactActivity extends BaseActivity {
    ActivityMineContactBinding mBinding;
    CommonAdapter mAdapter;
    MineContactVM mVM;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_contact);
        TextView title = (TextView) mBinding.nav.findViewById(R.id.title);
        title.setText("我的联系人");
        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ContactAddActivity.class);
                startActivity(i);
            }
        });

        // The observers below use mAdapter, which is created further down. LiveData delivers
        // values only once the activity is at least started, which comes after onCreate and so
        // after the adapter exists.
        mVM = ViewModelProviders.of(this).get(MineContactVM.class);
        mVM.getListTag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A positive value hides the empty-state icon; zero or less shows it.
                if (integer > 0) {
                    mBinding.iconEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.iconEmpty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mVM.getNetTag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A value of 0 is treated as a successful delete and shows a success toast. Every
                // value refreshes the list.
                if (integer == 0) {
                    Config.hud.showSuccessWithStatus("删除成功");
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // The adapter keeps the list object returned by getmData().getValue(), so changes appear
        // only if the VM edits that same list rather than setting a new one.
        mAdapter = new CommonAdapter<ContactModel>(mContext, R.layout.adpater_minecontact_list, (List) mVM.getmData().getValue()) {
            @Override
            protected void convert(ViewHolder holder, final ContactModel model, final int position) {
                holder.setText(R.id.text_name, model.name);
                SwitchButton switch_notice = (SwitchButton) holder.getConvertView().findViewById(R.id.switch_notice);
                // Rows are recycled, so the switch is reset from this model's notice on every
                // bind.
                switch_notice.setChecked(model.notice == 1);
                switch_notice.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        // Only the row position goes to the VM; isChecked is not passed. A change
                        // that only shows the stored state (a recycled row) sends nothing.
                        if (isChecked == (model.notice == 1)) return;
                        mVM.netUpdate(position);
                    }
                });

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passing the Serializable model puts ContactAddActivity into edit mode
                        // for this contact.
                        Intent i = new Intent(mContext, ContactAddActivity.class);
                        i.putExtra("model", model);
                        startActivity(i);
                    }
                });
            }
        };

        mBinding.list.setLayoutManager(new LinearLayoutManager(this));

        // Every row gets one red delete item on the right side, 170 wide and as tall as the row.
        mBinding.list.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem item = new SwipeMenuItem(mContext);
                item.setBackgroundColor(Color.parseColor("#FF3D39"));
                item.setText("删除");
                item.setTextColor(Color.WHITE);
                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                item.setWidth(170);
                rightMenu.addMenuItem(item);
            }
        });
        mBinding.list.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed first. The row goes away only when the VM changes its list
                // and an observer refreshes the adapter.
                menuBridge.closeMenu();
                mVM.netDelte(adapterPosition);
            }
        });

        mBinding.list.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addMessage(ContactAddMessage m) {
        mVM.netGetList();
    }
}
