/*
 * Implements the activity_sjjkmedicine_add binding. It collects twelve views into a slot array,
 * fills the parent's fields from it, and wires btnAdd and btnReduce to a MedicineAddPrensenter.
 * setPresenter or setVariable(19, ...) stores the presenter and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. requestRebind then runs executeBindings, which snapshots and clears
 * mDirtyFlags under the lock and attaches or removes the two click listeners. The nested listener
 * classes are created once and repointed at the current presenter on each pass.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkmedicineAddBindingImpl extends ActivitySjjkmedicineAddBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 11 are found by view id; slots 0 to 2 (root, btnReduce and btnAdd) have no
        // entry here.
        sViewsWithIds.put(R.id.nav, 3);
        sViewsWithIds.put(R.id.text_date, 4);
        sViewsWithIds.put(R.id.btn_date, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.text_duration, 7);
        sViewsWithIds.put(R.id.btn_slot, 8);
        sViewsWithIds.put(R.id.tb, 9);
        sViewsWithIds.put(R.id.icon_reduce, 10);
        sViewsWithIds.put(R.id.text_reduce, 11);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterReduceClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPresenterAddClickAndroidViewViewOnClickListener;

    public ActivitySjjkmedicineAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkmedicineAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match sViewsWithIds; for example, btnDate reads slot 5 because
        // R.id.btn_date maps to 5.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , bindings[3] != null ? com.telnolia.hihealthy.databinding.LayoutNavBinding.bind((android.view.View) bindings[3]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags on the three views that were located without an id entry, now that they
        // are held in fields.
        this.btnAdd.setTag(null);
        this.btnReduce.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // Runs the first pass, which gives both buttons null listeners if no presenter has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits, including the all-ones starting value, with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones starting value also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19 is accepted; for any other id the value is dropped, and false tells the
        // caller it was not used.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 19 that the presenter changed.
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
        // Snapshotting and clearing under the lock means bits set during this pass schedule
        // another pass instead of vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl presenterReduceClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter presenter = mPresenter;
        OnClickListenerImpl1 presenterAddClickAndroidViewViewOnClickListener = null;

        // Example: after a setPresenter alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so both
        // listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null presenter leaves both listeners null, which removes both click handlers.
                if (presenter != null) {
                    // read presenter.reduceClick(view)
                    presenterReduceClickAndroidViewViewOnClickListener = (((mPresenterReduceClickAndroidViewViewOnClickListener == null) ? (mPresenterReduceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterReduceClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter.addClick(view)
                    presenterAddClickAndroidViewViewOnClickListener = (((mPresenterAddClickAndroidViewViewOnClickListener == null) ? (mPresenterAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterAddClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The pairing crosses class names: btnAdd takes OnClickListenerImpl1 (addClick) and
            // btnReduce takes OnClickListenerImpl (reduceClick).
            this.btnAdd.setOnClickListener(presenterAddClickAndroidViewViewOnClickListener);
            this.btnReduce.setOnClickListener(presenterReduceClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the target of reduceClick; it is repointed on every pass, so the same listener
         * object is reused.
         */
        private com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter value) {
            this.value = value;
            // Returns null for a null presenter, so the caller can clear the handler with the
            // return value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter stored by the last setValue.
            this.value.reduceClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to addClick; btnAdd receives this listener.
            this.value.addClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
