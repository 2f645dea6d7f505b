/*
 * Shows event records for the category held in Config.eventSelType and lets the user change the
 * date or open entry screens. init wires the layout through data binding to an EventVM. Date
 * buttons and a time picker call the view model. Two LiveData observers push back the date label
 * and a count that toggles the empty-state icon and refreshes the list. The RecyclerView adapter
 * is built on the view model's data list, with two delegates splitting header rows from item rows
 * by EventModel.isHead, and an EventMessage on the bus makes the view model fetch again.
 */
package com.telnolia.hihealthy.event.v;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityEventBinding;
import com.telnolia.hihealthy.event.m.EventModel;
import com.telnolia.hihealthy.event.vm.EventVM;
import com.telnolia.hihealthy.message.EventMessage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Field;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventActivity extends BaseActivity {
    /**
     * Obtained from ViewModelProviders scoped to this activity, so the same instance survives
     * configuration changes.
     */
    EventVM mVM;
    ActivityEventBinding mBinding;

    /**
     * mVM.getmData() is read once, in initList. Later refreshes only call notifyDataSetChanged and
     * never hand the adapter a new list.
     */
    MultiItemTypeAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        // Must come first, because every listener below reaches its views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_event);
        mVM = ViewModelProviders.of(this).get(EventVM.class);

        mBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Category 2 first asks which kind of entry to add: btn_type1 opens FMSActivity
                // with type 2, and btn_type2 with type 1. Other categories open FMSActivity with
                // no type extra.
                if (Config.eventSelType == 2) {
                    View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_event_medicine, null);
                    final PopupWindow pop = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

                    View view = mBinding.getRoot();

                    // The popup fills the screen, so a tap on its outer layout acts as dismiss.
                    popView.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                        }
                    });
                    popView.findViewById(R.id.btn_type1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            Intent intent = new Intent(mContext, FMSActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }
                    });
                    popView.findViewById(R.id.btn_type2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.dismiss();
                            Intent intent = new Intent(mContext, FMSActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });


                    // On API 21 and above, sets PopupWindow's private mLayoutInScreen flag through
                    // reflection. If the field is missing or inaccessible, the error is only
                    // printed and the popup is still shown.
                    if (Build.VERSION.SDK_INT >= 21) {
                        try {
                            Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                            field.setAccessible(true);
                            field.set(pop, true);
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }


                    }
                    // Centred on the activity's root view with no offset.
                    pop.showAtLocation(view, Gravity.CENTER, 0, 0);
                } else {
                    startActivity(new Intent(mContext, FMSActivity.class));
                }


            }
        });

        // LiveData delivers values only once the activity is started, after onCreate returns, so
        // mAdapter from initList below is already in place when this first runs. A positive value
        // hides the empty icon; zero or less shows it.
        mVM.getGetTag().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer > 0) {
                    mBinding.iconEmpty.setVisibility(View.GONE);
                } else {
                    mBinding.iconEmpty.setVisibility(View.VISIBLE);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
        // When the label equals the literal 今天, the next-date icon switches to event_afterno; any
        // other label uses event_after.
        mVM.getDataStr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.textDate.setText(s);

                if (s.equals("今天")) {
                    mBinding.iconAfter.setBackgroundResource(R.mipmap.event_afterno);
                } else {
                    mBinding.iconAfter.setBackgroundResource(R.mipmap.event_after);
                }
            }
        });

        mBinding.btnBefore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVM.beforeClick();
            }
        });
        mBinding.btnAfter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mVM.afterClick();
            }
        });
        mBinding.textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker is built on every tap. A chosen date later than the current time
                // only shows an error status through Config.hud and never reaches mVM.selClick.
                TimePickerView pickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        if (date.after(new Date())) {
                            Config.hud.showErrorWithStatus("请勿选择未来的时间");
                            return;
                        }
                        mVM.selClick(date);
                    }
                }).setTitleText("选择时间")
                        .build();
                pickerView.show();
            }
        });

        // initTypeUI then swaps the empty-state image for categories 2 and 3.
        initList();

        initTypeUI();
    }

    /**
     * Only categories 2 and 3 change the empty-state image; any other value keeps the image set in
     * activity_event.
     */
    private void initTypeUI() {
        if (Config.eventSelType == 2) {// 药品
            mBinding.iconEmpty.setImageResource(R.mipmap.empty_event2);
        } else if (Config.eventSelType == 3) {// 运动
            mBinding.iconEmpty.setImageResource(R.mipmap.empty_event3);
        }
    }


    /**
     * Both delegates sit on one adapter. Their isForViewType checks are opposite, so each
     * EventModel matches exactly one of them.
     */
    private void initList() {
        mAdapter = new MultiItemTypeAdapter<>(mContext, mVM.getmData());
        mAdapter.addItemViewDelegate(new HeadAdapter());
        mAdapter.addItemViewDelegate(new ListAdapter());
        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.list.setAdapter(mAdapter);
    }


    /**
     * Runs on the main thread for each EventMessage posted on EventBus, and reloads through
     * mVM.netGet().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(EventMessage eventMessage) {
        mVM.netGet();
    }

    /**
     * Header row: fills only text_duration, from the model's duration.
     */
    class HeadAdapter implements ItemViewDelegate<EventModel> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_event_head;
        }

        @Override
        public boolean isForViewType(EventModel item, int position) {
            return item.isHead;
        }

        @Override
        public void convert(ViewHolder holder, final EventModel model, int position) {
            holder.setText(R.id.text_duration, model.getDuration());
        }
    }

    class ListAdapter implements ItemViewDelegate<EventModel> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.adapter_event_list;
        }

        @Override
        public boolean isForViewType(EventModel item, int position) {
            return !item.isHead;
        }

        /**
         * The icon depends on the global category rather than on the model, so all item rows on
         * one screen share an icon. For categories outside 1 to 3 the icon is not set here.
         */
        @Override
        public void convert(ViewHolder holder, final EventModel model, int position) {

            if (Config.eventSelType == 1) {// 饮食
                holder.setImageResource(R.id.icon, R.mipmap.icon_food);
            } else if (Config.eventSelType == 2) {// 药品
                holder.setImageResource(R.id.icon, R.mipmap.icon_medicine);
            } else if (Config.eventSelType == 3) {// 运动
                holder.setImageResource(R.id.icon, R.mipmap.icon_sport);
            }

            // Plain string concatenation: an amount of "2" and a unit of "g" give "2g".
            holder.setText(R.id.text_unit, model.getExec_amount() + model.fsm_unit);
            holder.setText(R.id.text_name, model.getFsm_name());

            // An absent description hides both text_desc and view_split. Otherwise both are shown
            // and text_desc is filled.
            if (model.desc == null || model.desc.length() == 0) {
                holder.setVisible(R.id.text_desc, false);
                holder.setVisible(R.id.view_split, false);
            } else {
                holder.setVisible(R.id.text_desc, true);
                holder.setText(R.id.text_desc, model.desc);
                holder.setVisible(R.id.view_split, true);
            }

            // A fresh listener on each bind captures this row's model. A tap opens
            // EventAddActivity with that record as a Serializable "model" extra.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, EventAddActivity.class);
                    intent.putExtra("model", model);
                    startActivity(intent);
                }
            });
        }
    }
}
