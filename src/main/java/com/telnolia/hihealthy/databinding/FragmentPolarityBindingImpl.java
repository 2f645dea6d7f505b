/*
 * Implements the polarity binding. The constructor maps the layout's views into an index array,
 * clears their tags and schedules a first binding pass. Setting a presenter raises a dirty bit and
 * requests a rebind. executeBindings later reads and clears the bits under a lock and, when either
 * bit is set, installs or removes the back button's click listener, which forwards clicks to the
 * presenter's backClick. One cached listener object is re-pointed at each new presenter rather
 * than recreated.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class FragmentPolarityBindingImpl extends FragmentPolarityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array. Slots 0 and 1, the root ScrollView
        // and the back button, are not listed here; their tags are cleared in the constructor
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_time, 2);
        sViewsWithIds.put(R.id.icon_process, 3);
        sViewsWithIds.put(R.id.text_remain_time, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @Nullable
    private OnClickListenerImpl mPresenterBackClickAndroidViewViewOnClickListener;

    public FragmentPolarityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array, one per view, which the private constructor then casts
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPolarityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // bindings[1] is the back button; its tag is cleared once it has been mapped.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listener state is applied even if no
        // presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, the full-rebind flag, which falls inside the 0x3
                // mask tested in executeBindings.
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
        // 19 is the variable id this binding accepts for the presenter. Any other id leaves the
        // binding unchanged and returns false.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.home.c.PolarityFragment.PolarityPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.home.c.PolarityFragment.PolarityPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the presenter bit (0x1) under the same lock executeBindings uses to read and
            // clear the flags, so a set made during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing inside the lock lets a setter running concurrently re-mark
            // flags for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener presenterBackClickAndroidViewViewOnClickListener = null;
        // Reading mPresenter once keeps both steps below on the same presenter even if it changes
        // during the pass.
        com.telnolia.hihealthy.home.c.PolarityFragment.PolarityPresenter presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the listener stays null, so the button ends up with no
                // click listener.
                if (presenter != null) {
                    // read presenter.backClick(AndroidView)
                    presenterBackClickAndroidViewViewOnClickListener = (((mPresenterBackClickAndroidViewViewOnClickListener == null) ? (mPresenterBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterBackClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when either flag is set. For example, after setPresenter(null) dirtyFlags is
            // 0x1, so setOnClickListener(null) is called.
            this.btnBack.setOnClickListener(presenterBackClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is tracked, so this never triggers a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. Each rebind with a non-null presenter
         * replaces it.
         */
        private com.telnolia.hihealthy.home.c.PolarityFragment.PolarityPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.home.c.PolarityFragment.PolarityPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to mean no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to backClick.
            this.value.backClick(arg0); 
        }
    }

}
