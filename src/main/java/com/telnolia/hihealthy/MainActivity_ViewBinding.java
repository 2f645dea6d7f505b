/*
 * Connects a MainActivity to its layout. The constructor finds each required view by id under a
 * root view, casts it and stores it in the activity's fields, then wires debounced click listeners
 * that call the activity's onClick or closeClick. The views that carry listeners are also kept
 * here so that unbind can detach them. unbind nulls every stored field and listener, and it can
 * succeed only once per binding because the target reference it checks is cleared on the first
 * call.
 */
package com.telnolia.hihealthy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.base.BaseViewpager;

/**
 * Each ...ClickView field holds a view whose listener this binding set, so unbind can remove
 * exactly those listeners; target is the bound activity and becomes null after unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
    private View btnClose2ClickView;
    private View btnCloseClickView;
    private View btnTab1ClickView;
    private View btnTab2ClickView;
    private View btnTab3ClickView;
    private View btnTab4ClickView;
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be in place when this runs, or the required lookups fail.
        this(activity, activity.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target2, View source) {
        this.target = target2;
        // Each findRequiredViewAsType call throws an exception naming the field when the id is
        // missing or the view has another type, so a layout that drops one of these ids fails at
        // construction.
        target2.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", BaseViewpager.class);
        target2.mImgTab1 = Utils.findRequiredViewAsType(source, R.id.img_tab1, "field 'mImgTab1'", ImageView.class);
        target2.mImgTabno1 = Utils.findRequiredViewAsType(source, R.id.img_tabno1, "field 'mImgTabno1'", ImageView.class);
        // The tab button is looked up once and serves both the field and the listener.
        View view = Utils.findRequiredView(source, R.id.btn_tab1, "field 'mBtnTab1' and method 'onClick'");
        target2.mBtnTab1 = Utils.castView(view, R.id.btn_tab1, "field 'mBtnTab1'", Button.class);
        this.btnTab1ClickView = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread gets back
        // to it after the first one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to Button for onClick's parameter; all four tab
                // buttons share this one handler, which can tell them apart only by the view it
                // receives.
                target2.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
            }
        });
        target2.mTextTab1 = Utils.findRequiredViewAsType(source, R.id.text_tab1, "field 'mTextTab1'", TextView.class);
        target2.mImgTab2 = Utils.findRequiredViewAsType(source, R.id.img_tab2, "field 'mImgTab2'", ImageView.class);
        target2.mImgTabno2 = Utils.findRequiredViewAsType(source, R.id.img_tabno2, "field 'mImgTabno2'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.btn_tab2, "field 'mBtnTab2' and method 'onClick'");
        target2.mBtnTab2 = Utils.castView(view2, R.id.btn_tab2, "field 'mBtnTab2'", Button.class);
        this.btnTab2ClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
            }
        });
        target2.mTextTab2 = Utils.findRequiredViewAsType(source, R.id.text_tab2, "field 'mTextTab2'", TextView.class);
        target2.mImgTab3 = Utils.findRequiredViewAsType(source, R.id.img_tab3, "field 'mImgTab3'", ImageView.class);
        target2.mImgTabno3 = Utils.findRequiredViewAsType(source, R.id.img_tabno3, "field 'mImgTabno3'", ImageView.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_tab3, "field 'mBtnTab3' and method 'onClick'");
        target2.mBtnTab3 = Utils.castView(view3, R.id.btn_tab3, "field 'mBtnTab3'", Button.class);
        this.btnTab3ClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
            }
        });
        target2.mTextTab3 = Utils.findRequiredViewAsType(source, R.id.text_tab3, "field 'mTextTab3'", TextView.class);
        target2.mImgTab4 = Utils.findRequiredViewAsType(source, R.id.img_tab4, "field 'mImgTab4'", ImageView.class);
        target2.mImgTabno4 = Utils.findRequiredViewAsType(source, R.id.img_tabno4, "field 'mImgTabno4'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.btn_tab4, "field 'mBtnTab4' and method 'onClick'");
        target2.mBtnTab4 = Utils.castView(view4, R.id.btn_tab4, "field 'mBtnTab4'", Button.class);
        this.btnTab4ClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
            }
        });
        target2.mTextTab4 = Utils.findRequiredViewAsType(source, R.id.text_tab4, "field 'mTextTab4'", TextView.class);
        target2.mLyoutAlarm = Utils.findRequiredViewAsType(source, R.id.layout_alarm, "field 'mLyoutAlarm'", RelativeLayout.class);
        target2.mBgAlarm = Utils.findRequiredViewAsType(source, R.id.bg_alarm, "field 'mBgAlarm'", RelativeLayout.class);
        // This close button is both stored in mBtnClose and given a listener; closeClick takes no
        // argument, so the clicked view is not passed on.
        View view5 = Utils.findRequiredView(source, R.id.btn_close, "field 'mBtnClose' and method 'closeClick'");
        target2.mBtnClose = Utils.castView(view5, R.id.btn_close, "field 'mBtnClose'", Button.class);
        this.btnCloseClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.closeClick();
            }
        });
        // btn_close2 gets only a listener and no activity field, yet it still must exist in the
        // layout.
        View view6 = Utils.findRequiredView(source, R.id.btn_close2, "method 'closeClick'");
        this.btnClose2ClickView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.closeClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target and then clearing it makes a second call throw IllegalStateException
        // instead of touching listener views that are already null.
        MainActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.mViewpager = null;
            target2.mImgTab1 = null;
            target2.mImgTabno1 = null;
            target2.mBtnTab1 = null;
            target2.mTextTab1 = null;
            target2.mImgTab2 = null;
            target2.mImgTabno2 = null;
            target2.mBtnTab2 = null;
            target2.mTextTab2 = null;
            target2.mImgTab3 = null;
            target2.mImgTabno3 = null;
            target2.mBtnTab3 = null;
            target2.mTextTab3 = null;
            target2.mImgTab4 = null;
            target2.mImgTabno4 = null;
            target2.mBtnTab4 = null;
            target2.mTextTab4 = null;
            target2.mLyoutAlarm = null;
            target2.mBgAlarm = null;
            target2.mBtnClose = null;
            // Removing each listener drops the activity reference held by its anonymous class;
            // after that, the stored view is released too.
            this.btnTab1ClickView.setOnClickListener(null);
            this.btnTab1ClickView = null;
            this.btnTab2ClickView.setOnClickListener(null);
            this.btnTab2ClickView = null;
            this.btnTab3ClickView.setOnClickListener(null);
            this.btnTab3ClickView = null;
            this.btnTab4ClickView.setOnClickListener(null);
            this.btnTab4ClickView = null;
            this.btnCloseClickView.setOnClickListener(null);
            this.btnCloseClickView = null;
            this.btnClose2ClickView.setOnClickListener(null);
            this.btnClose2ClickView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
