/*
 * Connects the logoff screen's layout to its presenter. The constructor maps the inflated view
 * tree into a 13-slot array using the static id table, passes the typed views to the parent,
 * clears the tags and schedules a first bind. Calling setPresenter, directly or through
 * setVariable with id 19, sets dirty bit 0x1 and requests a rebind. executeBindings later takes a
 * snapshot of mDirtyFlags, clears it under the lock, and routes clicks on btnAdd to the
 * presenter's logoffClick through one reused listener. mDirtyFlags is the only state the setters
 * share with executeBindings, so every access to it is synchronized on this object.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjklogoffBindingImpl extends ActivitySjjklogoffBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 0 and 1 are left out here; they
        // hold the root ScrollView and btnAdd, whose tags the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.cancelling_title, 5);
        sViewsWithIds.put(R.id.icon_prompt, 6);
        sViewsWithIds.put(R.id.need_know, 7);
        sViewsWithIds.put(R.id.titel1, 8);
        sViewsWithIds.put(R.id.titel2, 9);
        sViewsWithIds.put(R.id.titel3, 10);
        sViewsWithIds.put(R.id.titel4, 11);
        sViewsWithIds.put(R.id.titel5, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterLogoffClickAndroidViewViewOnClickListener;

    public ActivitySjjklogoffBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one more than the highest slot (12) used in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySjjklogoffBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Clears the tags that mapBindings relied on for the two tagged views (btnAdd here and the
        // root below).
        this.btnAdd.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the click listener is applied even if no presenter is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it in. This replaces any pending bits, but 0x2
                // still falls inside the 0x3 mask, so the next executeBindings reapplies the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No child bindings exist, so only this object's own flags decide whether a bind is
        // pending.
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
        // 19 is the variable id this layout declares for presenter. Any other id returns false so
        // the caller knows the value was not accepted.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs the bit in so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 19 changed before the rebind is queued.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setPresenter call made while binding runs
        // marks the flags again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterLogoffClickAndroidViewViewOnClickListener = null;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is non-zero, so a
        // listener is built. After setPresenter(null) the listener stays null, so the next step
        // removes the click handler.
        if ((dirtyFlags & 0x3L) != 0 && presenterJavaLangObjectNull) {
            // Creates the listener once and then reuses it, only retargeting it at the current
            // presenter. setValue returns the listener itself because the presenter here is
            // non-null.
            presenterLogoffClickAndroidViewViewOnClickListener = (((mPresenterLogoffClickAndroidViewViewOnClickListener == null) ? (mPresenterLogoffClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterLogoffClickAndroidViewViewOnClickListener).setValue(presenter));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(presenterLogoffClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that onClick forwards to. setValue replaces it on each bind.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffActivity.Presenter value;
        /**
         * Returns null for a null presenter so the caller installs no listener instead of one that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's logoffClick.
            this.value.logoffClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
