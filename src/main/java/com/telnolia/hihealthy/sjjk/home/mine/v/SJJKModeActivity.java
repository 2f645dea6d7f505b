/*
 * Lets the user pick between a professional mode and a care mode in a two-row list, then restarts
 * the app on the matching home screen. Row taps only change the `_isCare` field and redraw the
 * list. `Presenter.submitClick` then compares that field with the mode the screen was opened in.
 * `toCare` saves the choice to the "data" preferences, starts the chosen home in a fresh task and
 * closes this screen.
 */
package com.telnolia.hihealthy.sjjk.home.mine.v;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivitySjjkmodeBinding;
import com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity;
import com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity;
import com.telnolia.hihealthy.tools.ClickTools;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SJJKModeActivity extends BaseActivity {
    ActivitySjjkmodeBinding _binding;
    /**
     * The row selected on screen, first read from the "isCare" extra. Row taps change it, but
     * nothing is saved until submit calls `toCare`.
     */
    boolean _isCare;
    CommonAdapter _adapter;

    public class Presenter {
        public void submitClick(View v) {
            // If the selection still matches the mode the screen was opened with, submitting does
            // nothing, so no restart or preference write happens.
            if (_isCare == getIntent().getBooleanExtra("isCare", false)) {
                return;
            }
            if (_isCare) {
                toCare(SJJKCareHomeActivity.class);
            } else {
                toCare(SJJKHomeActivity.class);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _binding = DataBindingUtil.setContentView(this, R.layout.activity_sjjkmode);
        _binding.setPresenter(new Presenter());
        init();
    }

    @Override
    public void init() {
        _binding.nav.textTitle.setText(mContext.getString(R.string.mode_switch));
        _binding.nav.btnBack.setOnClickListener(view -> finish());
        _isCare = getIntent().getBooleanExtra("isCare", false);
        // `titles`, `imgs` and `descs` are parallel by position: index 0 is professional, index 1
        // is care. A third title would read past the end of both arrays in `convert`.
        List<String> titles = new ArrayList<>(Arrays.asList(mContext.getString(R.string.professional_mode), mContext.getString(R.string.care_mode)));
        final int[] imgs = {R.mipmap.sjjk_icon_mode_app, R.mipmap.sjjk_icon_mode_old};
        String[] descs = {mContext.getString(R.string.standard_mode_desc), mContext.getString(R.string.care_mode_desc)};

        _adapter = new CommonAdapter<String>(mContext, R.layout.adapter_sjjkmode_list, titles) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                holder.setImageResource(R.id.img_type, imgs[position]);
                holder.setText(R.id.text_title, titles.get(position));
                holder.setText(R.id.text_desc, descs[position]);
                if (position == 0) {//标准/专业模式
                    // The tip shows on whichever row matches `_isCare`, so exactly one of the two
                    // rows carries it.
                    holder.setVisible(R.id.text_tip, !_isCare);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (_isCare) {
                                _isCare = false;
                                // `notifyDataSetChanged` rebinds both rows so the tip moves to the
                                // new row. Tapping the row that is already selected skips this.
                                _adapter.notifyDataSetChanged();
                            }
                        }
                    });
                } else {//关爱/简单模式
                    holder.setVisible(R.id.text_tip, _isCare);
                    holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!_isCare) {
                                _isCare = true;
                                _adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        };
        _binding.tb.setLayoutManager(new LinearLayoutManager(mContext));
        _binding.tb.setAdapter(_adapter);
    }

    public void toCare(Class<?> aClass) {
        // The stored mode comes from the target class: the care home gives true, and any other
        // class gives false.
        boolean isCare = aClass == SJJKCareHomeActivity.class;
        SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();//获取编辑器
        editor.putBoolean("isCare", isCare);
        editor.apply();
        Intent it = new Intent(mContext, aClass);
        // `CLEAR_TASK` together with `NEW_TASK` removes the existing activities, so the chosen
        // home becomes the only screen in a new task.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A rapid repeat tap skips starting the home, but `finish` below still runs.
        if (!ClickTools.isFastDoubleClick()) {
            startActivity(it);
        }
        finish();
    }
}
