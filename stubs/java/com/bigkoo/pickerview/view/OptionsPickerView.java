/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served by any
 * registry): a dialog with up to three NumberPicker wheels. setPicker links the wheels (the
 * second shows the list for the first's selection, the third for the first two); setNPicker
 * shows independent lists (a null list hides its wheel). An option is shown by its
 * IPickerViewData text, or else toString(). OK calls the listener with the selected indexes.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Starting indexes can be set only through the builder here; the library's view also has its own
 * setSelectOptions.
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;
    private final int[] mSelected;

    private boolean mLinked;
    private List<T> mOptions1;
    private List<List<T>> mLinked2;
    private List<List<List<T>>> mLinked3;
    private List<T> mOptions2;
    private List<T> mOptions3;

    private PickerDialog mDialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int[] selected) {
        mContext = context;
        mListener = listener;
        mSelected = selected != null ? selected.clone() : new int[3];
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mLinked = true;
        mOptions1 = options1;
        mLinked2 = options2;
        mLinked3 = options3;
    }

    public void setNPicker(List<T> options1, List<T> options2, List<T> options3) {
        mLinked = false;
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
    }

    public void show() {
        mDialog = new PickerDialog(mContext, null, 3, v -> {
            int o1 = PickerDialog.selected(mDialog.wheels[0]);
            int o2 = PickerDialog.selected(mDialog.wheels[1]);
            int o3 = PickerDialog.selected(mDialog.wheels[2]);
            mSelected[0] = o1;
            mSelected[1] = o2;
            mSelected[2] = o3;
            mDialog.dismiss();
            if (mListener != null) {
                mListener.onOptionsSelect(o1, o2, o3, v);
            }
        });
        final NumberPicker w1 = mDialog.wheels[0];
        final NumberPicker w2 = mDialog.wheels[1];
        final NumberPicker w3 = mDialog.wheels[2];
        PickerDialog.fill(w1, labels(mOptions1), mSelected[0]);
        if (mLinked) {
            PickerDialog.fill(w2, labels(at(mLinked2, w1.getValue())), mSelected[1]);
            PickerDialog.fill(w3, labels(at(at(mLinked3, w1.getValue()), w2.getValue())), mSelected[2]);
            // Here, changing the first wheel resets the second and third wheels to their first
            // item. By default, the library keeps their current position, clamped to the last item
            // of the new list.
            w1.setOnValueChangedListener((picker, oldVal, newVal) -> {
                PickerDialog.fill(w2, labels(at(mLinked2, newVal)), 0);
                PickerDialog.fill(w3, labels(at(at(mLinked3, newVal), 0)), 0);
            });
            w2.setOnValueChangedListener((picker, oldVal, newVal) ->
                    PickerDialog.fill(w3, labels(at(at(mLinked3, w1.getValue()), newVal)), 0));
        } else {
            PickerDialog.fill(w2, labels(mOptions2), mSelected[1]);
            PickerDialog.fill(w3, labels(mOptions3), mSelected[2]);
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private static <E> List<E> at(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private static List<String> labels(List<?> options) {
        List<String> labels = new ArrayList<>();
        if (options != null) {
            for (Object option : options) {
                labels.add(option instanceof IPickerViewData
                        ? ((IPickerViewData) option).getPickerViewText() : String.valueOf(option));
            }
        }
        return labels;
    }
}
