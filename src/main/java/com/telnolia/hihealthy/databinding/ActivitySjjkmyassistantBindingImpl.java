/*
 * Binds the assistant screen's layout to two variables: a presenter, whose six click methods
 * become listeners on six buttons, and a config, whose unit string is shown in textUnit. Setters
 * record which input changed as a bit in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under a lock and updates only the views whose inputs changed. Bit
 * 0x1 marks the presenter, 0x2 the config and 0x4 a full refresh from invalidateAll, so a group of
 * views is redone when its own bit or the refresh bit is set.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkmyassistantBindingImpl extends ActivitySjjkmyassistantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings places views that have an id at slots 8 to 16 of the bindings array; slots 0
        // to 7 hold the views that carry binding expressions, which the constructor reads as the
        // root, textUnit and the six buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.layout1, 9);
        sViewsWithIds.put(R.id.line0, 10);
        sViewsWithIds.put(R.id.layout2, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.layout3, 13);
        sViewsWithIds.put(R.id.layout4, 14);
        sViewsWithIds.put(R.id.layout5, 15);
        sViewsWithIds.put(R.id.text_message_size, 16);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * mboundView2 to mboundView7 are reached only through the bindings array, and each gets one
     * presenter click listener in executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    private OnClickListenerImpl mPresenterCustomerClickAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and then kept, so later rebinds reuse the same
     * instance and only swap the presenter it forwards to.
     */
    private OnClickListenerImpl1 mPresenterUnitClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterReportClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterPromptClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterDoctorClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterEncyclopediaClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree once and returns a 17-slot array, indices 0 through 16,
     * which the private constructor casts into typed fields.
     */
    public ActivitySjjkmyassistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkmyassistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot, or construction fails with a
        // ClassCastException; the 0 passed first means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag that marked this view for mapBindings, now that it is held in a field.
        this.main.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.textUnit.setTag(null);
        // Stores this binding on the root view so later bind lookups on the same view return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; until it runs, no button has a listener and textUnit
        // shows no unit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x4 alone matches both the 0x5 and 0x6 masks in
                // executeBindings, so every view is refreshed, and it also replaces the all-ones
                // value the field starts with.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x4 from invalidateAll, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout doesn't declare return false so the caller can tell the variable was
        // ignored; a value of the wrong type for 19 or 2 fails the cast with a ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter) variable);
        }
        else if (2 == variableId) {
            setConfig((com.telnolia.hihealthy.sjjk.config.SJJKConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter Presenter) {
        // The field is written before the flag, so the rebind that reads mPresenter sees the new
        // value. A null presenter is accepted and clears the button listeners on the next pass.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any callback registered on this binding that variable 19 changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        // Only bit 0x2 is set, so the next pass updates textUnit and leaves the button listeners
        // alone.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen together under the lock; a setter called while
        // bindings run sets fresh bits that trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so one pass works with a single value of each
        // even if a setter runs meanwhile.
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter presenter = mPresenter;
        java.lang.String configUnit = null;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBindingImpl.OnClickListenerImpl presenterCustomerClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBindingImpl.OnClickListenerImpl1 presenterUnitClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBindingImpl.OnClickListenerImpl2 presenterReportClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBindingImpl.OnClickListenerImpl3 presenterPromptClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBindingImpl.OnClickListenerImpl4 presenterDoctorClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.databinding.ActivitySjjkmyassistantBindingImpl.OnClickListenerImpl5 presenterEncyclopediaClickAndroidViewViewOnClickListener = null;

        // 0x5 is presenter (0x1) or full refresh (0x4). Example: after setConfig alone the flags
        // are 0x2, 0x2 & 0x5 is 0, so this block and the listener assignment below are both
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter the listener locals stay null, and the block below then
                // sets null listeners, leaving the buttons without click handling.
                if (presenter != null) {
                    // read presenter::customerClick
                    presenterCustomerClickAndroidViewViewOnClickListener = (((mPresenterCustomerClickAndroidViewViewOnClickListener == null) ? (mPresenterCustomerClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterCustomerClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::unitClick
                    presenterUnitClickAndroidViewViewOnClickListener = (((mPresenterUnitClickAndroidViewViewOnClickListener == null) ? (mPresenterUnitClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterUnitClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::reportClick
                    presenterReportClickAndroidViewViewOnClickListener = (((mPresenterReportClickAndroidViewViewOnClickListener == null) ? (mPresenterReportClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterReportClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::promptClick
                    presenterPromptClickAndroidViewViewOnClickListener = (((mPresenterPromptClickAndroidViewViewOnClickListener == null) ? (mPresenterPromptClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterPromptClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::doctorClick
                    presenterDoctorClickAndroidViewViewOnClickListener = (((mPresenterDoctorClickAndroidViewViewOnClickListener == null) ? (mPresenterDoctorClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterDoctorClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::encyclopediaClick
                    presenterEncyclopediaClickAndroidViewViewOnClickListener = (((mPresenterEncyclopediaClickAndroidViewViewOnClickListener == null) ? (mPresenterEncyclopediaClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterEncyclopediaClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x6 is config (0x2) or full refresh (0x4); with flags 0x2, 0x2 & 0x6 = 2, so the unit is
        // read.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null config leaves configUnit null, and that null is passed on to setText.
                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Slot order doesn't follow the order the listeners were built in: slots 2 to 7 get
            // unit, report, encyclopedia, customer, doctor and prompt in turn.
            this.mboundView2.setOnClickListener(presenterUnitClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterReportClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterEncyclopediaClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterCustomerClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterDoctorClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presenterPromptClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // On a full refresh before any config was set, configUnit is null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnit, configUnit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to; setValue replaces it on every pass that rebinds
         * the listeners.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter means the caller installs no listener, so
            // onClick only runs with a non-null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's customerClick.
            this.value.customerClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to unitClick;
     * OnClickListenerImpl2 to 5 forward to reportClick, promptClick, doctorClick and
     * encyclopediaClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.unitClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reportClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.promptClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doctorClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMyAssistantActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.encyclopediaClick(arg0); 
        }
    }
}
