/*
 * Connects OldHomeFragment to its inflated layout in ButterKnife style. The constructor finds each
 * required view by id, assigns the five view fields on the fragment and gives clickable views
 * debouncing listeners that forward to onClick or eventClick. Every clickable view is also kept
 * here, so unbind() can detach its listener and clear the fragment's fields. unbind() must run at
 * most once per binding.
 */
package com.telnolia.hihealthy.home.c;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class OldHomeFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind(); a null value marks the binding as already released.
     */
    private OldHomeFragment target;

    /**
     * References kept only so unbind() can remove the listeners, including views with no field on
     * the fragment.
     */
    private View btnConnectView;
    private View tapToTodayDataView;
    private View btnDatamanageView;
    private View layoutGuideView;
    private View layoutFoodView;
    private View layoutMedicineView;
    private View layoutSportView;

    public OldHomeFragment_ViewBinding(final OldHomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // goes into that error message.
        view = Utils.findRequiredView(source, R.id.btn_connect, "field 'mBtnConnect' and method 'onClick'");
        target.mBtnConnect = Utils.castView(view, R.id.btn_connect, "field 'mBtnConnect'", Button.class);
        btnConnectView = view;
        // The debouncing listener ignores clicks that come before it re-enables itself, on top of
        // the fragment's own ClickTools check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler are stored only on the fragment, since unbind() has no
        // listener to remove from them.
        target.mTextGlu = Utils.findRequiredViewAsType(source, R.id.text_glu, "field 'mTextGlu'", TextView.class);
        target.mBgTop = Utils.findRequiredView(source, R.id.bg_top, "field 'mBgTop'");
        view = Utils.findRequiredView(source, R.id.tap_toTodayData, "field 'mTapTop' and method 'onClick'");
        target.mTapTop = view;
        tapToTodayDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTextHint = Utils.findRequiredViewAsType(source, R.id.text_hint, "field 'mTextHint'", TextView.class);
        // btn_datamanage and layout_guide have a handler but no field, so only the local reference
        // is kept.
        view = Utils.findRequiredView(source, R.id.btn_datamanage, "method 'onClick'");
        btnDatamanageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_guide, "method 'onClick'");
        layoutGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The food, medicine and sport tiles all forward to eventClick, which tells them apart by
        // view id.
        view = Utils.findRequiredView(source, R.id.layout_food, "method 'eventClick'");
        layoutFoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eventClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_medicine, "method 'eventClick'");
        layoutMedicineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eventClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_sport, "method 'eventClick'");
        layoutSportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.eventClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and cleared before any other work, so a second unbind()
        // fails with IllegalStateException instead of clearing twice.
        OldHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnConnect = null;
        target.mTextGlu = null;
        target.mBgTop = null;
        target.mTapTop = null;
        target.mTextHint = null;

        // Removing the listeners ends the views' references to the fragment through the anonymous
        // classes.
        btnConnectView.setOnClickListener(null);
        btnConnectView = null;
        tapToTodayDataView.setOnClickListener(null);
        tapToTodayDataView = null;
        btnDatamanageView.setOnClickListener(null);
        btnDatamanageView = null;
        layoutGuideView.setOnClickListener(null);
        layoutGuideView = null;
        layoutFoodView.setOnClickListener(null);
        layoutFoodView = null;
        layoutMedicineView.setOnClickListener(null);
        layoutMedicineView = null;
        layoutSportView.setOnClickListener(null);
        layoutSportView = null;
    }
}
