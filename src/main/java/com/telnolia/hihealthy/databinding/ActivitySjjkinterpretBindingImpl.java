/*
 * Concrete binding for the interpret screen: it finds the layout's views, keeps one word of dirty
 * flags, and on each binding pass wires the presenter's wearDetailsClick handler onto the
 * wearProblem text view. setPresenter and invalidateAll only set bits and request a rebind. The
 * listener is attached later in executeBindings, which copies and clears the bits under the
 * object's lock. A single OnClickListenerImpl is created on first need and reused, with its target
 * presenter swapped on every pass.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkinterpretBindingImpl extends ActivitySjjkinterpretBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 0 and 1 (main and
        // wearProblem) are not in this table and are found another way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.wear_con, 3);
        sViewsWithIds.put(R.id.wear_image_up, 4);
        sViewsWithIds.put(R.id.wear_line, 5);
        sViewsWithIds.put(R.id.wear_answer1, 6);
        sViewsWithIds.put(R.id.wear_answer2, 7);
        sViewsWithIds.put(R.id.wear_answer3, 8);
        sViewsWithIds.put(R.id.wear_answer4, 9);
        sViewsWithIds.put(R.id.wear_answer5, 10);
        sViewsWithIds.put(R.id.index_re, 11);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterWearDetailsClickAndroidViewViewOnClickListener;

    public ActivitySjjkinterpretBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one slot for each view at indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkinterpretBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the tags of the two views that are not in the id table (slots 0 and 1) to null.
        this.main.setTag(null);
        this.wearProblem.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the click listener is set even if setPresenter is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the rebind-everything flag. Assigning instead of OR-ing replaces
                // any pending bits, which loses nothing because 0x2 alone already passes every 0x3
                // test in executeBindings.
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
        // Only variable id 19 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell it was not recognised.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKInterpretActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKInterpretActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 (0x1) marks the presenter as changed, and OR keeps any other pending bit.
            // Example: pending 0x0 becomes 0x1, 0x1 & 0x3 is nonzero, so the next pass sets the
            // listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the same lock that setPresenter uses, so a presenter
            // set after this point raises a new bit and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKInterpretActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the local listener stays null, and
                // setOnClickListener(null) below then removes click handling from wearProblem.
                if (presenter != null) {
                    // read Presenter::wearDetailsClick
                    androidViewViewOnClickListener = (((mPresenterWearDetailsClickAndroidViewViewOnClickListener == null) ? (mPresenterWearDetailsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterWearDetailsClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.wearProblem.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that receives the click; replaced on each binding pass through setValue.
         */
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKInterpretActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKInterpretActivity.Presenter value) {
            this.value = value;
            // Returns this listener for a non-null presenter and null otherwise, so clearing the
            // presenter leaves no listener to attach.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.wearDetailsClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
