/*
 * Concrete add-doctor binding: it collects fourteen views into the parent's fields and has no
 * variables or expressions to evaluate. The dirty-flag cycle still runs. Construction sets bit 0
 * and requestRebind schedules executeBindings. That pass only clears the flags, so
 * hasPendingBindings is false after the first pass.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkadddoctorBindingImpl extends ActivitySjjkadddoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 are found by id; slot 0, the root ConstraintLayout passed as main, is
        // absent here and is picked up from its layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_con, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.text_hospital_name, 4);
        sViewsWithIds.put(R.id.text_describe1, 5);
        sViewsWithIds.put(R.id.text_describe2, 6);
        sViewsWithIds.put(R.id.text_describe3, 7);
        sViewsWithIds.put(R.id.text_describe4, 8);
        sViewsWithIds.put(R.id.text_describe5, 9);
        sViewsWithIds.put(R.id.layout_locate, 10);
        sViewsWithIds.put(R.id.image_locate, 11);
        sViewsWithIds.put(R.id.text_address, 12);
        sViewsWithIds.put(R.id.tb, 13);
    }

    public ActivitySjjkadddoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root in slot 0 plus the thirteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkadddoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Only the root carried a lookup tag, so it is the only tag cleared before setRootTag
        // stores this binding on the root.
        this.main.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value, as no variables exist here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, the pass just clears the flags so hasPendingBindings reports
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
