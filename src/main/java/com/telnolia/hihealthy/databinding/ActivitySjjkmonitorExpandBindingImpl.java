/*
 * Implements the monitor-expand binding by mapping the layout's views into fields, recording
 * changed variables in a bit set, and pushing the presenter's click handlers and the config's unit
 * text onto the views on each rebind. setPresenter and setConfig store a value, set a dirty bit
 * and request a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views tied to them. The constructor ends with invalidateAll, so the first pass applies both
 * variables even while they are still null.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkmonitorExpandBindingImpl extends ActivitySjjkmonitorExpandBinding  {

    /**
     * No included layouts, so sIncludes stays null; sViewsWithIds maps the four views that have an
     * id but no binding expression to fixed slots 7 to 10 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_hour, 7);
        sViewsWithIds.put(R.id.btn_slider, 8);
        sViewsWithIds.put(R.id.text_slider, 9);
        sViewsWithIds.put(R.id.chart, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private OnClickListenerImpl mPresenterFinishClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterHourClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks presenter, 0x2 marks config and 0x4 a full invalidate; the initial value has
     * every bit set until invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    public ActivitySjjkmonitorExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the root view: slots 7 to 10 come from
        // sViewsWithIds, the rest from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkmonitorExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[3]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[4]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[10]
            , (com.telnolia.hihealthy.tools.DecoratedRelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            );
        // These strings replace the tags mapBindings read, so the four hour buttons, which all
        // receive the same click listener, differ only by tag.
        this.btnHour12.setTag("102");
        this.btnHour24.setTag("103");
        this.btnHour3.setTag("100");
        this.btnHour6.setTag("101");
        this.main.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both masks tested in executeBindings,
                // so every bound view is refreshed.
                mDirtyFlags = 0x4L;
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
        // Routes variable id 19 to setPresenter and 2 to setConfig, and returns false for any
        // other id so the caller knows this layout has no such variable.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity.MonitorExpandPresenter) variable);
        }
        else if (2 == variableId) {
            setConfig((com.telnolia.hihealthy.sjjk.config.SJJKConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity.MonitorExpandPresenter Presenter) {
        this.mPresenter = Presenter;
        // The lock guards the flags because setters and executeBindings may run on different
        // threads.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and nothing can report
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setter running after this sets fresh bits and
        // requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity.MonitorExpandPresenter presenter = mPresenter;
        java.lang.String configUnit = null;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        android.view.View.OnClickListener presenterHourClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterFinishClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 means presenter changed or full invalidate. Example: after only setConfig the
        // flags are 0x2, so 0x2 & 0x5 is 0 and the listeners are untouched, while 0x2 & 0x6 is 2
        // and the unit text is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter both listener locals stay null, so the setOnClickListener
                // calls below remove the click handlers.
                if (presenter != null) {
                    // read presenter::finishClick(android.view.View)
                    if (mPresenterFinishClickAndroidViewViewOnClickListener == null) {
                        mPresenterFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    presenterFinishClickAndroidViewViewOnClickListener = mPresenterFinishClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::hourClick(android.view.View)
                    if (mPresenterHourClickAndroidViewViewOnClickListener == null) {
                        mPresenterHourClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterHourClickAndroidViewViewOnClickListener = mPresenterHourClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnHour12.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour24.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour3.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour6.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterFinishClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // configUnit stays null when config is null, and that null is what the adapter
            // receives.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, configUnit);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity.MonitorExpandPresenter value;
        /**
         * Returns itself only for a non-null presenter, so the caller receives null, meaning no
         * listener, when there is nothing to forward clicks to.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity.MonitorExpandPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.finishClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity.MonitorExpandPresenter value;
        /**
         * Same contract as OnClickListenerImpl.setValue, but clicks on any of the four hour
         * buttons reach hourClick with the clicked view as the argument.
         */
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorExpandActivity.MonitorExpandPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hourClick(arg0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}
