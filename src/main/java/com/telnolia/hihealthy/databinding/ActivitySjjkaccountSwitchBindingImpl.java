/*
 * Concrete binding for activity_sjjkaccount_switch that maps its views into a four-slot array and
 * wraps slot 1 in a LayoutNavBinding. It has no variables and no observed fields, so the dirty bit
 * set by invalidateAll is consumed by an executeBindings that only clears the bits. The
 * constructor clears the root's tag, stores the binding on the root and marks it dirty.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkaccountSwitchBindingImpl extends ActivitySjjkaccountSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 come from these ids, and slot 0 is the tagged root; the indices must match
        // the casts in the private constructor.
        sViewsWithIds.put(R.id.nav, 1);
        sViewsWithIds.put(R.id.tb, 2);
        sViewsWithIds.put(R.id.add_account, 3);
    }

    public ActivitySjjkaccountSwitchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total slot count: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkaccountSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nav slot is turned into a nested binding through LayoutNavBinding.bind, or left null
        // when the mapping found no such view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , bindings[1] != null ? LayoutNavBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and carries no variable; it simply forces one binding pass.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id, known or not, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the bits is the whole pass, so hasPendingBindings returns false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
