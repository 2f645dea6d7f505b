/*
 * Binding for the expanded chart screen that ties two variables to two views. The presenter drives
 * the close button's click listener, and the config drives the unit TextView. Each setter ORs its
 * own dirty bit and requests a rebind. executeBindings takes and clears all bits under the lock,
 * then touches only the views whose masks match. The full-invalidate bit 0x4 falls inside both
 * masks, so the first pass after construction sets both views. Only one listener object is
 * created, and it is retargeted when the presenter changes.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.BR;
import com.telnolia.hihealthy.R;

/**
 * Concrete binding for activity_sjjkcare_expand. The close button calls the presenter's
 * finishClick, and the text next to the value shows the config's unit.
 */
public class ActivitySjjkcareExpandBindingImpl extends ActivitySjjkcareExpandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 hold views found only by id; slots 1 and 2 hold the unit TextView and the
        // close ImageButton, and slot 0 holds the root.
        sViewsWithIds.put(R.id.text_glu, 3);
        sViewsWithIds.put(R.id.text_time, 4);
        sViewsWithIds.put(R.id.text_tip, 5);
        sViewsWithIds.put(R.id.chart, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mPresenterFinishClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivitySjjkcareExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, numbered 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkcareExpandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to null; 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so a
                // full invalidation refreshes both the listener and the unit.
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
        // BR ids select the setter; an unknown id is left alone and reported with false.
        if (BR.presenter == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity.ExpandPresenter) variable);
        }
        else if (BR.config == variableId) {
            setConfig((com.telnolia.hihealthy.sjjk.config.SJJKConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity.ExpandPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers first; requestRebind then queues executeBindings.
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x2 marks the config as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter running concurrently either lands
            // in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals so the pass works with one consistent value of each.
        com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity.ExpandPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterFinishClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        java.lang.String configUnit = null;

        // 0x5 selects presenter or full invalidation; after only setConfig the flags are 0x2, and
        // 0x2 & 0x5 = 0, so the listener is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // The single cached listener is created on first use and then only retargeted
                // through setValue.
                if (presenter != null) {
                    // read presenter::finishClick
                    presenterFinishClickAndroidViewViewOnClickListener = (((mPresenterFinishClickAndroidViewViewOnClickListener == null) ? (mPresenterFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterFinishClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x6 selects config or full invalidation.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null config leaves configUnit null, and that null is passed to the text
                // adapter.
                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView2.setOnClickListener(presenterFinishClickAndroidViewViewOnClickListener);
        }
        // Runs in the same passes as the unit lookup above, so the text only changes when the
        // config bit or the invalidate bit was set.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configUnit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter the click is forwarded to; replaced on each rebind with a presenter.
         */
        private com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity.ExpandPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.care.v.SJJKCareExpandActivity.ExpandPresenter value) {
            this.value = value;
            // Returning null for a null presenter means the button gets a null listener, so
            // onClick never runs without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the presenter.
            this.value.finishClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
