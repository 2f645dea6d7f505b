/*
 * Wires the password screen's presenter to four clickable views. Setting the presenter or
 * invalidating everything raises a dirty bit and requests a rebind. executeBindings later hands
 * each view a cached listener that forwards the click to one presenter method. Dirty bits in
 * mDirtyFlags are read and cleared under the binding's own lock. A null presenter clears all four
 * click listeners.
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
 * Concrete binding for activity_sjjkpassword. Skip, the two eye buttons and the confirm button
 * call the presenter.
 */
public class ActivitySjjkpasswordBindingImpl extends ActivitySjjkpasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. The root sits at 0, the four views with
        // click expressions at 1 to 4, and the four id-only views at 5 to 8, which is why
        // mapBindings is asked for 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_password1, 5);
        sViewsWithIds.put(R.id.text_password_title, 6);
        sViewsWithIds.put(R.id.edit_password2, 7);
        sViewsWithIds.put(R.id.text_password_title1, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mPresenterSkipClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterEyeClick1AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterEyeClick2AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterSureClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivitySjjkpasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkpasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes no observable fields. The
        // EditText and TextView handles come from id slots 5 to 8, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with flag 1 alone. That
                // is enough, since executeBindings re-applies the listeners whenever either bit is
                // set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after each setPresenter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.presenter returns false, telling a generic caller that this layout
        // declares no such variable. A value of the wrong type for presenter fails at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The listeners are not touched here; they change only when the requested rebind runs.
            // Call executePendingBindings first if a click must reach the new presenter at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a setPresenter racing with this pass
            // raises its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSkipClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEyeClick1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEyeClick2AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSureClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both bits. After setPresenter the flags are 0x1, and 0x1 & 0x3 = 1.
        // After invalidateAll they are 0x2, and 0x2 & 0x3 = 2. Both are non-zero, so both re-apply
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the four locals stay null, and the setOnClickListener
                // calls below remove any listeners left from an earlier presenter.
                if (presenter != null) {
                    // read presenter::skipClick
                    presenterSkipClickAndroidViewViewOnClickListener = (((mPresenterSkipClickAndroidViewViewOnClickListener == null) ? (mPresenterSkipClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterSkipClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::eyeClick1
                    presenterEyeClick1AndroidViewViewOnClickListener = (((mPresenterEyeClick1AndroidViewViewOnClickListener == null) ? (mPresenterEyeClick1AndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterEyeClick1AndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::eyeClick2
                    presenterEyeClick2AndroidViewViewOnClickListener = (((mPresenterEyeClick2AndroidViewViewOnClickListener == null) ? (mPresenterEyeClick2AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterEyeClick2AndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::sureClick
                    presenterSureClickAndroidViewViewOnClickListener = (((mPresenterSureClickAndroidViewViewOnClickListener == null) ? (mPresenterSureClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterSureClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(presenterSkipClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterEyeClick1AndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterEyeClick2AndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterSureClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to, replaced on each rebind through setValue.
         */
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value) {
            this.value = value;
            // Returns null for a null presenter so no listener would be installed at all.
            // executeBindings only calls this with a non-null presenter, so there it always gets
            // this object back.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.skipClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.eyeClick1(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.eyeClick2(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKPasswordActivity.PasswordPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sureClick(arg0);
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
