/*
 * Wires the family-apply screen's add button to its presenter. mapBindings finds seven views, and
 * each rebind gives btnAdd a listener that forwards clicks to the presenter's addClick.
 * setPresenter and invalidateAll set bits 0x1 and 0x2 in mDirtyFlags and request a rebind;
 * executeBindings copies and clears those bits under the lock. The single listener is created once
 * and reused with its presenter replaced. A null presenter leaves btnAdd with no listener.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

@SuppressWarnings("unchecked")
public class ActivitySjjkfamilyApplyBindingImpl extends ActivitySjjkfamilyApplyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for slots 2 to 6. Slot 0 (the root ConstraintLayout) and slot 1 (btnAdd) are
     * located through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_re, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.empty_image, 4);
        sViewsWithIds.put(R.id.empty_title, 5);
        sViewsWithIds.put(R.id.tb, 6);
    }
    // listeners
    private OnClickListenerImpl mPresenterAddClickAndroidViewViewOnClickListener;
    // invalidate flag
    private long mDirtyFlags = -1L;
    /**
     * Seven slots, matching the highest index, 6, read by the private constructor.
     */
    @SuppressWarnings("unchecked")
    public ActivitySjjkfamilyApplyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkfamilyApplyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tags mapBindings used to find btnAdd and the root, leaving those tags free.
        this.btnAdd.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to exactly 0x2, so the next pass reattaches the listener whatever else was
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 19 is recognised, and it sets the presenter. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity.FamilyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 after storing the presenter. For example, flags at 0 become 0x1, which passes
     * the 0x3 test and reattaches the add listener.
     */
    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity.FamilyPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable fields exist, so nothing here ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a concurrent setPresenter from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity.FamilyPresenter presenter = mPresenter;
        OnClickListenerImpl presenterAddClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If presenter is null, the listener local stays null and btnAdd's click handler
                // is removed.
                if (presenter != null) {
                    // read presenter::addClick
                    presenterAddClickAndroidViewViewOnClickListener = (((mPresenterAddClickAndroidViewViewOnClickListener == null) ? (mPresenterAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAddClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAdd.setOnClickListener(presenterAddClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity.FamilyPresenter value;
        /**
         * Returns null for a null presenter, otherwise this listener.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyApplyActivity.FamilyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the click to addClick on the presenter last passed to setValue.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addClick(arg0); 
        }
    }
}
