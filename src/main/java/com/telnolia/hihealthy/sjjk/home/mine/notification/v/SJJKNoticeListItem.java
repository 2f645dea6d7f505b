/*
 * Row delegate for every non-header item in the notification list. It inflates the list row
 * layout, fills the title and description, and uses the model's flags to decide which decorations
 * show.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.v;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeListModel;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SJJKNoticeListItem implements ItemViewDelegate<SJJKNoticeListModel> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.adapter_sjjk_notification_list;
    }

    @Override
    public boolean isForViewType(SJJKNoticeListModel item, int position) {
        return !item.isHeader();
    }

    @Override
    public void convert(ViewHolder holder, SJJKNoticeListModel s, int position) {
        holder.setText(R.id.text_title, s.getTitle());
        holder.setText(R.id.text_desc, s.getDesc());
        // The divider shows only when isHasLine is true, rows with a switch hide the next arrow,
        // and footer rows hide the normal background.
        holder.setVisible(R.id.line, s.isHasLine());
        holder.setVisible(R.id.icon_next, !s.isHasSwitch());
        holder.setVisible(R.id.bg_normal, !s.isFooter());
    }
}
