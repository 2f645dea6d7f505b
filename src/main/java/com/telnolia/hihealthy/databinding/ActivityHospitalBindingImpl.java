/*
 * Connects the clickable views of activity_hospital to a NamePresenter through two listener
 * objects, one forwarding to agreementClick and one to nextClick. Both setPresenter and
 * setVariable with id 19 store the presenter, set dirty bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2. When the library runs executeBindings, it takes and clears the bits
 * under the object lock and, if either bit was set, reattaches the listeners carrying the current
 * presenter. The listener objects are created once and reused. A null presenter leaves
 * btnAgreement, mboundView1 and mboundView3 with no listener.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivityHospitalBindingImpl extends ActivityHospitalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of the views that take no listener to slots 4 to 8 of the bindings array
        // filled by mapBindings; slots 0 to 3 hold the root and the three views wired in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.edit_hospital, 5);
        sViewsWithIds.put(R.id.eidt_doctor, 6);
        sViewsWithIds.put(R.id.text_agreement_title, 7);
        sViewsWithIds.put(R.id.mark, 8);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    /**
     * The TextView in slot 3, which gets the same agreementClick listener as btnAgreement.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    private com.telnolia.hihealthy.databinding.ActivityHospitalBindingImpl.OnClickListenerImpl mPresenterAgreementClickAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first pass that has a non-null presenter and are
     * reused on every later pass.
     */
    private com.telnolia.hihealthy.databinding.ActivityHospitalBindingImpl.OnClickListenerImpl1 mPresenterNextClickAndroidViewViewOnClickListener;

    public ActivityHospitalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array and matches slots 0 to 8 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHospitalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because the presenter is kept as a plain reference and nothing
        // is watched for changes, which is also why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.btnAgreement.setTag("1");
        this.main.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag("2");
        // Tags the root with this binding so that a later DataBindingUtil lookup on the root
        // returns this instance.
        setRootTag(root);
        // Schedules the first binding pass, which attaches null listeners unless a presenter is
        // set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value of mDirtyFlags with bit 0x2 alone;
                // executeBindings tests mask 0x3, so this bit by itself is enough to rewire every
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains, for example 0x1 after setPresenter until
        // executeBindings resets the field to 0.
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
        // Id 19 is the only variable id this binding handles; any other id returns false, and a
        // value of another type under id 19 fails the cast with ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity.NamePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity.NamePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to read and reset the flags, so
            // the bit is not lost between that read and the reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks that id 19 changed before the rebind that applies the new
        // presenter is requested.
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
        // The snapshot and the reset happen together under the lock; bits set after this point are
        // kept for the next pass that requestRebind schedules.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity.NamePresenter Presenter = mPresenter;
        OnClickListenerImpl presenterAgreementClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterNextClickAndroidViewViewOnClickListener = null;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so this branch
        // runs even though the presenter did not change.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null presenter both locals stay null, so the setOnClickListener calls below
            // remove all three listeners.
            if (Presenter != null) {
                // read presenter::agreementClick
                presenterAgreementClickAndroidViewViewOnClickListener = (mPresenterAgreementClickAndroidViewViewOnClickListener == null) ? (mPresenterAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAgreementClickAndroidViewViewOnClickListener;
                // For a non-null presenter setValue returns the same object, so the local ends up
                // as the cached listener, which now points at Presenter.
                presenterAgreementClickAndroidViewViewOnClickListener = presenterAgreementClickAndroidViewViewOnClickListener.setValue(Presenter);
                // read presenter::nextClick
                presenterNextClickAndroidViewViewOnClickListener = (mPresenterNextClickAndroidViewViewOnClickListener == null) ? (mPresenterNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterNextClickAndroidViewViewOnClickListener;
                presenterNextClickAndroidViewViewOnClickListener = presenterNextClickAndroidViewViewOnClickListener.setValue(Presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAgreement.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterNextClickAndroidViewViewOnClickListener);
            // mboundView3 shares the agreementClick listener with btnAgreement, so clicks on
            // either view reach the same presenter method with the clicked view.
            this.mboundView3.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity.NamePresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity.NamePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.agreementClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to nextClick; only mboundView1
     * uses it.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity.NamePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHospitalActivity.NamePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.nextClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
