/*
 * Shows a hospital list from SJJKMyHospitalViewModel that can be searched, above three drop-down
 * pickers (province, city, hospital level) that share the grid RecyclerView tb. On init, cityClick
 * parses the province/city asset into options1Items and options2Items. The view model's
 * tenant-list observer then fills allHospitalList and showHospitalList, and each edit to
 * editSearch rebuilds showHospitalList by name substring. The three boolean flags record which
 * picker is open: opening one clears the other two flags and installs a fresh adapter on tb, and
 * choosing an entry writes it into that picker's header text. Tapping a hospital starts
 * SJJKAddDoctorActivity with its tenant id and name.
 */
package com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkapplydoctorBinding;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.m.HospitalModel;
import com.telnolia.hihealthy.sjjk.home.mine.mydoctor.vm.SJJKMyHospitalViewModel;
import com.telnolia.hihealthy.tools.GetJsonDataUtil;
import com.telnolia.hihealthy.tools.SJJKShengBean;
import com.telnolia.hihealthy.tools.Tools;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 查找医生
 */
public class SJJKApplyDoctorActivity extends BaseActivity {
    /**
     * Open state of the province, city and level pickers; each initX call sets its own flag and
     * clears the other two, and clearClick clears all, so at most one is true at a time.
     */
    boolean isShowProvince, isShowCity, isSHowHospital;
    ActivitySjjkapplydoctorBinding _binding;
    //选项1
    private List<SJJKShengBean> options1Items = new ArrayList<>();
    //选项2
    private List<String> options2Items = new ArrayList<>();
    //选项3
    private List<String> options3Items;
    SJJKMyHospitalViewModel _viewModel;
    /**
     * Adapter of whichever picker was opened last; it is replaced on every open, so it always
     * matches what tb currently shows.
     */
    CommonAdapter mAdapter;
    /**
     * Full tenant list from the last non-null emission of the view model; filterHospital reads
     * from it and never changes it.
     */
    private List<HospitalModel> allHospitalList = new ArrayList<>(); // 原始数据
    /**
     * The hospital adapter is built over this list object, so the code only clears and refills it
     * and then notifies the adapter, and never assigns a new list.
     */
    private List<HospitalModel> showHospitalList = new ArrayList<>(); // 显示列表


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkapplydoctor);
        _binding.setPresenter(new SJJKApplyDoctorActivity.Presenter());

        // Entries for the level picker, built from string resources; Arrays.asList gives a
        // fixed-size list, which initHospital only reads.
        options3Items = Arrays.asList(
                mContext.getString(R.string.all_levels),
                mContext.getString(R.string.level_3A),
                mContext.getString(R.string.level_3),
                mContext.getString(R.string.level_2),
                mContext.getString(R.string.level_1),
                mContext.getString(R.string.community_health_center));

        // init must run after setContentView, because it reads views through _binding.
        init();
    }

    /**
     * Hospital list adapter, left null until the first non-null tenant list arrives;
     * filterHospital checks for null because typing can happen before then.
     */
    CommonAdapter _adapter;

    // 添加过滤医院列表的方法
    private void filterHospital(String keyword) {
        showHospitalList.clear();

        if (TextUtils.isEmpty(keyword)) {
            showHospitalList.addAll(allHospitalList);
        } else {
            // 过滤出包含关键词的医院
            for (HospitalModel model : allHospitalList) {
                if (model.getCompanyName() != null &&
                        model.getCompanyName().contains(keyword)) {
                    showHospitalList.add(model);
                }
            }
        }

        // 列表数据未加载前适配器尚未创建
        if (_adapter != null) {
            _adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        super.init();
        _binding.btnBack.setOnClickListener((view) -> finish());
        _viewModel = ViewModelProviders.of(this).get(SJJKMyHospitalViewModel.class);
        // Loads the province and city data before any picker can be opened, so options1Items and
        // options2Items are filled by the time a header is tapped.
        cityClick();

        // 添加文本变化监听
        _binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 实时搜索
                filterHospital(s.toString());
            }
        });

        // Picker entries appear in three columns.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        _binding.tb.setLayoutManager(manager);

        // 清除现有装饰物
        while (_binding.tb.getItemDecorationCount() > 0) {
            // Removing existing decorations means that a repeated init call would not stack a
            // second 10dp offset on every item.
            _binding.tb.removeItemDecorationAt(0);
        }
        // 添加水平间距装饰物
        _binding.tb.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // Each picker item gets a 10dp left margin, converted to pixels for this device.
                outRect.left = Tools.dpToPx(mContext, 10);
            }
        });

        // 请求租户列表数据
        _viewModel.netGet();

        // 观察租户列表数据
        _viewModel.getTenantList().observe(this, hospitalModels -> {
            // A null emission is ignored, and the lists keep their previous contents.
            if (hospitalModels == null) return;

            // 保存原始数据并更新显示列表
            allHospitalList.clear();
            allHospitalList.addAll(hospitalModels);
            showHospitalList.clear();
            // Both lists are reset to the full result, so text already in editSearch is not
            // applied again until it changes.
            showHospitalList.addAll(hospitalModels);

            // The first emission creates the adapter and attaches it to tb2 with a vertical
            // layout; later emissions only refresh rows over the refilled list.
            if (_adapter == null) {
                _adapter = new CommonAdapter<HospitalModel>(mContext, R.layout.adapter_sjjk_hospital_list, showHospitalList) {
                    @Override
                    protected void convert(ViewHolder holder, HospitalModel model, int position) {
                        holder.setText(R.id.hospital_name, model.getCompanyName());

                        // The listener is set again on every bind, so a tap always uses the model
                        // bound to that row at that moment.
                        holder.getView(R.id.hospital_con).setOnClickListener(view -> {
                            // 跳转AddDoctor页面并带上租户ID和医院名称
                            Intent intent = new Intent(SJJKApplyDoctorActivity.this, SJJKAddDoctorActivity.class);
                            intent.putExtra("tenantId", model.getTenantId());
                            intent.putExtra("hospitalName", model.getCompanyName());
                            startActivity(intent);

                        });
                    }
                };
                _binding.tb2.setLayoutManager(new LinearLayoutManager(mContext));
                _binding.tb2.setAdapter(_adapter);
            } else {
                _adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Toggles the province picker: if it is closed, a new adapter over options1Items is installed
     * on tb and shown; if it is open, tb and the slider are hidden again.
     */
    private void initProvince() {
        if (!isShowProvince) {
            isShowProvince = true;
            isShowCity = false;
            isSHowHospital = false;
            _binding.cityIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.hospitalLevelIcon.setImageResource(R.mipmap.icon_triangle_down);
            mAdapter = new CommonAdapter<SJJKShengBean>(mContext, R.layout.adapter_province_list, options1Items) {
                @Override
                protected void convert(ViewHolder holder, SJJKShengBean model, int position) {

                    holder.setText(R.id.text_name, model.name);
                    // The row whose name equals the current province label is drawn in the accent
                    // colour; all other rows use the normal text colour.
                    if (model.name.equals(_binding.province.getText().toString())) {
                        TextView view = holder.getConvertView().findViewById(R.id.text_name);
                        view.setTextColor(getResources().getColor(R.color.color_base));
                    } else {
                        TextView view = holder.getConvertView().findViewById(R.id.text_name);
                        view.setTextColor(getResources().getColor(R.color.textblack2));
                    }
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The label is read back from the row's TextView, which holds
                            // model.name, as set by convert.
                            _binding.province.setText(((TextView) holder.getConvertView().findViewById(R.id.text_name)).getText().toString());
                            _binding.tb.setVisibility(View.GONE);
                            _binding.slider.setVisibility(View.GONE);
                            _binding.provinceIcon.setImageResource(R.mipmap.icon_triangle_down);
                            isShowProvince = false;

                            // Choosing a province replaces the city options with that province's
                            // cities and resets the city label. initCity builds its adapter when
                            // it opens, so the next city picker lists the new cities.
                            options2Items = model.city;
                            _binding.city.setText(mContext.getString(R.string.all_districts));
                        }
                    });
                }
            };
            _binding.tb.setAdapter(mAdapter);

            // Open-state visuals: up arrow, and the province header highlighted while the other
            // two headers are dimmed.
            _binding.provinceIcon.setImageResource(R.mipmap.icon_triangle_up);
            _binding.province.setTextColor(getResources().getColor(R.color.color_base));
            _binding.city.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.hospitalLevel.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.tb.setVisibility(View.VISIBLE);
            _binding.slider.setVisibility(View.VISIBLE);
        } else {
            // A second tap on the header closes the picker without changing the selection.
            isShowProvince = false;
            _binding.provinceIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.province.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.tb.setVisibility(View.GONE);
            _binding.slider.setVisibility(View.GONE);
        }
    }


    /**
     * Same toggle as initProvince, over options2Items; choosing a city only changes the city
     * label.
     */
    private void initCity() {
        if (!isShowCity) {
            isShowCity = true;
            isShowProvince = false;
            isSHowHospital = false;
            _binding.provinceIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.hospitalLevelIcon.setImageResource(R.mipmap.icon_triangle_down);
            // Rebuilt on every open, so it reflects options2Items after any province choice
            // replaced that list.
            mAdapter = new CommonAdapter<String>(mContext, R.layout.adapter_province_list, options2Items) {
                @Override
                protected void convert(ViewHolder holder, String model, int position) {

                    holder.setText(R.id.text_name, model);
                    // Highlights the entry equal to the current city label, for example the "all
                    // districts" text after a province change, if the list contains it.
                    if (model.equals(_binding.city.getText().toString())) {
                        TextView view = holder.getConvertView().findViewById(R.id.text_name);
                        view.setTextColor(getResources().getColor(R.color.color_base));
                    } else {
                        TextView view = holder.getConvertView().findViewById(R.id.text_name);
                        view.setTextColor(getResources().getColor(R.color.textblack2));
                    }
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _binding.city.setText(((TextView) holder.getConvertView().findViewById(R.id.text_name)).getText().toString());
                            _binding.tb.setVisibility(View.GONE);
                            _binding.slider.setVisibility(View.GONE);
                            _binding.cityIcon.setImageResource(R.mipmap.icon_triangle_down);
                            isShowCity = false;

                        }
                    });
                }
            };
            _binding.tb.setAdapter(mAdapter);

            _binding.cityIcon.setImageResource(R.mipmap.icon_triangle_up);
            _binding.city.setTextColor(getResources().getColor(R.color.color_base));
            _binding.province.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.hospitalLevel.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.tb.setVisibility(View.VISIBLE);
            _binding.slider.setVisibility(View.VISIBLE);
        } else {
            isShowCity = false;
            _binding.cityIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.city.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.tb.setVisibility(View.GONE);
            _binding.slider.setVisibility(View.GONE);
        }
    }

    /**
     * Same toggle over the fixed level options; choosing an entry only sets the hospitalLevel
     * label.
     */
    private void initHospital() {
        if (!isSHowHospital) {
            isSHowHospital = true;
            isShowCity = false;
            isShowProvince = false;
            _binding.provinceIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.cityIcon.setImageResource(R.mipmap.icon_triangle_down);
            mAdapter = new CommonAdapter<String>(mContext, R.layout.adapter_province_list, options3Items) {
                @Override
                protected void convert(ViewHolder holder, String model, int position) {

                    holder.setText(R.id.text_name, model);
                    // The current level label picks out the highlighted row.
                    if (model.equals(_binding.hospitalLevel.getText().toString())) {
                        TextView view = holder.getConvertView().findViewById(R.id.text_name);
                        view.setTextColor(getResources().getColor(R.color.color_base));
                    } else {
                        TextView view = holder.getConvertView().findViewById(R.id.text_name);
                        view.setTextColor(getResources().getColor(R.color.textblack2));
                    }
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            _binding.hospitalLevel.setText(((TextView) holder.getConvertView().findViewById(R.id.text_name)).getText().toString());
                            _binding.tb.setVisibility(View.GONE);
                            _binding.slider.setVisibility(View.GONE);
                            _binding.hospitalLevelIcon.setImageResource(R.mipmap.icon_triangle_down);
                            isSHowHospital = false;

                        }
                    });
                }
            };
            _binding.tb.setAdapter(mAdapter);

            _binding.hospitalLevelIcon.setImageResource(R.mipmap.icon_triangle_up);
            _binding.province.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.city.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.hospitalLevel.setTextColor(getResources().getColor(R.color.color_base));
            _binding.tb.setVisibility(View.VISIBLE);
            _binding.slider.setVisibility(View.VISIBLE);
        } else {
            isSHowHospital = false;
            _binding.hospitalLevelIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.hospitalLevel.setTextColor(getResources().getColor(R.color.textblack2));
            _binding.tb.setVisibility(View.GONE);
            _binding.slider.setVisibility(View.GONE);
        }
    }



    /**
     * Parses the provincedoctor.json asset into a list of SJJKShengBean with Gson, using a
     * TypeToken for the generic list type. It then takes the city list of the entry whose name
     * equals the beijing_city string as the default city options. If no entry matches,
     * options2Items keeps its initial empty list.
     */
    private void cityClick() {
        // 得到 省 数据
        String json = new GetJsonDataUtil().getJson(this, "provincedoctor.json");//获取assets目录下的json文件数据
        options1Items = new Gson().fromJson(json, new TypeToken<List<SJJKShengBean>>() {
            }.getType());
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i).name.equals(mContext.getString(R.string.beijing_city))) {
                options2Items = options1Items.get(i).city;
                break;
            }
        }

    }


    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * 点击事件
     */
    public class Presenter {
        /**
         * Called from the layout through the Presenter that onCreate passes to setPresenter.
         */
        public void selectProvinceClick(View view) {
            initProvince();
        }

        public void selectCityClick(View view) {
            initCity();
        }

        public void selectHospitalClick(View view) {
            initHospital();
        }

        /**
         * Closes any open picker and resets all three arrows to down; header labels and their
         * colours stay as they were.
         */
        public void clearClick(View view) {
            isShowProvince = false;
            isShowCity = false;
            isSHowHospital = false;
            _binding.provinceIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.cityIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.hospitalLevelIcon.setImageResource(R.mipmap.icon_triangle_down);
            _binding.tb.setVisibility(View.GONE);
            _binding.slider.setVisibility(View.GONE);
        }
    }

}
