/*
 * Row delegate for header items in the notification list: the multi-type adapter picks it for any
 * model whose isHeader is true, then inflates the header layout and fills its title.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.v;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeListModel;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SJJKNoticeHeadItem implements ItemViewDelegate<SJJKNoticeListModel> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_sjjk_notification_header;
    }


    @Override
    public boolean isForViewType(SJJKNoticeListModel item, int position) {
        // SJJKNoticeListItem uses the negated test, so each item matches exactly one of the two
        // delegates.
        return item.isHeader();
    }

    @Override
    public void convert(ViewHolder holder, SJJKNoticeListModel s, int position) {
        holder.setText(R.id.text_title, s.getTitle());
    }
}
