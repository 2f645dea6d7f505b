/*
 * Concrete binding for the care home layout: it maps the layout's 17 bindable views into an array,
 * passes them to the abstract base, and wires click listeners from the presenter. setPresenter
 * records the presenter and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either one
 * triggers a rebind, in which executeBindings snapshots and clears the dirty bits under the lock
 * and then reattaches the listeners whenever either bit was set. Two reusable listener objects
 * forward clicks to the presenter: the three tab containers share one that calls tabClick, and
 * btnSure gets one that calls alarmSureClick.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkcareHomeBindingImpl extends ActivitySjjkcareHomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to their slots (5 to 16) in the bindings
     * array; slots 0 to 4 are the root and the four clickable views, which the library locates by
     * their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.layout_bottom, 6);
        sViewsWithIds.put(R.id.icon_monitor, 7);
        sViewsWithIds.put(R.id.text_monitor, 8);
        sViewsWithIds.put(R.id.icon_history, 9);
        sViewsWithIds.put(R.id.text_history, 10);
        sViewsWithIds.put(R.id.icon_mine, 11);
        sViewsWithIds.put(R.id.text_mine, 12);
        sViewsWithIds.put(R.id.layout_alarm, 13);
        sViewsWithIds.put(R.id.bg_alarm, 14);
        sViewsWithIds.put(R.id.text_alarm_desc, 15);
        sViewsWithIds.put(R.id.btn_mode_switch, 16);
    }
    /**
     * Created on the first pass with a non-null presenter and reused afterwards; setValue only
     * swaps the presenter it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mPresenterAlarmSureClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPresenterTabClickAndroidViewViewOnClickListener;

    public ActivitySjjkcareHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 17-element array indexed by those
        // slots, for example R.id.viewpager at index 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkcareHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, which is also why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (com.telnolia.hihealthy.base.BaseViewpager) bindings[5]
            );
        // Puts back the layout's own tag values after the library used the tags to find these
        // views: 100 for monitor, 101 for history, 102 for mine; btnSure and the root had none and
        // are cleared to null.
        this.btnHistory.setTag("101");
        this.btnMine.setTag("102");
        this.btnMonitor.setTag("100");
        this.btnSure.setTag(null);
        this.main.setTag(null);
        // Tags the root with this binding, so a later bind on the same root returns this instance
        // instead of mapping the views again.
        setRootTag(root);
        // Forces a first executeBindings even if no presenter is ever set, and in that case all
        // four click listeners end up null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; the 0x3 mask in executeBindings includes it,
                // so the listeners are rebound with no presenter change.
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
        // 19 is the variable id for the presenter, the same one passed to notifyPropertyChanged
        // below; any other id returns false so the caller knows the variable is not part of this
        // layout.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity.HomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: the binding is still marked dirty, and the next pass clears all four click
     * listeners.
     */
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity.HomePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings for a later frame rather than running it now, so
        // several setPresenter calls before that frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means bits set by a concurrent setPresenter
        // survive for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mPresenter once, so both listeners are built from the same instance even if the
        // field changes during the pass.
        com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity.HomePresenter presenter = mPresenter;
        OnClickListenerImpl presenterAlarmSureClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterTabClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter both locals stay null, and the setOnClickListener calls
                // below remove any earlier listeners.
                if (presenter != null) {
                    // read presenter::alarmSureClick
                    presenterAlarmSureClickAndroidViewViewOnClickListener = (((mPresenterAlarmSureClickAndroidViewViewOnClickListener == null) ? (mPresenterAlarmSureClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAlarmSureClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::tabClick
                    presenterTabClickAndroidViewViewOnClickListener = (((mPresenterTabClickAndroidViewViewOnClickListener == null) ? (mPresenterTabClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterTabClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnHistory.setOnClickListener(presenterTabClickAndroidViewViewOnClickListener);
            this.btnMine.setOnClickListener(presenterTabClickAndroidViewViewOnClickListener);
            this.btnMonitor.setOnClickListener(presenterTabClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(presenterAlarmSureClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity.HomePresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity.HomePresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the view ends up with no listener rather than
            // one holding a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view, btnSure, is passed through unchanged.
            this.value.alarmSureClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity.HomePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.care.v.SJJKCareHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // One instance serves btnMonitor, btnHistory and btnMine, so the view argument, with
            // the tag the constructor gave it, is the only thing that differs between the three
            // tabs' calls.
            this.value.tabClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
