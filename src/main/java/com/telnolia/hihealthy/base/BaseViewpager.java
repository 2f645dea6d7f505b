package com.telnolia.hihealthy.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager the home screens' layouts declare for their tab pages.
 */
public class BaseViewpager extends ViewPager {

    public BaseViewpager(Context context) {
        super(context);
    }

    public BaseViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
