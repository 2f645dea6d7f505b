/*
 * Wires the add-account screen's views to an AddPresenter so that its buttons forward clicks to
 * that presenter. The constructor collects thirteen views from the inflated layout into the parent
 * binding's typed fields and marks everything dirty. setPresenter stores a new presenter and sets
 * its own dirty bit. executeBindings later takes and clears the bits under the object lock and, if
 * any are set, attaches reusable listener wrappers whose onClick calls sureClick, smsClick,
 * eyeClick or verifyClick on the current presenter. The presenter is the only bound variable, and
 * no observable fields are tracked.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkaddaccountBindingImpl extends ActivitySjjkaddaccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 6 to 12 are found by id; slots 0
     * to 5 are filled by mapBindings from the layout's own tags, which is why the constructor
     * clears tags on exactly those six views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.edit_phone, 7);
        sViewsWithIds.put(R.id.edit_con, 8);
        sViewsWithIds.put(R.id.edit_verify, 9);
        sViewsWithIds.put(R.id.edit_password, 10);
        sViewsWithIds.put(R.id.btn_forgot_password, 11);
        sViewsWithIds.put(R.id.text_login_tip, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterSureClickAndroidViewViewOnClickListener;
    /**
     * Each wrapper field is created on the first binding pass that has a presenter and is reused
     * afterwards, so a rebind only swaps the presenter the wrapper points at.
     */
    private OnClickListenerImpl1 mPresenterSmsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterEyeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterVerifyClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and returns an array of 13 slots, filled from sViewsWithIds
     * and the layout tags, which the private constructor then casts into typed fields.
     */
    public ActivitySjjkaddaccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkaddaccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass the slots in the order the parent constructor declares its view
        // parameters; the 0 tells the base class there are no observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (com.telnolia.hihealthy.tools.ZpPhoneEditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        // Once the fields hold these views, their lookup tags are cleared, and setRootTag then
        // stores this binding on the root view.
        this.btnEye.setTag(null);
        this.btnLogin.setTag(null);
        this.btnPasswordLogin.setTag(null);
        this.btnSms.setTag(null);
        this.btnVerifyLogin.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This sets the full-refresh bit, so the first executeBindings runs the listener block
        // even with no presenter, leaving every button without a click listener until setPresenter
        // is called.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, replacing the all-ones starting value of mDirtyFlags with bit 1;
     * because executeBindings tests mask 0x3, this bit alone is enough to reattach the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from a setPresenter or invalidateAll call until the next executeBindings clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than the presenter's returns false and changes nothing; a value of the wrong
     * type for the presenter id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the "presenter" variable
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending full-refresh bit, so a presenter set before the first pass still
            // gets the listener pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding, then asks the base class
        // to schedule executeBindings.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Always false because this binding observes no fields; a new presenter reaches it only
     * through setPresenter.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so a setPresenter that arrives during
        // this pass sets a new bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSmsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSureClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEyeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterVerifyClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; with no bits set nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the four locals stay null, so the buttons below lose their
                // listeners rather than keep ones that target an earlier presenter.
                if (presenter != null) {
                    // read presenter::sureClick
                    android.view.View.OnClickListener presenterSureClickAndroidViewViewOnClickListener1 = ((mPresenterSureClickAndroidViewViewOnClickListener == null) ? (mPresenterSureClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterSureClickAndroidViewViewOnClickListener).setValue(presenter);
                    // read presenter::smsClick
                    android.view.View.OnClickListener presenterSmsClickAndroidViewViewOnClickListener1 = ((mPresenterSmsClickAndroidViewViewOnClickListener == null) ? (mPresenterSmsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterSmsClickAndroidViewViewOnClickListener).setValue(presenter);
                    // read presenter::eyeClick
                    android.view.View.OnClickListener presenterEyeClickAndroidViewViewOnClickListener1 = ((mPresenterEyeClickAndroidViewViewOnClickListener == null) ? (mPresenterEyeClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterEyeClickAndroidViewViewOnClickListener).setValue(presenter);
                    // read presenter::verifyClick
                    android.view.View.OnClickListener presenterVerifyClickAndroidViewViewOnClickListener1 = ((mPresenterVerifyClickAndroidViewViewOnClickListener == null) ? (mPresenterVerifyClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterVerifyClickAndroidViewViewOnClickListener).setValue(presenter);


                    // For a non-null presenter setValue returns the wrapper itself, so these
                    // locals hold the shared instances.
                    presenterSmsClickAndroidViewViewOnClickListener = presenterSmsClickAndroidViewViewOnClickListener1;
                    presenterSureClickAndroidViewViewOnClickListener = presenterSureClickAndroidViewViewOnClickListener1;
                    presenterEyeClickAndroidViewViewOnClickListener = presenterEyeClickAndroidViewViewOnClickListener1;
                    presenterVerifyClickAndroidViewViewOnClickListener = presenterVerifyClickAndroidViewViewOnClickListener1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever the listeners were recomputed, so null listeners are installed too.
            this.btnEye.setOnClickListener(presenterEyeClickAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(presenterSureClickAndroidViewViewOnClickListener);
            // btnPasswordLogin and btnVerifyLogin both receive the verifyClick wrapper, so a click
            // on either one reaches the same presenter method.
            this.btnPasswordLogin.setOnClickListener(presenterVerifyClickAndroidViewViewOnClickListener);
            this.btnSms.setOnClickListener(presenterSmsClickAndroidViewViewOnClickListener);
            this.btnVerifyLogin.setOnClickListener(presenterVerifyClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue overwrites this field on each rebind, so a single instance serves whichever
         * presenter is current.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value) {
            this.value = value;
            // Returning null for a null presenter makes executeBindings install no listener at all
            // instead of one whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is installed, because it is only installed
            // after setValue with a non-null presenter.
            this.value.sureClick(arg0);
        }
    }
    /**
     * Same pattern as the wrapper above, forwarding to smsClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.smsClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to eyeClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.eyeClick(arg0);
        }
    }
    /**
     * Same pattern, forwarding to verifyClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAddAccountActivity.AddPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.verifyClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
