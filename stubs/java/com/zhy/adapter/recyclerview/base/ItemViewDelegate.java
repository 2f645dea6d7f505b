/*
 * Stand-in for hongyang's base-rvadapter ItemViewDelegate (com.zhy.adapter, not served by any
 * registry): one kind of row of a MultiItemTypeAdapter, with its layout and binding.
 */
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
