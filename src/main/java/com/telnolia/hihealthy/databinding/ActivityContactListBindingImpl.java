/*
 * Concrete binding for the contact-list layout, with no variables and no observed fields, so an
 * update pass only clears the pending flag. The constructor maps views into a three-slot array and
 * binds the included base layout when it is present.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivityContactListBindingImpl extends ActivityContactListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the list is found by id, in slot 2; slot 0 is the root and slot 1 the included
        // view.
        sViewsWithIds.put(R.id.list, 2);
    }
    @Nullable
    private final ActivityBaseBinding mboundView0;


    /**
     * The single bit 0x1 marks a pending full refresh; the initial -1 is replaced by invalidateAll
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContactListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so no field changes need handling here.
        super(bindingComponent, root, 0
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Null when slot 1 held no view.
        this.mboundView0 = (bindings[1] != null) ? ActivityBaseBinding.bind((View) bindings[1]) : null;
        this.nav.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to the views; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
