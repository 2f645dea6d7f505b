/*
 * Stand-in for hongyang's base-adapter (AbsListView) CommonAdapter (com.zhy.adapter, not served
 * by any registry): a ListView adapter with one row layout, bound by convert().
 */
package com.zhy.adapter.abslistview;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return mLayoutId;
    }

    @Override
    protected abstract void convert(ViewHolder viewHolder, T item, int position);
}
