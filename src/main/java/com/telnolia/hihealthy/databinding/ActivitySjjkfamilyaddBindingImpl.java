/*
 * Binds the add-family layout's views to a FamilyAddPresenter. The constructor maps a seven-slot
 * array, passes the typed views to the superclass and schedules a first bind. setPresenter or
 * setVariable stores the presenter and sets dirty bit 0x1. executeBindings then attaches one
 * cached listener to btnAdd that forwards clicks to the presenter's submitClick. No other view
 * gets a listener here, btnBack included.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkfamilyaddBindingImpl extends ActivitySjjkfamilyaddBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots 2 to 6; slots 0 and 1, main and btnAdd, are not listed here and
        // are the two views whose tags the constructor clears.
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.phone_con, 3);
        sViewsWithIds.put(R.id.phone_title, 4);
        sViewsWithIds.put(R.id.edit_phone, 5);
        sViewsWithIds.put(R.id.edit_email, 6);
    }
    @Nullable
    private com.telnolia.hihealthy.databinding.ActivitySjjkfamilyaddBindingImpl.OnClickListenerImpl mPresenterSubmitClickAndroidViewViewOnClickListener;

    public ActivitySjjkfamilyaddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the highest slot used, 6 (editEmail), plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkfamilyaddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slot 5 is cast to
        // ZpPhoneEditText and slot 6 to EditText, so these two casts must match the layout's view
        // types.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (com.telnolia.hihealthy.tools.ZpPhoneEditText) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // mapBindings finds these two views by their tags, which are then reset to null.
        this.btnAdd.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first bind runs even if no presenter has been set.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id returns false, and a value that is not a
        // FamilyAddPresenter throws at the cast.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyAddActivity.FamilyAddPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyAddActivity.FamilyAddPresenter Presenter) {
        // Storing before setting the bit makes sure the bind the bit triggers sees this presenter.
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
        // Reads and clears the bits together, so a presenter set during this bind is picked up on
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyAddActivity.FamilyAddPresenter presenter = mPresenter;
        com.telnolia.hihealthy.databinding.ActivitySjjkfamilyaddBindingImpl.OnClickListenerImpl presenterSubmitClickAndroidViewViewOnClickListener = null;

        // Example: with only the constructor's 0x2 bit set and no presenter, the listener stays
        // null and btnAdd is given a null listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // The listener is created once and then re-pointed at the current presenter by
                // setValue.
                if (presenter != null) {
                    // read presenter::submitClick(android.view.View)
                    presenterSubmitClickAndroidViewViewOnClickListener = (((mPresenterSubmitClickAndroidViewViewOnClickListener == null) ? (mPresenterSubmitClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.ActivitySjjkfamilyaddBindingImpl.OnClickListenerImpl()) : mPresenterSubmitClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Same 0x3 mask, so btnAdd's listener is refreshed whenever it was recomputed above.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAdd.setOnClickListener(presenterSubmitClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that onClick forwards to as submitClick; setValue returns null for a null
         * presenter, so btnAdd gets no listener.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyAddActivity.FamilyAddPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyAddActivity.FamilyAddPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
