/*
 * Binds the my-doctor layout to its presenter; the only live binding is the presenter's
 * applyClick, installed as the click listener of btnSave. setPresenter sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes both bits under a lock and reinstalls the listener
 * whenever either one is set. Every other view is looked up once and exposed through the parent's
 * fields.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkmydoctorBindingImpl extends ActivitySjjkmydoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 2 to 7 of the 8-slot array; slot 0 is the root
        // ConstraintLayout and slot 1 is btnSave, the two views with binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_re, 2);
        sViewsWithIds.put(R.id.btn_back, 3);
        sViewsWithIds.put(R.id.red_dot, 4);
        sViewsWithIds.put(R.id.empty_image, 5);
        sViewsWithIds.put(R.id.empty_title, 6);
        sViewsWithIds.put(R.id.tb, 7);
    }
    // listeners
    private OnClickListenerImpl mPresenterApplyClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySjjkmydoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, one more than the highest index used in the map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkmydoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Clears the tags that let mapBindings find btnSave and the root, now that both are held
        // in fields.
        this.btnSave.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask in executeBindings, so the save button's listener
                // is set on the first pass even if no presenter was given.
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
        // Only id 19 is accepted; any other id returns false and leaves the binding unchanged.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity.Presenter Presenter) {
        // A null presenter is accepted; the next pass then installs a null listener on btnSave.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are taken and cleared together, a setPresenter during this pass
            // raises a new bit and another rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity.Presenter presenter = mPresenter;
        com.telnolia.hihealthy.databinding.ActivitySjjkmydoctorBindingImpl.OnClickListenerImpl presenterApplyClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter alone the flags are 0x1, and 0x1 & 0x3 = 1; after
        // invalidateAll alone, 0x2 & 0x3 = 2. Both cases enter the block.
        if ((dirtyFlags & 0x3L) != 0) {



                // The cached listener is created once and reused; setValue points it at the
                // current presenter.
                if (presenter != null) {
                    // read presenter::applyClick
                    presenterApplyClickAndroidViewViewOnClickListener = (((mPresenterApplyClickAndroidViewViewOnClickListener == null) ? (mPresenterApplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterApplyClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same mask as above, so a missing presenter clears any listener set
            // earlier.
            this.btnSave.setOnClickListener(presenterApplyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKMyDoctorActivity.Presenter value) {
            this.value = value;
            // A null presenter returns null, so a listener is never attached with nothing to
            // forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.applyClick(arg0); 
        }
    }
}
