/*
 * Screen for entering one or more medication rows that share one date and one meal timing, then
 * posting them through SJJKEventViewModel. The view model's list backs the RecyclerView adapter
 * directly. A row is filled by launching SJJKFSMActivity with the row position as the request
 * code, then confirming the bottom sheet that opens on return. Save validates the input, drops
 * unnamed rows, stamps the remaining rows with the date, timing, user and type 2, and calls
 * netPost. Any posted result closes the screen. The add and reduce buttons grow or shrink the list
 * only at its end.
 */
package com.telnolia.hihealthy.sjjk.home.event.medicine.v;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkmedicineAddBinding;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKFSMModel;
import com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddBottomView;
import com.telnolia.hihealthy.sjjk.home.event.v.SJJKFSMActivity;
import com.telnolia.hihealthy.sjjk.home.event.vm.SJJKEventViewModel;
import com.telnolia.hihealthy.sjjk.tools.TipDialogManager;
import com.telnolia.hihealthy.tools.LWJCustomPicker;
import com.telnolia.hihealthy.tools.LWJDatePicker;
import com.telnolia.hihealthy.tools.Tools;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SJJKMedicineAddActivity extends BaseActivity {

    ActivitySjjkmedicineAddBinding _binding;
    SJJKEventViewModel _eventViewModel;
    CommonAdapter<SJJKEventModel> _adapter;


    /**
     * Meal-timing labels in display order. A label's index plus one is stored as the duration
     * code.
     */
    List<String> _durationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkmedicine_add);
        _eventViewModel = ViewModelProviders.of(this).get(SJJKEventViewModel.class);
        _binding.setPresenter(new MedicineAddPrensenter());
        // Order matters here: the after_meal label sits at index 2, so it is stored as duration 3.
        _durationList = Arrays.asList(mContext.getString(R.string.before_meal), mContext.getString(R.string.with_meal), mContext.getString(R.string.after_meal), mContext.getString(R.string.before_sleep));

        init();
    }

    @Override
    public void init() {
        _binding.nav.textTitle.setText(mContext.getString(R.string.add_medication));
        _binding.nav.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        _binding.nav.btnSave.setVisibility(View.VISIBLE);
        _binding.nav.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Meal timing is required; the text stays empty until the slot picker sets it.
                if (_binding.textDuration.getText().length() == 0){
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.select_meal_time_prompt), WaitDialog.TYPE.ERROR);
                    return;
                }
                // Relies on the list holding at least one row. Only the first row is checked for a
                // name; later unnamed rows are dropped by the loop below.
                if (_eventViewModel.getData().get(0).getFsmName() == null){
                    TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.select_medication_prompt), WaitDialog.TYPE.ERROR);
                    return;
                }
                // iterate over a copy so unfinished entries can be removed from the list
                for (SJJKEventModel model : new ArrayList<>(_eventViewModel.getData())){
                    if (model.getFsmName() == null){
                        _eventViewModel.getData().remove(model);
                    }
                    else {
                        // Every kept row gets the same header date, parsed with the same pattern
                        // it was formatted with.
                        model.setExecTime(Tools.date2TimeStamp(_binding.textDate.getText().toString(), "yyyy-MM-dd HH:mm"));
                        // indexOf + 1 maps the four labels to 1..4; for example, with_meal at
                        // index 1 becomes 2.
                        model.setDuration(_durationList.indexOf(_binding.textDuration.getText().toString()) + 1);
                        model.setUserId(SJJKConfig.getInstance().getUserId());
                        model.setType(2);
                    }
                }

                // A full refresh is needed because rows may have been removed above, which the
                // adapter was not told about item by item.
                _adapter.notifyDataSetChanged();
                _eventViewModel.netPost();
            }
        });
        // Any posted value closes the screen, whatever the integer holds.
        _eventViewModel.getNetPostResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                finish();
            }
        });

        // Defaults to the current minute in the same pattern the save step parses.
        _binding.textDate.setText(Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm"));
        _binding.btnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LWJDatePicker.showDatePicker(mContext, _binding.textDate.getText().toString(), "yyyy-MM-dd HH:mm", new LWJDatePicker.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int year, int month, int dayOfMonth, int hour, int minute) {
                        // Zero-padded so the string matches the yyyy-MM-dd HH:mm pattern used for
                        // comparing and parsing.
                        String dateStr = String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d", year, month, dayOfMonth, hour, minute);
                        // When timeCompare returns 3 for (now, picked), the choice is rejected
                        // with the future_date_warning toast and the previous text stays.
                        if (Tools.timeCompare(Tools.getDateStr(new Date(), "yyyy-MM-dd HH:mm"), dateStr, "yyyy-MM-dd HH:mm") == 3){
                            Toast.makeText(mContext, mContext.getString(R.string.future_date_warning), Toast.LENGTH_SHORT).show();
                        }
                        else {
                            _binding.textDate.setText(dateStr);
                        }
                    }
                }, true);
            }
        });

        _binding.btnSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LWJCustomPicker.showContentPicker(mContext, _durationList, new LWJCustomPicker.OnContentSelectedListener() {
                    @Override
                    public void onContentSelected(String selectedValue) {
                        _binding.textDuration.setText(selectedValue);
                    }
                });
            }
        });

        // The adapter wraps the view model's list itself, so every list change must be followed by
        // the matching notify call.
        _adapter = new CommonAdapter<SJJKEventModel>(mContext, R.layout.adapter_sjjk_event_medicine_list, _eventViewModel.getData()) {
            @Override
            protected void convert(ViewHolder holder, SJJKEventModel model, int position) {
                // The title is only written once a medication has been picked.
                if (model.getFsmName() != null){
                    holder.setText(R.id.text_title, model.getFsmName());
                }

                holder.setText(R.id.text_quantity, model.getExecAmount());

                holder.setOnClickListener(R.id.btn_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SJJKFSMActivity.class);
                        intent.putExtra("type", SJJKFSMActivity.MEDICINE);
                        // The row position doubles as the request code, so onActivityResult knows
                        // which row to fill.
                        startActivityForResult(intent, position);
                    }
                });

                Button btn_mouth = holder.getView(R.id.btn_mouth);
                Button btn_inject = holder.getView(R.id.btn_inject);

                // For fsmType 1 (unit "u"), the inject button is disabled and the inject icon is
                // selected; fsmType 2 does the same for the oral pair; 0 leaves both buttons
                // enabled and both icons unselected.
                btn_mouth.setEnabled(!(model.getFsmType() == 2));
                btn_inject.setEnabled(!(model.getFsmType() == 1));

                holder.setImageResource(R.id.icon_mouth, model.getFsmType() == 2 ? R.mipmap.icon_sjjk_event_sel : R.mipmap.icon_sjjk_event_sel_no);
                holder.setImageResource(R.id.icon_inject, !(model.getFsmType() == 1) ? R.mipmap.icon_sjjk_event_sel_no : R.mipmap.icon_sjjk_event_sel);

                holder.setText(R.id.text_unit, model.getFsmUnit());

            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick carries the "model" extra read below.
        if (resultCode == RESULT_OK){
            SJJKFSMModel model = data.getParcelableExtra("model");

            // A title containing the injection string opens the injection units (type 1); any
            // other title opens the oral units (type 2).
            int type = model.getTitle().contains(mContext.getString(R.string.injection)) ? 1 : 2;
            SJJKEventModel eventModel = _eventViewModel.getData().get(requestCode);

            // The row changes only when the sheet is confirmed; cancelling leaves it as it was.
            SJJKMedicineAddBottomView.showContentPicker(mContext, type, model.getTitle(), new SJJKSportAddBottomView.OnSportResultListener() {
                @Override
                public void onContentSelected(String content, String unit) {

                    eventModel.setFsmName(model.getTitle());
                    eventModel.setExecAmount(content);
                    eventModel.setFsmUnit(unit);
                    // Only "u" counts as injection, so an injection entered in mg gets fsmType 2.
                    eventModel.setFsmType(unit.equals("u") ? 1 : 2);

                    _adapter.notifyItemChanged(requestCode);
                }
            });

        }
    }

    /**
     * Click handlers bound through the layout's presenter variable.
     */
    public class MedicineAddPrensenter{
        public void reduceClick(View v){

            // Removes the last row; btnStausCheck disables this button once one row is left.
            _eventViewModel.getData().remove(_eventViewModel.getData().size() - 1);
            // After the removal, size equals the old last index, which is the removed position.
            _adapter.notifyItemRemoved(_eventViewModel.getData().size());

            btnStausCheck();

        }

        public void addClick(View v){
            // A new row is allowed only once the last row has a medication name.
            if (_eventViewModel.getData().get(_eventViewModel.getData().size() - 1).getFsmName() == null){
                TipDialogManager.getInstance().showAutoDismissDialog(mContext.getString(R.string.complete_last_medication_info), WaitDialog.TYPE.ERROR);
                return;
            }

            _eventViewModel.getData().add(new SJJKEventModel());
            _adapter.notifyItemInserted(_eventViewModel.getData().size() - 1);

            btnStausCheck();

            // Deferred to a later message so the inserted row can be laid out before the heights
            // are read.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    //更新tb的页面高度
                    int height = _binding.main.getHeight() - Tools.dpToPx(SJJKMedicineAddActivity.this, 297);
                    ViewGroup.LayoutParams lp = _binding.tb.getLayoutParams();

                    if (_binding.tb.getHeight() >= height ){
                        lp.height = height;
                        _binding.tb.setLayoutParams(lp);
                    }

                    // Posted again so the scroll runs after the new layout params take effect,
                    // keeping the new last row visible.
                    _binding.tb.post(new Runnable() { // post runnable
                        @Override
                        public void run() {
                            _binding.tb.scrollToPosition(_adapter.getItemCount() - 1);
                        }
                    });
                }
            });


        }
    }

    /**
     * With one row left, reduce is disabled, its icon switches to the "no" variant and its text
     * turns grey; otherwise it is enabled and shown in the dark colour.
     */
    private void btnStausCheck(){
        _binding.btnReduce.setEnabled(_eventViewModel.getData().size() == 1 ? false : true);
        _binding.iconReduce.setImageResource(_eventViewModel.getData().size() == 1 ? R.mipmap.icon_sjjk_event_reduce_no : R.mipmap.icon_sjjk_event_reduce);
        _binding.textReduce.setTextColor(_eventViewModel.getData().size() == 1 ? getResources().getColor(R.color.textgray4) : getResources().getColor(R.color.textblack3));
    }
}
