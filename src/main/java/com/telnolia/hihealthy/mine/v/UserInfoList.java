/*
 * ListView whose height grows to fit all its rows.
 */
package com.telnolia.hihealthy.mine.v;

import android.content.Context;
import android.widget.ListView;

public class UserInfoList extends ListView {
    public UserInfoList(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size out of the spec's two mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
