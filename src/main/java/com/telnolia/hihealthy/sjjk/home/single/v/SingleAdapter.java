/*
 * Binds each event model to a list row, showing its name, its amount and a meal label; updateData
 * replaces the backing list in place.
 */
package com.telnolia.hihealthy.sjjk.home.single.v;

import android.content.Context;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKEventModel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleAdapter extends CommonAdapter<SJJKEventModel> {

    public SingleAdapter(Context context, int layoutId, List<SJJKEventModel> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(ViewHolder holder, SJJKEventModel item, int position) {
        List<String> health_type = Arrays.asList("早餐", "午餐", "晚餐", "加餐");
        holder.setText(R.id.text_title, item.getFsmName());
        holder.setText(R.id.text_amount, item.getExecAmount());
        // getDuration is used as an index into breakfast, lunch, dinner and snack, so it must be 0
        // to 3 or get throws.
        holder.setText(R.id.text_duration, health_type.get(item.getDuration()));

    }

    public void updateData(List<SJJKEventModel> data){
        // When given the adapter's own list, clearing it would also empty the source, so only a
        // refresh is issued.
        if(data != null && data == mDatas) { notifyDataSetChanged(); return; }
        if(mDatas != null) mDatas.clear();
        else mDatas = new ArrayList<>();
        if(data != null) mDatas.addAll(data);
        notifyDataSetChanged();
    }
}
