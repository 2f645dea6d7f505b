/*
 * Wires the back button of the activity_polarity layout to the presenter's backClick. A long of
 * dirty flags records what needs rebinding: setPresenter sets bit 0x1 and invalidateAll sets bit
 * 0x2, and each then requests a rebind. executeBindings later copies and clears the flags under
 * the lock, and if either bit was set it attaches or clears the button's click listener. One
 * OnClickListenerImpl is kept and reused across passes, and it forwards each click to whichever
 * presenter it was last given.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telnolia.hihealthy.R;

public class ActivityPolarityBindingImpl extends ActivityPolarityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the array mapBindings fills: text_time to 2,
        // icon_process to 3, text_remain_time to 4; slots 0 and 1, read as the ScrollView and the
        // button, are not in this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_time, 2);
        sViewsWithIds.put(R.id.icon_process, 3);
        sViewsWithIds.put(R.id.text_remain_time, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private com.telnolia.hihealthy.databinding.ActivityPolarityBindingImpl.OnClickListenerImpl mPresenterBackClickAndroidViewViewOnClickListener;

    public ActivityPolarityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPolarityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: button from slot 1, image
        // from 3, remain-time text from 4, time text from 2; 0 observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Tags on the button and root are cleared once the views are mapped, and setRootTag then
        // attaches this binding to the root view.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass sets the button's listener, to null if no
        // presenter has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending presenter bit is replaced by 0x2;
                // executeBindings tests 0x3, so either bit leads to the same work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, whichever bit set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the presenter variable
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.home.c.PolarityActivity.PolarityPresenter) variable);
        }
        else {
            // Any id other than 19 is rejected with false, telling the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.home.c.PolarityActivity.PolarityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs in bit 0x1 so a bit already set by invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear of the change at once, while requestRebind only schedules
        // executeBindings for a later pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.home.c.PolarityActivity.PolarityPresenter presenter = mPresenter;
        com.telnolia.hihealthy.databinding.ActivityPolarityBindingImpl.OnClickListenerImpl presenterBackClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: after setPresenter the flags are 0x1, and 0x1 & 0x3 is 1, so the
        // listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local listener stays null, and the button's click
                // listener is removed below.
                if (presenter != null) {
                    // read presenter::backClick
                    if ((mPresenterBackClickAndroidViewViewOnClickListener == null)) {
                        mPresenterBackClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.ActivityPolarityBindingImpl.OnClickListenerImpl();
                    }
                    // setValue returns the same cached instance for a non-null presenter, so only
                    // the listener's target changes between passes.
                    presenterBackClickAndroidViewViewOnClickListener = mPresenterBackClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBack.setOnClickListener(presenterBackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.home.c.PolarityActivity.PolarityPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.home.c.PolarityActivity.PolarityPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads the presenter at click time, so a click reaches the one given by the latest
            // setValue.
            value.backClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
