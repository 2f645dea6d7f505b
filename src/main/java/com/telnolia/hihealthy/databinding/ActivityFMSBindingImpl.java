/*
 * Maps the activity_f_m_s screen's views onto ActivityFMSBinding's fields. mapBindings walks the
 * tree into a twenty-slot array: slot 0 is the root and slots 1 to 19 are the id-matched views
 * from the static block. The private constructor casts these and passes them on in the
 * superclass's parameter order. Only the root's tag is cleared, so tags the layout puts on the
 * buttons stay readable at run time. With no variables, the synchronized dirty flag only marks a
 * pending pass, which invalidateAll schedules and executeBindings clears.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

/**
 * Concrete binding for activity_f_m_s. The tab buttons keep their plain tags ("201" to "204",
 * "301" to "304"), which FMSActivity reads; nothing is bound.
 */
public class ActivityFMSBindingImpl extends ActivityFMSBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav, 1);
        sViewsWithIds.put(R.id.edit_search, 2);
        // Each group container comes just before its own buttons, so each group's slots are
        // contiguous: food 3 to 5, medicine 6 to 10, sport 11 to 15.
        sViewsWithIds.put(R.id.layout_food, 3);
        sViewsWithIds.put(R.id.btn_food1, 4);
        sViewsWithIds.put(R.id.btn_food2, 5);
        sViewsWithIds.put(R.id.layout_medicine, 6);
        sViewsWithIds.put(R.id.btn_medicine1, 7);
        sViewsWithIds.put(R.id.btn_medicine2, 8);
        sViewsWithIds.put(R.id.btn_medicine3, 9);
        sViewsWithIds.put(R.id.btn_medicine4, 10);
        sViewsWithIds.put(R.id.layout_sport, 11);
        sViewsWithIds.put(R.id.btn_sport1, 12);
        sViewsWithIds.put(R.id.btn_sport2, 13);
        sViewsWithIds.put(R.id.btn_sport3, 14);
        sViewsWithIds.put(R.id.btn_sport4, 15);
        // The constructor casts slider only to a plain View.
        sViewsWithIds.put(R.id.slider, 16);
        sViewsWithIds.put(R.id.tb, 17);
        sViewsWithIds.put(R.id.empty, 18);
        sViewsWithIds.put(R.id.btn_add, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityFMSBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty is the root plus nineteen ids, one more than the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFMSBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btn_add from slot 19 comes first because arguments follow the superclass field order,
        // not slot order. For example, edit_search from slot 2 is the twelfth argument, after
        // btn_add and the ten tab buttons.
        super(bindingComponent, root, 0
            , (com.xuexiang.xui.widget.button.roundbutton.RoundButton) bindings[19]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[16]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root is cleared here; the buttons' tags stay as the layout set them.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the initial all-ones value; 0x1 is the only flag in use.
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
        boolean variableSet = true;
            // Every id reads as accepted and nothing is stored, since no variables exist.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the reset, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }

        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
