/*
 * Shows a searchable list of food, medicine or sport entries, picking the category from
 * Config.eventSelType (1, 2 or 3) and loading items through the FSMVM view model. init binds the
 * layout, wires observers and the swipe-enabled list, then calls exactly one category setup
 * method, which sets the header text, shows that category's tab buttons and makes the first fetch.
 * Tab clicks reload the list and move the slider; only tabs that fetch with 0 allow the
 * edit/delete swipe menu and the add button. Tapping an item opens EventAddActivity with it. Edits
 * and deletes, and any FSMMessage received, reload the list with 0.
 */
package com.telnolia.hihealthy.event.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityFMSBinding;
import com.telnolia.hihealthy.event.m.EventModel;
import com.telnolia.hihealthy.event.m.FSMModel;
import com.telnolia.hihealthy.event.vm.FSMVM;
import com.telnolia.hihealthy.message.FSMMessage;
import com.telnolia.hihealthy.tools.Tools;
import com.xuexiang.xui.XUI;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMSActivity extends BaseActivity {
    /**
     * Binding, view model, adapter and medicine type are shared by every listener below;
     * mMedicineType stays null in food mode because only initMedicine and initSport assign it.
     */
    ActivityFMSBinding mBinding;
    FSMVM mVM;
    CommonAdapter mAdapter;
    Integer mMedicineType;

    View.OnClickListener btnFoodClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Swipe menu and add button are switched off first, so only the branch that turns them
            // back on ends up with them; the btn_food1 tab never has them.
            mBinding.tb.setSwipeItemMenuEnabled(false);
            mBinding.btnAdd.setVisibility(View.GONE);
            if (v.getId() == R.id.btn_food1) {
                // Moves the slider under the first food tab; the second tab uses the 213 dp offset
                // instead.
                mBinding.slider.setTranslationX(Tools.dpToPx(mContext, 103));
                mBinding.btnFood1.setTextSize(24);
                mBinding.btnFood1.setTextColor(getResources().getColor(R.color.color_base));
                mBinding.btnFood1.getPaint().setFakeBoldText(true);
                mBinding.btnFood2.setTextSize(20);
                mBinding.btnFood2.setTextColor(getResources().getColor(R.color.textblack));
                mBinding.btnFood2.getPaint().setFakeBoldText(false);
                // The first food tab fetches with 1, matching the initial fetch in initFood.
                mVM.netGetFood(1);
            }
            else {
                mBinding.slider.setTranslationX(Tools.dpToPx(mContext, 213));
                mBinding.btnFood1.setTextSize(20);
                mBinding.btnFood1.setTextColor(getResources().getColor(R.color.textblack));
                mBinding.btnFood1.getPaint().setFakeBoldText(false);
                mBinding.btnFood2.setTextSize(24);
                mBinding.btnFood2.setTextColor(getResources().getColor(R.color.color_base));
                mBinding.btnFood2.getPaint().setFakeBoldText(true);
                mVM.netGetFood(0);
                mBinding.tb.setSwipeItemMenuEnabled(true);
                mBinding.btnAdd.setVisibility(View.VISIBLE);
            }
            // Clearing the search box fires mSearchWatcher, so the view model also receives an
            // empty search string after the new fetch is requested.
            mBinding.editSearch.setText("");
        }
    };

    View.OnClickListener btnMedicineClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mBinding.tb.setSwipeItemMenuEnabled(false);
            mBinding.btnAdd.setVisibility(View.GONE);
            // Resets every Button child of the medicine tab row to the unselected style; other
            // children are skipped, so only the clicked button ends up highlighted.
            for (int i = 0; i < mBinding.layoutMedicine.getChildCount(); i++) {
                if (mBinding.layoutMedicine.getChildAt(i) instanceof Button) {
                    Button view = (Button) mBinding.layoutMedicine.getChildAt(i);
                    view.setTextSize(20);
                    view.setTextColor(getResources().getColor(R.color.textblack));
                    view.getPaint().setFakeBoldText(false);
                }
            }
            Button btn = (Button) v;
            btn.setTextSize(24);
            btn.setTextColor(getResources().getColor(R.color.color_base));
            btn.getPaint().setFakeBoldText(true);
            // Each medicine button's tag must parse as an integer in the 200s; the offset from 200
            // is the tab index, e.g. tag "204" gives type 4. A non-numeric tag makes
            // Integer.valueOf throw NumberFormatException.
            int type = Integer.valueOf(v.getTag().toString()) - 200;
            // Slider x in dp is 16 + 93 per tab step: type 1 gives 16, type 2 gives 109, type 4
            // gives 295.
            mBinding.slider.setTranslationX(Tools.dpToPx(mContext, 16 + 77 * (type - 1) + 16 * (type - 1)));
            // Types 1 to 3 are sent as is; anything above 3 is sent as 0, and only that tab gets
            // the swipe menu and add button.
            mVM.netGetMedicine(type > 3 ? 0 : type, mMedicineType);
            if (type > 3) {
                mBinding.tb.setSwipeItemMenuEnabled(true);
                mBinding.btnAdd.setVisibility(View.VISIBLE);
            }
            mBinding.editSearch.setText("");
        }
    };

    View.OnClickListener btnSportClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mBinding.tb.setSwipeItemMenuEnabled(false);
            mBinding.btnAdd.setVisibility(View.GONE);
            for (int i = 0; i < mBinding.layoutSport.getChildCount(); i++) {
                if (mBinding.layoutSport.getChildAt(i) instanceof Button) {
                    Button view = (Button) mBinding.layoutSport.getChildAt(i);
                    view.setTextSize(20);
                    view.setTextColor(getResources().getColor(R.color.textblack));
                    view.getPaint().setFakeBoldText(false);
                }
            }
            Button btn = (Button) v;
            btn.setTextSize(24);
            btn.setTextColor(getResources().getColor(R.color.color_base));
            btn.getPaint().setFakeBoldText(true);
            // Same scheme as the medicine tabs but with tags in the 300s, e.g. "302" gives type 2
            // and a slider at 109 dp.
            int type = Integer.valueOf(v.getTag().toString()) - 300;
            mBinding.slider.setTranslationX(Tools.dpToPx(mContext, 16 + 77 * (type - 1) + 16 * (type - 1)));
            // Sport fetch takes no medicine type; types above 3 collapse to 0 as for medicine.
            mVM.netGetSport(type > 3 ? 0 : type);
            if (type > 3) {
                mBinding.tb.setSwipeItemMenuEnabled(true);
                mBinding.btnAdd.setVisibility(View.VISIBLE);
            }
            mBinding.editSearch.setText("");
        }
    };

    TextWatcher mSearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only afterTextChanged acts, passing the whole current text on every edit, including
            // the empty string set when a tab is switched.
            mVM.onSerch(s.toString());
        }
    };

    /**
     * The order of addMenuItem calls fixes the menu positions read in mMenuItemClickListener: the
     * first item is position 0 (edit), the second is position 1 (delete).
     */
    private SwipeMenuCreator swipeMenuCreator = (leftMenu, menus, viewType) -> {
        int width = Tools.dpToPx(mContext, 70f);
        menus.addMenuItem(new SwipeMenuItem(XUI.getContext())
                .setBackground(R.mipmap.swipe_edit)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        menus.addMenuItem(new SwipeMenuItem(XUI.getContext())
                .setBackground(R.mipmap.swipe_delete)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    };

    private OnItemMenuClickListener mMenuItemClickListener = (menuBridge, adapterPosition) -> {
        // The menu is closed before acting, so the row is not left open when another screen starts
        // or the list reloads.
        menuBridge.closeMenu();
        if (menuBridge.getPosition() == 0) {
            Intent intent = new Intent(mContext, FSMAddActivity.class);
            // adapterPosition indexes mVM.getmData(), the same list the adapter was built on; the
            // item goes to FSMAddActivity, whose non-null model switches it into edit mode.
            intent.putExtra("model", (Serializable) mVM.getmData().get(adapterPosition));
            intent.putExtra("type", mMedicineType);
            startActivity(intent);
        } else if (menuBridge.getPosition() == 1) {
            // Deletes by the item's id; the list refreshes later through the getNetTag observer,
            // which reloads with 0.
            mVM.netDelete(mVM.getmData().get(adapterPosition).getId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_f_m_s);

        mVM = ViewModelProviders.of(this).get(FSMVM.class);

        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A positive value hides the empty-state view; zero or less shows it. The adapter is
        // refreshed either way. LiveData delivers only once the activity is started, after init
        // has assigned mAdapter.
        mVM.getGetTag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer > 0) {
                    mBinding.empty.setVisibility(View.GONE);
                }
                else {
                    mBinding.empty.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        // A positive result reloads the current category with 0; an eventSelType other than 1 or 2
        // falls through to the sport fetch.
        mVM.getNetTag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer > 0) {
                    if (Config.eventSelType == 1) {
                        mVM.netGetFood(0);
                    }
                    else if (Config.eventSelType == 2) {
                        mVM.netGetMedicine(0, mMedicineType);
                    }
                    else {
                        mVM.netGetSport(0);
                    }
                }
            }
        });

        mBinding.editSearch.addTextChangedListener(mSearchWatcher);

        mBinding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives the list returned by getmData, so it shows whatever the view model
        // puts in that list.
        mAdapter = new CommonAdapter<FSMModel>(mContext, R.layout.adapter_fms_list, mVM.getmData()) {
            @Override
            protected void convert(ViewHolder holder, FSMModel model, int position) {
                holder.setText(R.id.text_name, model.getName());
                // The row icon depends only on the global category, not on the item.
                if (Config.eventSelType == 1) {
                    holder.setImageResource(R.id.icon, R.mipmap.icon_food2);
                }
                else if (Config.eventSelType == 2) {
                    holder.setImageResource(R.id.icon, R.mipmap.icon_medicine2);
                }
                else {
                    holder.setImageResource(R.id.icon, R.mipmap.icon_sport2);
                }

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, EventAddActivity.class);
                        // Copies the item's id, name, unit and consumer id into a new EventModel
                        // for EventAddActivity; the type extra is null in food mode.
                        EventModel eventModel = new EventModel();
                        eventModel.setFsm_id(model.getId());
                        eventModel.setFsm_name(model.getName());
                        eventModel.fsm_unit = model.getUnit();
                        eventModel.setConsumer_id(model.getConsumer_id());
                        intent.putExtra("type", mMedicineType);
                        intent.putExtra("model", eventModel);
                        startActivity(intent);
                    }
                });
            }
        };
        mBinding.tb.setSwipeMenuCreator(swipeMenuCreator);
        mBinding.tb.setOnItemMenuClickListener(mMenuItemClickListener);
        // Starts disabled because every setup method first fetches with 1, a tab without the swipe
        // menu.
        mBinding.tb.setSwipeItemMenuEnabled(false);
        mBinding.tb.setAdapter(mAdapter);

        mBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only medicine mode passes the type; otherwise FSMAddActivity falls back to its
                // default of 1.
                if (Config.eventSelType == 2) {
                    Intent intent = new Intent(mContext, FSMAddActivity.class);
                    intent.putExtra("type", mMedicineType);
                    startActivity(intent);
                }
                else {
                    startActivity(new Intent(mContext, FSMAddActivity.class));
                }
            }
        });

        // An eventSelType other than 1, 2 or 3 runs no setup, leaving the list empty and no tab
        // visible.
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
        title.setText("添加食物");

        mVM.netGetFood(1);

        mBinding.editSearch.setHint("请输入食物名称");
        mBinding.layoutFood.setVisibility(View.VISIBLE);
        mBinding.slider.setTranslationX(Tools.dpToPx(mContext, 103));
        mBinding.btnFood1.setOnClickListener(btnFoodClickListener);
        mBinding.btnFood2.setOnClickListener(btnFoodClickListener);
        mBinding.btnAdd.setText("添加自定义食物");
    }

    private void initMedicine() {
        // Missing "type" extra defaults to 1; the value is passed along to fetches, FSMAddActivity
        // and EventAddActivity.
        mMedicineType = getIntent().getIntExtra("type", 1);

        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText("添加药物");

        // Initial state matches the first medicine tab: fetch with 1 and slider at 16 dp, the type
        // 1 offset in btnMedicineClickListener.
        mVM.netGetMedicine(1, mMedicineType);

        mBinding.editSearch.setHint("请输入药物名称");
        mBinding.layoutMedicine.setVisibility(View.VISIBLE);
        mBinding.slider.setTranslationX(Tools.dpToPx(mContext, 16));
        mBinding.btnMedicine1.setOnClickListener(btnMedicineClickListener);
        mBinding.btnMedicine2.setOnClickListener(btnMedicineClickListener);
        mBinding.btnMedicine3.setOnClickListener(btnMedicineClickListener);
        mBinding.btnMedicine4.setOnClickListener(btnMedicineClickListener);
        mBinding.btnAdd.setText("添加自定义药物");
    }

    private void initSport() {
        // Sport fetches ignore this value, but it is still forwarded when editing an item or
        // opening EventAddActivity.
        mMedicineType = getIntent().getIntExtra("type", 1);

        TextView title = mBinding.nav.findViewById(R.id.title);
        title.setText("添加运动");

        mVM.netGetSport(1);

        mBinding.editSearch.setHint("请输入运动名称");
        mBinding.layoutSport.setVisibility(View.VISIBLE);
        mBinding.slider.setTranslationX(Tools.dpToPx(mContext, 16));
        mBinding.btnSport1.setOnClickListener(btnSportClickListener);
        mBinding.btnSport2.setOnClickListener(btnSportClickListener);
        mBinding.btnSport3.setOnClickListener(btnSportClickListener);
        mBinding.btnSport4.setOnClickListener(btnSportClickListener);
        mBinding.btnAdd.setText("添加自定义运动");
    }

    /**
     * Runs on the main thread, so touching the view model and views here is allowed; it receives
     * the FSMMessage that FSMAddActivity posts after a successful save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageUpdate(FSMMessage message) {
        // Same category dispatch as the getNetTag observer, always reloading with 0.
        if (Config.eventSelType == 1) {
            mVM.netGetFood(0);
        }
        else if (Config.eventSelType == 2) {
            mVM.netGetMedicine(0, mMedicineType);
        }
        else {
            mVM.netGetSport(0);
        }
    }
}
