package com.telnolia.hihealthy.sjjk.home.encyclopedia.m;

import android.view.View;
import android.widget.TextView;

/**
 * One entry of the help search list: the entry's view, its question line and the question string
 * (a format string taking the "N. " number).
 */
public class FaqItem {
    public View container;
    public TextView questionTv;
    public int titleRes;
}
