/*
 * Connects the start button of the activity_polarity_start layout to the presenter's startClick.
 * Bit 0x1 of the dirty flags marks a new presenter and bit 0x2 a full invalidation; both
 * setPresenter and invalidateAll schedule a rebind. executeBindings takes and clears the flags
 * under the lock, and when either bit is set it puts one reusable listener on the button, or
 * clears the listener if there is no presenter. The button is held privately, so the presenter is
 * the only way to react to its clicks.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telnolia.hihealthy.R;

public class ActivityPolarityStartBindingImpl extends ActivityPolarityStartBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only text_hint needs an id mapping, to slot 2; slot 0 is read as the RelativeLayout root
        // and slot 1 as the button.
        sViewsWithIds.put(R.id.text_hint, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private com.telnolia.hihealthy.databinding.ActivityPolarityStartBindingImpl.OnClickListenerImpl mPresenterStartClickAndroidViewViewOnClickListener;

    public ActivityPolarityStartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, covering slots 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPolarityStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the hint text, from slot 2, goes to the base class; 0 observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        // The root and the button stay private here, and their tags are cleared once the views
        // have been mapped.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings pass runs and sets the button's listener, to null if
        // no presenter has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending presenter bit with 0x2; the 0x3 test in executeBindings
                // still fires for it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a rebind has not yet run.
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
            setPresenter((com.telnolia.hihealthy.home.c.PolarityStartActivity.PolarityStartPresenter) variable);
        }
        else {
            // Any id but 19 returns false, so the caller knows this binding has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.home.c.PolarityStartActivity.PolarityStartPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps an invalidation bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are notified immediately; the listener itself changes only when the
        // scheduled executeBindings runs.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields in this binding, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock so that a change made during this pass sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.home.c.PolarityStartActivity.PolarityStartPresenter presenter = mPresenter;
        com.telnolia.hihealthy.databinding.ActivityPolarityStartBindingImpl.OnClickListenerImpl presenterStartClickAndroidViewViewOnClickListener = null;

        // After an invalidateAll the flags are 0x2, and 0x2 & 0x3 is 2, so the listener is rebuilt
        // just as for a new presenter.
        if ((dirtyFlags & 0x3L) != 0) {

                // If the presenter is null the local listener stays null, which removes the
                // button's click handler below.
                if (presenter != null) {
                    // read presenter::startClick
                    if ((mPresenterStartClickAndroidViewViewOnClickListener == null)) {
                        mPresenterStartClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.ActivityPolarityStartBindingImpl.OnClickListenerImpl();
                    }
                    // The cached listener is reused; setValue swaps its target and returns the
                    // same instance.
                    presenterStartClickAndroidViewViewOnClickListener = mPresenterStartClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(presenterStartClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.home.c.PolarityStartActivity.PolarityStartPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.home.c.PolarityStartActivity.PolarityStartPresenter value) {
            this.value = value;
            // A null presenter yields null, so the button ends up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter held at click time.
            value.startClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
