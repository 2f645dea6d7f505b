/*
 * A searchable picker that lists food, medicine or exercise entries from a string-array resource
 * chosen by the "type" extra. It returns the tapped entry to the caller in the "model" result
 * extra. All entries are parsed once into _allData, while _data is the list the adapter shows.
 * Each change to the search box refills _data from _allData with the entries whose title contains
 * the typed text. For food, the navigation button also offers a "customize" result instead of a
 * selection.
 */
package com.telnolia.hihealthy.sjjk.home.event.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkfsmBinding;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKFSMModel;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SJJKFSMActivity extends BaseActivity {

    /**
     * These values index both the title array and the resource array in init, so type must be 0, 1
     * or 2.
     */
    public static final int FOOD=0x00000000;
    public static final int MEDICINE=0x00000001;
    public static final int SPORT=0x00000002;

    ActivitySjjkfsmBinding _binding;
    CommonAdapter<SJJKFSMModel> _adapter;

    List<SJJKFSMModel> _allData = new ArrayList<>();
    List<SJJKFSMModel> _data = new ArrayList<>();
    String _key = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkfsm);
        init();
    }

    @Override
    public void init() {

        int type = getIntent().getIntExtra("type",FOOD);
        String [] titles = new String[]{
                StringsUtil.getString(R.string.food_name),
                StringsUtil.getString(R.string.medicine_name),
                StringsUtil.getString(R.string.exercise_name)};
        _binding.nav.textTitle.setText(titles[type]);
        _binding.nav.btnBack.setOnClickListener(v->{
            finish();
        });
        // The save button is shown only for food, but its listener is set for every type.
        if(type == FOOD){
            _binding.nav.btnSave.setVisibility(View.VISIBLE);
            _binding.nav.btnSave.setText(mContext.getString(R.string.customize));
        }
        _binding.nav.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.putExtra("customize","1");
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        _binding.editSearch.setHint(StringsUtil.getString(R.string.please_input)+titles[type]);

        //数据初始化
        _data.addAll(_allData);

        int [] arrays = new int[]{
                R.array.food_list,
                R.array.medicine_list,
                R.array.sport_list};
        String [] list = getResources().getStringArray(arrays[type]);

        // 食物条目以 "/" 分隔为五个字段
        for(String item:list){
            SJJKFSMModel model = new SJJKFSMModel(item,"","","","");
            if(type == FOOD){
                // Food lines must hold at least five "/"-separated fields or fields[4] throws;
                // other types keep the whole line as the title and empty strings for the rest.
                String[] fields = item.split("/");
                model = new SJJKFSMModel(fields[0],fields[1],fields[2],fields[3],fields[4]);
            }
            // The same model object goes into both lists, so the filtered list holds references
            // into the full one.
            _allData.add(model);
            _data.add(model);
        }

        _adapter = new CommonAdapter<SJJKFSMModel>(mContext,R.layout.adapter_sjjk_food_list,_data) {
            @Override
            protected void convert(ViewHolder holder, SJJKFSMModel model, int position) {
                // Hides the divider on the first row only.
                holder.setVisible(R.id.line,position != 0);
                holder.setText(R.id.text_title,model.getTitle());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("model",model);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                });
            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);

        _binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("123","!@3");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.d("123","!@3");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("123","!@3");
                // Every edit reruns the filter over the full list, so deleting characters brings
                // entries back.
                _key = editable.toString();
                startSearch();
            }
        });
    }

    /**
     * Clears and refills _data in place because the adapter keeps that list object. Matching is a
     * case-sensitive substring test on the title that keeps the original order, and an empty key
     * matches every entry.
     */
    private void startSearch(){

        _data.clear();

        for(SJJKFSMModel model:_allData){
            if(model.getTitle().contains(_key)) _data.add(model);
        }

        _adapter.notifyDataSetChanged();
    }

}
