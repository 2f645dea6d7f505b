/*
 * Connects the login screen's views to the click handlers of a LoginPresenter. The constructor
 * collects 19 views from the inflated root into an array, passes them to the superclass, and
 * schedules a first bind. setPresenter and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, then gives each button a reusable
 * listener that forwards the click to one presenter method. mDirtyFlags is shared by the setters,
 * hasPendingBindings and executeBindings, and all of them lock on this instance to access it.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity;

@SuppressWarnings("unchecked")
public class ActivitySjjkloginBindingImpl extends ActivitySjjkloginBinding {

    /**
     * No included layouts carry their own bindings, so this stays null and mapBindings gets
     * nothing to resolve for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 8–18 of the bindings array. These are views that have an id but
        // no binding expression. Slots 0–7 hold the root and the seven buttons, which mapBindings
        // finds by their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 8);
        sViewsWithIds.put(R.id.edit_phone, 9);
        sViewsWithIds.put(R.id.edit_email, 10);
        sViewsWithIds.put(R.id.layout_verification, 11);
        sViewsWithIds.put(R.id.edit_verification, 12);
        sViewsWithIds.put(R.id.layout_password, 13);
        sViewsWithIds.put(R.id.edit_password, 14);
        sViewsWithIds.put(R.id.password_line, 15);
        sViewsWithIds.put(R.id.agreement_layout, 16);
        sViewsWithIds.put(R.id.tv_agreement, 17);
        sViewsWithIds.put(R.id.text_login_tip, 18);
    }
    // listeners
    private OnClickListenerImpl1 mPresenterCheckClickAndroidViewViewOnClickListener;
    /**
     * Each listener field stays null until the first executeBindings with a non-null presenter.
     * After that the object is reused, and later rebinds only swap the presenter it holds.
     */
    private OnClickListenerImpl5 mPresenterEyeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterForgotPasswordClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterLoginClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterSmsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterVerificationOrPasswordClickAndroidViewViewOnClickListener;

    public ActivitySjjkloginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length, covering slots 0 to 18 as read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkloginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. None are tracked, which is why
        // onFieldChange returns false. The casts must follow the superclass constructor's
        // parameter order, or views end up in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[2]
            , (com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton) bindings[3]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[14]
            , (com.telnolia.hihealthy.tools.ZpPhoneEditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // These eight views were found through their layout tags, so their tags are reset to null
        // once they are mapped.
        this.btnCheck.setTag(null);
        this.btnEye.setTag(null);
        this.btnForgotPassword.setTag(null);
        this.btnLogin.setTag(null);
        this.btnPassword.setTag(null);
        this.btnSms.setTag(null);
        this.btnVerification.setTag(null);
        this.main.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Runs last so that every view field and tag is in place before the first bind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending bits are replaced by 0x2, which is
                // inside the 0x3 mask, so the next pass reassigns every listener even if no
                // presenter was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. That includes the all-ones initial value, which
            // holds until the constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the id of the presenter variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable. An object
        // of the wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity.LoginPresenter Presenter) {
        // null is accepted. It leaves the six locals in executeBindings as null, so every button
        // loses its click listener on the next pass.
        mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks of id 19. requestRebind only schedules
        // executeBindings and does not run it here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing observable is registered, so there is no change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and reset happen under the same lock the setters use. A setPresenter that
        // arrives during a pass sets a new bit, which the next pass sees.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginActivity.LoginPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterCheckClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterEyeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterForgotPasswordClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLoginClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterVerificationOrPasswordClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSmsClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both defined bits, for example 0x2 after construction or 0x1 after
        // setPresenter, so every pending pass enters this block.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter this block is skipped, so all six listeners stay null and
                // the assignments below detach every handler.
                if (presenter != null) {
                    // read presenter::forgotPasswordClick
                    presenterForgotPasswordClickAndroidViewViewOnClickListener = (((mPresenterForgotPasswordClickAndroidViewViewOnClickListener == null) ? (mPresenterForgotPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterForgotPasswordClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::checkClick
                    presenterCheckClickAndroidViewViewOnClickListener = (((mPresenterCheckClickAndroidViewViewOnClickListener == null) ? (mPresenterCheckClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterCheckClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::verificationOrPasswordClick
                    presenterVerificationOrPasswordClickAndroidViewViewOnClickListener = (((mPresenterVerificationOrPasswordClickAndroidViewViewOnClickListener == null) ? (mPresenterVerificationOrPasswordClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterVerificationOrPasswordClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::loginClick
                    presenterLoginClickAndroidViewViewOnClickListener = (((mPresenterLoginClickAndroidViewViewOnClickListener == null) ? (mPresenterLoginClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterLoginClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::smsClick
                    presenterSmsClickAndroidViewViewOnClickListener = (((mPresenterSmsClickAndroidViewViewOnClickListener == null) ? (mPresenterSmsClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterSmsClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::eyeClick
                    presenterEyeClickAndroidViewViewOnClickListener = (((mPresenterEyeClickAndroidViewViewOnClickListener == null) ? (mPresenterEyeClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterEyeClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Listeners are applied only on a dirty pass. When presenter is null, each
        // setOnClickListener receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCheck.setOnClickListener(presenterCheckClickAndroidViewViewOnClickListener);
            this.btnEye.setOnClickListener(presenterEyeClickAndroidViewViewOnClickListener);
            this.btnForgotPassword.setOnClickListener(presenterForgotPasswordClickAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(presenterLoginClickAndroidViewViewOnClickListener);
            // btnPassword and btnVerification share one listener instance, so both call
            // verificationOrPasswordClick with the clicked view as the argument.
            this.btnPassword.setOnClickListener(presenterVerificationOrPasswordClickAndroidViewViewOnClickListener);
            this.btnSms.setOnClickListener(presenterSmsClickAndroidViewViewOnClickListener);
            this.btnVerification.setOnClickListener(presenterVerificationOrPasswordClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SJJKLoginActivity.LoginPresenter value;
        /**
         * Returns null when given null, so a caller can pass the result straight to
         * setOnClickListener and end up with no listener.
         */
        public OnClickListenerImpl setValue(SJJKLoginActivity.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached after setValue got a non-null presenter, so value is
            // set whenever a click arrives.
            this.value.forgotPasswordClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SJJKLoginActivity.LoginPresenter value;
        /**
         * Same pattern as OnClickListenerImpl. A null presenter yields a null listener.
         */
        public OnClickListenerImpl1 setValue(SJJKLoginActivity.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to checkClick.
            this.value.checkClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SJJKLoginActivity.LoginPresenter value;
        /**
         * Returns itself only for a non-null presenter, which keeps value non-null whenever the
         * listener is attached.
         */
        public OnClickListenerImpl2 setValue(SJJKLoginActivity.LoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Used by both btnPassword and btnVerification.
            this.value.verificationOrPasswordClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SJJKLoginActivity.LoginPresenter value;
        public OnClickListenerImpl3 setValue(SJJKLoginActivity.LoginPresenter value) {
            // Same null-in, null-out rule as the other listener classes.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards btnLogin clicks to loginClick.
            this.value.loginClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SJJKLoginActivity.LoginPresenter value;
        public OnClickListenerImpl4 setValue(SJJKLoginActivity.LoginPresenter value) {
            // Same null-in, null-out rule. The instance is kept in
            // mPresenterSmsClickAndroidViewViewOnClickListener for reuse.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards btnSms clicks to smsClick.
            this.value.smsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private SJJKLoginActivity.LoginPresenter value;
        public OnClickListenerImpl5 setValue(SJJKLoginActivity.LoginPresenter value) {
            // Same null-in, null-out rule, reused for btnEye across rebinds.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards btnEye clicks to eyeClick.
            this.value.eyeClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
