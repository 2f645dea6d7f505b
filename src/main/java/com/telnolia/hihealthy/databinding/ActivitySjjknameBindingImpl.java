/*
 * Connects the name-entry screen to its presenter. setPresenter or setVariable stores the
 * presenter and marks it dirty, and the rebind request then runs executeBindings. That pass wraps
 * the presenter's dateClick, agreementClick, genderClick and nextClick in four reusable listener
 * objects and attaches them to seven views. Two dirty bits drive this: 0x1 for the presenter and
 * 0x2 for a full refresh set by invalidateAll. The binding pass acts only when either bit is
 * present.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjknameBindingImpl extends ActivitySjjknameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views get slots 8 to 10; the views in slots 0 to 7, read in the constructor
        // below, are not listed in this table.
        sViewsWithIds.put(R.id.edit_name, 8);
        sViewsWithIds.put(R.id.text_agreement_title, 9);
        sViewsWithIds.put(R.id.mark, 10);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private OnClickListenerImpl mPresenterDateClickAndroidViewViewOnClickListener;
    /**
     * Each listener field stays null until the first pass with a non-null presenter creates it;
     * after that the same object is reused and only the presenter it forwards to changes.
     */
    private OnClickListenerImpl1 mPresenterAgreementClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterGenderClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterNextClickAndroidViewViewOnClickListener;

    public ActivitySjjknameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one more than the highest slot, 10, which holds the mark view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySjjknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[1]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[2]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[4]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Fixed string tags go on the agreement, policy and gender buttons, while the other
        // captured views have their tags cleared to null.
        this.btnAgreement.setTag("1");
        this.btnBirth.setTag(null);
        this.btnMan.setTag("100");
        this.btnOther.setTag("102");
        this.btnWoman.setTag("101");
        this.main.setTag(null);
        // Slot 5 has no field in the superclass, so it is kept here; it is the view that receives
        // the nextClick listener.
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.textPolicy.setTag("2");
        setRootTag(root);
        // Requests a first pass even if no presenter is ever set; with a null presenter that pass
        // leaves every bound view without a click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending 0x1 bit, which does no harm
                // because 0x2 alone passes the 0x3 test in executeBindings.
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
        // 19 is the only variable id this binding accepts, the same number that setPresenter
        // passes to notifyPropertyChanged; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit, so an earlier request for a full refresh is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setPresenter that arrives
            // during this pass sets a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so both blocks below see the same value even if
        // setPresenter runs meanwhile.
        com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterDateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterAgreementClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterGenderClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNextClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter all four locals stay null, so the second block removes the
                // click listeners from every view.
                if (presenter != null) {
                    // read Presenter::dateClick
                    presenterDateClickAndroidViewViewOnClickListener = (((mPresenterDateClickAndroidViewViewOnClickListener == null) ? (mPresenterDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterDateClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read Presenter::agreementClick
                    presenterAgreementClickAndroidViewViewOnClickListener = (((mPresenterAgreementClickAndroidViewViewOnClickListener == null) ? (mPresenterAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterAgreementClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read Presenter::genderClick
                    presenterGenderClickAndroidViewViewOnClickListener = (((mPresenterGenderClickAndroidViewViewOnClickListener == null) ? (mPresenterGenderClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterGenderClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read Presenter::nextClick
                    presenterNextClickAndroidViewViewOnClickListener = (((mPresenterNextClickAndroidViewViewOnClickListener == null) ? (mPresenterNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterNextClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setPresenter(p), dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero.
            // btnAgreement and textPolicy both get the agreementClick listener, the three gender
            // buttons share the genderClick listener, btnBirth gets dateClick and mboundView5 gets
            // nextClick.
            this.btnAgreement.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
            this.btnBirth.setOnClickListener(presenterDateClickAndroidViewViewOnClickListener);
            this.btnMan.setOnClickListener(presenterGenderClickAndroidViewViewOnClickListener);
            this.btnOther.setOnClickListener(presenterGenderClickAndroidViewViewOnClickListener);
            this.btnWoman.setOnClickListener(presenterGenderClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterNextClickAndroidViewViewOnClickListener);
            this.textPolicy.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings clear the view's listener
            // instead of attaching one whose target is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.agreementClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through; because the three gender buttons share this
            // listener, that view is the only thing that tells them apart.
            this.value.genderClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKNameActivity.NamePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
    flag mapping end*/
}
