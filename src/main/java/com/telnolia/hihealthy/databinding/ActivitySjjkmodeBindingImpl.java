/*
 * Implements the activity_sjjkmode binding. Four slots are collected from the root view, the nav
 * slot is wrapped in a LayoutNavBinding, and btnSubmit is wired to the presenter's submitClick.
 * setPresenter or setVariable(19, ...) sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings snapshots and clears the bits under the lock and, when either bit is set,
 * attaches a reused listener, or removes it if the presenter is null.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkmodeBindingImpl extends ActivitySjjkmodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 are found by id; slot 0 (root) and slot 1 (btnSubmit) have no entry here.
        sViewsWithIds.put(R.id.nav, 2);
        sViewsWithIds.put(R.id.tb, 3);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterSubmitClickAndroidViewViewOnClickListener;

    public ActivitySjjkmodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkmodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[2] != null ? com.telnolia.hihealthy.databinding.LayoutNavBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // The tags used to locate these views are no longer needed once the views are held in
        // fields.
        this.btnSubmit.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Schedules the first pass so btnSubmit gets its listener, or null, without waiting for
        // setPresenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, or any earlier bits, with 0x2.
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
        // Any id other than 19 returns false, and the value is ignored.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: after the constructor the flags are 0x2; this OR makes them 0x3, and both
            // bits pass the 0x3 test.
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
        synchronized(this) {
            // Clearing under the lock lets a setPresenter call made during this pass mark a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter presenter = mPresenter;
        OnClickListenerImpl presenterSubmitClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter means a null listener, which removes the click handler.
                if (presenter != null) {
                    // read presenter.submitClick(view)
                    presenterSubmitClickAndroidViewViewOnClickListener = (((mPresenterSubmitClickAndroidViewViewOnClickListener == null) ? (mPresenterSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterSubmitClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setOnClickListener(presenterSubmitClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the handler directly with
            // the result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to submitClick on the presenter stored by the last setValue.
            this.value.submitClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
