/*
 * Connects the login-success layout to a LoginSucPresenter. The constructor maps five views, sets
 * string tags on the two clickable text views, and schedules a first bind. setPresenter marks bit
 * 0x1 dirty and requests a rebind. executeBindings then attaches one reused listener to both
 * btnAgreement and textPolicy, and that listener calls agreementClick. Access to mDirtyFlags is
 * locked on this instance.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginSucActivity;

@SuppressWarnings("unchecked")
public class ActivitySjjkloginSucBindingImpl extends ActivitySjjkloginSucBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 0–2 are tagged views.
        sViewsWithIds.put(R.id.text_agreement_title, 3);
        sViewsWithIds.put(R.id.mark, 4);
    }
    // listeners
    private OnClickListenerImpl mPresenterAgreementClickAndroidViewViewOnClickListener;

    public ActivitySjjkloginSucBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkloginSucBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // main's tag is cleared, while btnAgreement and textPolicy keep the string tags "1" and
        // "2". Those tags can be read from the View passed to agreementClick.
        this.btnAgreement.setTag("1");
        this.main.setTag(null);
        this.textPolicy.setTag("2");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, so the next pass reapplies listeners whether
                // or not a presenter exists.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending, including the all-ones value that holds
            // before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 19, the presenter, is accepted. Other ids return false.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginSucActivity.LoginSucPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginSucActivity.LoginSucPresenter Presenter) {
        // A null presenter makes the next pass set null listeners on both views.
        mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks of id 19, then schedules executeBindings without running it
        // here.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields exist, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a bit set by a concurrent
            // setPresenter is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.loginregister.v.SJJKLoginSucActivity.LoginSucPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterAgreementClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both defined bits, so any pending pass reassigns the listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter::agreementClick
                    presenterAgreementClickAndroidViewViewOnClickListener = (((mPresenterAgreementClickAndroidViewViewOnClickListener == null) ? (mPresenterAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAgreementClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share one listener. agreementClick receives the clicked view, whose tag
            // is "1" or "2".
            this.btnAgreement.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
            this.textPolicy.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SJJKLoginSucActivity.LoginSucPresenter value;
        public OnClickListenerImpl setValue(SJJKLoginSucActivity.LoginSucPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the views end up with no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever the listener is attached, because setValue returns null
            // otherwise.
            this.value.agreementClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
