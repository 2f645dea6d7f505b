/*
 * Binds the family list layout's views to a FamilyPresenter. The constructor maps the inflated
 * tree into a nine-slot array, passes the typed views to the superclass and schedules a first
 * bind. setPresenter or setVariable stores the presenter and sets dirty bit 0x1. executeBindings
 * later takes and clears the dirty bits under the object lock and, if either bit is set, wires
 * btnAdd to the presenter's addClick and btnSave to its applyClick. The two listener objects are
 * cached in fields and re-pointed at the current presenter on each bind, not rebuilt.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkfamilyBindingImpl extends ActivitySjjkfamilyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0, 1 and 2 are not listed here: the
        // constructor reads them for main, btnAdd and btnSave, the three views whose tags it
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_re, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.red_dot, 5);
        sViewsWithIds.put(R.id.empty_image, 6);
        sViewsWithIds.put(R.id.empty_title, 7);
        sViewsWithIds.put(R.id.tb, 8);
    }
    @Nullable
    private com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBindingImpl.OnClickListenerImpl1 mPresenterAddClickAndroidViewViewOnClickListener;
    @Nullable
    private com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBindingImpl.OnClickListenerImpl mPresenterApplyClickAndroidViewViewOnClickListener;

    public ActivitySjjkfamilyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 9 is the highest slot used, 8 (the RecyclerView), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkfamilyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast takes its view from a fixed slot, for
        // example slot 2 becomes btnSave and slot 8 the RecyclerView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // mapBindings finds these three views by their tags, so the tags are reset to null once
        // the views are stored.
        this.btnAdd.setTag(null);
        this.btnSave.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings runs the listener step even if no presenter
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1 bit; the 0x3 mask in
                // executeBindings still covers 0x2, so nothing is skipped.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false and changes nothing. A value
        // that is not a FamilyPresenter throws ClassCastException at the cast.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity.FamilyPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity.FamilyPresenter Presenter) {
        // The presenter is stored before the dirty bit is set, so a bind triggered by that bit
        // always sees the new value.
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
        // Reads and clears the bits in one locked step, so a setPresenter that arrives during this
        // bind sets its bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity.FamilyPresenter presenter = mPresenter;
        com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBindingImpl.OnClickListenerImpl1 presenterAddClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBindingImpl.OnClickListenerImpl presenterApplyClickAndroidViewViewOnClickListener = null;

        // Runs when the presenter changed (0x1) or everything was invalidated (0x2). Example:
        // right after construction dirtyFlags is 0x2 and presenter is null, so both listeners stay
        // null and both buttons get a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener is created on first use and then reused; setValue points it at the
                // current presenter and returns it.
                if (presenter != null) {
                    // read presenter::applyClick(android.view.View)
                    presenterApplyClickAndroidViewViewOnClickListener = (((mPresenterApplyClickAndroidViewViewOnClickListener == null) ? (mPresenterApplyClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBindingImpl.OnClickListenerImpl()) : mPresenterApplyClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::addClick(android.view.View)
                    presenterAddClickAndroidViewViewOnClickListener = (((mPresenterAddClickAndroidViewViewOnClickListener == null) ? (mPresenterAddClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.ActivitySjjkfamilyBindingImpl.OnClickListenerImpl1()) : mPresenterAddClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Uses the same mask as the block above, so the buttons are updated whenever the listeners
        // were recomputed, including when both are null.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAdd.setOnClickListener(presenterAddClickAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(presenterApplyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that onClick forwards to as applyClick. setValue returns null for a null
         * presenter, so the button gets no listener rather than one with nothing to call.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity.FamilyPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity.FamilyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.applyClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as OnClickListenerImpl, but clicks go to the presenter's addClick.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity.FamilyPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyActivity.FamilyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
