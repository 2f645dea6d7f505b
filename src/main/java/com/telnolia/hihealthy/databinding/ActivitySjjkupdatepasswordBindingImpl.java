/*
 * Implements the update-password binding. The constructor maps 13 view slots, hands twelve views
 * to the parent class, keeps the ScrollView root privately and marks the binding dirty.
 * setPresenter stores the presenter and sets bit 0x1, and executeBindings copies and clears the
 * flags under the object's lock. When bit 0x1 or 0x2 is set, it routes four cached click listeners
 * to the presenter's smsClick, confirm, eyeClick1 and eyeClick2 handlers on btnSms, btnAdd,
 * btnEye1 and btnEye2. Nothing observable is tracked, so presenter changes and invalidateAll are
 * what lead to a rebind.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkupdatepasswordBindingImpl extends ActivitySjjkupdatepasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-matched views take slots 5 to 12. Slots 0 to 4 are left for the tagged ScrollView
        // root and the four clickable views, giving the 13 slots passed to mapBindings. Here main
        // is slot 5, an inner LinearLayout, not the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.edit_phone, 7);
        sViewsWithIds.put(R.id.edit_email, 8);
        sViewsWithIds.put(R.id.layout_verification, 9);
        sViewsWithIds.put(R.id.edit_verification, 10);
        sViewsWithIds.put(R.id.edit_password1, 11);
        sViewsWithIds.put(R.id.edit_password2, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private OnClickListenerImpl mPresenterSmsClickAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, created on the first bind with a non-null presenter and then
     * reused; a later bind only changes the presenter they hold.
     */
    private OnClickListenerImpl1 mPresenterConfirmAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterEyeClick1AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterEyeClick2AndroidViewViewOnClickListener;

    public ActivitySjjkupdatepasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkupdatepasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnBack (slot 6) and the edit fields are found by id only and receive no listener in
        // this class.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (com.telnolia.hihealthy.tools.ZpPhoneEditText) bindings[7]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tags on the root and the four listener targets only served to find them in mapBindings,
        // so they are cleared once the fields hold the views.
        this.btnAdd.setTag(null);
        this.btnEye1.setTag(null);
        this.btnEye2.setTag(null);
        this.btnSms.setTag(null);
        // The ScrollView root has no field in the parent class, so this class holds it itself.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // initialize root
        setRootTag(root);
        // Must come after the fields are assigned, since the rebind it requests reads them;
        // without a presenter the first pass attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x2, dropping a pending 0x1. executeBindings treats both
                // bits alike under the 0x3 mask and reads mPresenter directly, so nothing is lost.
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
        // Only variable id 19 is handled. Other ids return false so the caller knows the variable
        // is not part of this layout, and a non-Presenter value fails the cast.
        boolean variableSet = true;
        // 19 is the presenter variable id
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter dirty; notifyPropertyChanged(19) informs property-change
            // callbacks on this binding before the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered for this layout.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock keeps a bit set by a concurrent setPresenter for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSmsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterConfirmAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEyeClick1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEyeClick2AndroidViewViewOnClickListener = null;

        // Example: setPresenter(p) leaves the flags at 0x1, and 0x1 & 0x3 is nonzero, so all four
        // listeners are rebuilt; invalidateAll leaves 0x2 and takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null presenter leaves all four locals null, so the buttons below lose their
                // listeners rather than forwarding to nothing.
                if (presenter != null) {
                    // read presenter::smsClick
                    presenterSmsClickAndroidViewViewOnClickListener = (((mPresenterSmsClickAndroidViewViewOnClickListener == null) ? (mPresenterSmsClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterSmsClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::confirm
                    presenterConfirmAndroidViewViewOnClickListener = (((mPresenterConfirmAndroidViewViewOnClickListener == null) ? (mPresenterConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterConfirmAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::eyeClick1
                    presenterEyeClick1AndroidViewViewOnClickListener = (((mPresenterEyeClick1AndroidViewViewOnClickListener == null) ? (mPresenterEyeClick1AndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterEyeClick1AndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::eyeClick2
                    presenterEyeClick2AndroidViewViewOnClickListener = (((mPresenterEyeClick2AndroidViewViewOnClickListener == null) ? (mPresenterEyeClick2AndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterEyeClick2AndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // btnAdd is the button that triggers confirm; null listeners are set as well,
            // detaching those from an earlier bind.
            this.btnAdd.setOnClickListener(presenterConfirmAndroidViewViewOnClickListener);
            this.btnEye1.setOnClickListener(presenterEyeClick1AndroidViewViewOnClickListener);
            this.btnEye2.setOnClickListener(presenterEyeClick2AndroidViewViewOnClickListener);
            this.btnSms.setOnClickListener(presenterSmsClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value;
        /**
         * Returns null for a null presenter so no listener gets attached that would call through
         * it; the reference stays stored until the next setValue.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.smsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0); 
        }
    }
    /**
     * OnClickListenerImpl2 and OnClickListenerImpl3 differ only in the handler: eyeClick1 for
     * btnEye1 and eyeClick2 for btnEye2.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.eyeClick1(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKUpdatePasswordActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.eyeClick2(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
