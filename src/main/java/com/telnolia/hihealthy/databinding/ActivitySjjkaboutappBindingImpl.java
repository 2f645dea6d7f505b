/*
 * Binds the about-app question page to a presenter. setVariable or setPresenter stores the
 * presenter and marks bit 0x1, invalidateAll marks bit 0x2, and either bit makes the next
 * executeBindings build click listeners and attach them. The fourteen mapped views are the root at
 * slot 0 and the thirteen ids at slots 1 to 13, passed to the base class out of slot order.
 * Listener objects are cached in two fields and reused, so a new presenter only swaps the target
 * they forward to. The dirty mask is read and cleared under the instance lock, while views are
 * touched outside it.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.BR;
import com.telnolia.hihealthy.R;

/**
 * Concrete binding for activity_sjjkaboutapp. The two question blocks are found by id; each
 * question line and its arrow call the presenter's toggle for that block.
 */
public class ActivitySjjkaboutappBindingImpl extends ActivitySjjkaboutappBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the bindings indexes the private constructor casts; for
        // example wear_problem is slot 3 and becomes the last base-class argument.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.wear_con, 2);
        sViewsWithIds.put(R.id.wear_problem, 3);
        sViewsWithIds.put(R.id.wear_image_up, 4);
        sViewsWithIds.put(R.id.wear_line, 5);
        sViewsWithIds.put(R.id.wear_answer1, 6);
        sViewsWithIds.put(R.id.wear_answer2, 7);
        sViewsWithIds.put(R.id.wear_answer3, 8);
        sViewsWithIds.put(R.id.water_proof_con, 9);
        sViewsWithIds.put(R.id.water_proof_problem, 10);
        sViewsWithIds.put(R.id.water_proof_image_up, 11);
        sViewsWithIds.put(R.id.water_proof_line, 12);
        sViewsWithIds.put(R.id.water_proof_answer, 13);
    }
    // views
    // variables
    // values
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterWearClickAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first rebind that has a presenter, then kept for
     * the life of the binding and reused on each later rebind.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterWaterproofClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivitySjjkaboutappBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen is the root at slot 0 plus the thirteen ids listed above; sIncludes is null
        // because the layout has no bound includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkaboutappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.main.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the whole-layout bit, replacing the all-ones start value;
                // executeBindings tests 0x3, so this bit alone attaches listeners from whatever
                // presenter is stored.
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
        // Only the presenter id is handled; any other id returns false so the caller learns the
        // variable is not part of this layout, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records the presenter change; notifyPropertyChanged then tells observers,
            // and requestRebind schedules executeBindings rather than running it now.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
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
            // Taking and zeroing the mask in one locked step means a presenter set during the
            // rebind re-marks the mask and triggers a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterWearClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterWaterproofClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null presenter leaves both listeners null, which removes the handlers.
                if (presenter != null) {
                    // read presenter::wearClick
                    presenterWearClickAndroidViewViewOnClickListener = (((mPresenterWearClickAndroidViewViewOnClickListener == null) ? (mPresenterWearClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterWearClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::waterproofClick
                    presenterWaterproofClickAndroidViewViewOnClickListener = (((mPresenterWaterproofClickAndroidViewViewOnClickListener == null) ? (mPresenterWaterproofClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterWaterproofClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Each listener goes on both the question text and its arrow, so a tap on either calls the
        // same presenter method; a tap on wearImageUp, for example, ends in presenter.wearClick
        // with that view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.waterProofImageUp.setOnClickListener(presenterWaterproofClickAndroidViewViewOnClickListener);
            this.waterProofProblem.setOnClickListener(presenterWaterproofClickAndroidViewViewOnClickListener);
            this.wearImageUp.setOnClickListener(presenterWearClickAndroidViewViewOnClickListener);
            this.wearProblem.setOnClickListener(presenterWearClickAndroidViewViewOnClickListener);
        }
        // batch finished
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter is what lets executeBindings pass null to
            // setOnClickListener and detach the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view unchanged; value is non-null here because a listener whose
            // value is null is never attached.
            this.value.wearClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKAboutAppActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same pattern as OnClickListenerImpl, routing taps on the water-proof question and
            // its arrow to waterproofClick.
            this.value.waterproofClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
