/*
 * Stand-in for Android-PickerView's OptionsPickerBuilder (com.bigkoo.pickerview, not served by any
 * registry): builds an OptionsPickerView with its listener and initially selected indexes.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Keeps only the listener and the starting indexes; the library's builder also sets title, button
 * texts and colours.
 */
public class OptionsPickerBuilder {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int[] mSelected = new int[3];

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        mSelected[0] = option1;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = option1;
        mSelected[1] = option2;
        mSelected[2] = option3;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mContext, mListener, mSelected);
    }
}
