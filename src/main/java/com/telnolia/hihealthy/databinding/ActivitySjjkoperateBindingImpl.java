/*
 * Binding for activity_sjjkoperate that gives four detail buttons one shared click listener, which
 * forwards to the presenter's wearDetailsClick. setPresenter stores the presenter, sets bit 0x1
 * and requests a rebind. executeBindings takes and clears the flags under the lock; when the
 * presenter bit or the full-invalidate bit 0x2 is set, it retargets the cached listener and
 * installs it on all four buttons. A null presenter leaves all four buttons without a listener.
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
 * Concrete binding for activity_sjjkoperate. All four detail buttons share one listener that calls
 * the presenter's wearDetailsClick.
 */
public class ActivitySjjkoperateBindingImpl extends ActivitySjjkoperateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the back button is found by id, into slot 5; slots 1 to 4 are the detail buttons
        // wired by the click binding, and slot 0 is the root, main.
        sViewsWithIds.put(R.id.btn_back, 5);
    }
    // views
    // variables
    // values
    // listeners
    private OnClickListenerImpl mPresenterWearDetailsClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivitySjjkoperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkoperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order fixes which slot becomes which field: slot 5 the back button, slots 1 to
        // 4 the detail buttons, slot 0 the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[2]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[3]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each bound view has its tag cleared so that only the root, through setRootTag, carries
        // this binding.
        this.buttonDetails1.setTag(null);
        this.buttonDetails2.setTag(null);
        this.buttonDetails3.setTag(null);
        this.buttonDetails4.setTag(null);
        this.main.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapped to null, and 0x2 & 0x3 is non-zero, so a full
                // invalidation rewires all four buttons.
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
        // Only BR.presenter is recognised; any other id returns false.
        if (BR.presenter == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKOperateActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKOperateActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed before the rebind is queued.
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
            // Reading and clearing under one lock keeps a concurrent setPresenter either in this
            // pass or for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKOperateActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterWearDetailsClickAndroidViewViewOnClickListener = null;

        // 0x3 selects the presenter bit or the invalidate bit; for example, flags 0x1 & 0x3 = 0x1,
        // so the listeners are reset.
        if ((dirtyFlags & 0x3L) != 0) {



                // One cached listener is created on first use and then only retargeted, so all
                // buttons share the same instance.
                if (presenter != null) {
                    // read presenter::wearDetailsClick
                    presenterWearDetailsClickAndroidViewViewOnClickListener = (((mPresenterWearDetailsClickAndroidViewViewOnClickListener == null) ? (mPresenterWearDetailsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterWearDetailsClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.buttonDetails1.setOnClickListener(presenterWearDetailsClickAndroidViewViewOnClickListener);
            // The same listener is on every button, so the presenter can tell which one was
            // pressed only from the view it is passed.
            this.buttonDetails2.setOnClickListener(presenterWearDetailsClickAndroidViewViewOnClickListener);
            this.buttonDetails3.setOnClickListener(presenterWearDetailsClickAndroidViewViewOnClickListener);
            this.buttonDetails4.setOnClickListener(presenterWearDetailsClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKOperateActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKOperateActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter clears the listener on all four buttons, so
            // onClick never runs without a target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button through to the presenter.
            this.value.wearDetailsClick(arg0);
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
