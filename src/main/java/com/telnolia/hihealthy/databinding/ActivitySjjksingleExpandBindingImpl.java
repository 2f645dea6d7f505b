/*
 * Binds the single-expand layout to an SJJKConfig by showing the config's unit in a TextView that
 * has no table id. The constructor maps four slots from the root and queues a first bind.
 * setConfig stores the config, sets dirty bit 0x1 and requests a rebind. executeBindings takes a
 * snapshot of the dirty bits, clears them, calls getUnit and sets the text. mDirtyFlags is shared
 * between these calls and is only touched while holding this binding's lock.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjksingleExpandBindingImpl extends ActivitySjjksingleExpandBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 come from ids in this table. Slot 0 is the root and slot 1 is the TextView
     * kept in mboundView1, which makes 4 slots in total.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_finish, 2);
        sViewsWithIds.put(R.id.chart, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivitySjjksingleExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySjjksingleExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.main.setTag(null);
        // This TextView is kept here rather than in the superclass because only this class writes
        // to it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass sets the text even when no
                // config has been given.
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
        // 2 matches the id that setConfig passes to notifyPropertyChanged. Any other id returns
        // false.
        if (2 == variableId) {
            setConfig((com.telnolia.hihealthy.sjjk.config.SJJKConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a full rebind that is already queued is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setConfig call during this pass causes one
            // more rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        java.lang.String configUnit = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null config leaves configUnit null, and the adapter then clears the TextView.
                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the TextView update when the new text equals the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, configUnit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): config
        flag 1 (0x2L): null
    flag mapping end*/
}
