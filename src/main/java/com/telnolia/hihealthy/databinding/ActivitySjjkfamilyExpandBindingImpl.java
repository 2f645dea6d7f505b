/*
 * Binds the expand layout's views to a MonitorExpandPresenter. The constructor maps a twelve-slot
 * array, passes eleven typed views to the superclass, keeps the slot 5 ImageButton in a private
 * field and gives the four hour buttons fixed string tags. setPresenter sets dirty bit 0x1.
 * executeBindings then gives all four hour buttons one shared hourClick listener and the
 * ImageButton a finishClick listener. Because one listener serves four buttons, each click passes
 * the pressed button as the View argument, and the buttons differ only by the tags set here.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkfamilyExpandBindingImpl extends ActivitySjjkfamilyExpandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots 6 to 11. Slots 0 to 5 (main, the four hour buttons and the
        // ImageButton) are not listed; the constructor sets tags on these views.
        sViewsWithIds.put(R.id.hour_re, 6);
        sViewsWithIds.put(R.id.btn_slider, 7);
        sViewsWithIds.put(R.id.text_slider, 8);
        sViewsWithIds.put(R.id.today_re, 9);
        sViewsWithIds.put(R.id.text_date, 10);
        sViewsWithIds.put(R.id.chart, 11);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @Nullable
    private com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBindingImpl.OnClickListenerImpl mPresenterFinishClickAndroidViewViewOnClickListener;
    @Nullable
    private com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBindingImpl.OnClickListenerImpl1 mPresenterHourClickAndroidViewViewOnClickListener;

    public ActivitySjjkfamilyExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 is the highest slot used, 11 (the chart), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkfamilyExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: btnHour3 is slot 1, btnHour6 slot 2, btnHour12 slot
        // 3 and btnHour24 slot 4, so changing the layout means checking these casts.
        super(bindingComponent, root, 0
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[3]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[4]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Instead of clearing them, the lookup tags on the four hour buttons are replaced with
        // fixed string values, so each button carries a distinct tag that can be read from the
        // View passed to hourClick.
        this.btnHour12.setTag("102");
        this.btnHour24.setTag("103");
        this.btnHour3.setTag("100");
        this.btnHour6.setTag("101");
        this.main.setTag(null);
        // The ImageButton in slot 5 has no superclass field; it is held here only so
        // executeBindings can attach finishClick to it.
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the 0x2 bit and drops any pending 0x1 bit; the 0x3 mask below still
                // triggers on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; other ids return false without effect, and a value of
        // the wrong type throws at the cast.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity.MonitorExpandPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity.MonitorExpandPresenter Presenter) {
        // The presenter is stored before the dirty bit is set, so the bind the bit triggers reads
        // the new value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a presenter set during this bind sets
        // its bit again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity.MonitorExpandPresenter presenter = mPresenter;
        com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBindingImpl.OnClickListenerImpl1 presenterHourClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBindingImpl.OnClickListenerImpl presenterFinishClickAndroidViewViewOnClickListener = null;

        // Example: a presenter set before the first bind gives dirtyFlags 0x3 (0x2 from the
        // constructor plus 0x1), so both listeners are built.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter both listeners stay null, and all five views below are
                // given a null listener.
                if (presenter != null) {
                    // read presenter::finishClick(android.view.View)
                    presenterFinishClickAndroidViewViewOnClickListener = (((mPresenterFinishClickAndroidViewViewOnClickListener == null) ? (mPresenterFinishClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBindingImpl.OnClickListenerImpl()) : mPresenterFinishClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hourClick(android.view.View)
                    presenterHourClickAndroidViewViewOnClickListener = (((mPresenterHourClickAndroidViewViewOnClickListener == null) ? (mPresenterHourClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.ActivitySjjkfamilyExpandBindingImpl.OnClickListenerImpl1()) : mPresenterHourClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four hour buttons get the same listener instance, so they all forward to the
            // same presenter.
            this.btnHour12.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour24.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour3.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour6.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterFinishClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that onClick forwards to as finishClick. It is replaced by setValue on each
         * rebind, and setValue returns null for a null presenter.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity.MonitorExpandPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity.MonitorExpandPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Presenter that receives hourClick from all four hour buttons; it is set and returned by
         * setValue the same way as in OnClickListenerImpl.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity.MonitorExpandPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyExpandActivity.MonitorExpandPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hourClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
