/*
 * Connects the logoff-confirmation layout to its presenter. It works like the plain logoff binding
 * but wires two buttons: btnAdd goes to logoffClick and btnSms goes to smsClick. The constructor
 * maps the view tree into a 9-slot array, clears the tags and schedules a first bind. setPresenter
 * sets dirty bit 0x1 and requests a rebind. executeBindings then takes a snapshot of the flags,
 * clears them under the lock, and either points both reused listeners at the presenter or removes
 * both when it is null. mDirtyFlags, guarded by synchronizing on this object, is the state the
 * setters share with executeBindings.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjklogoffsureBindingImpl extends ActivitySjjklogoffsureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are not listed here; they hold the root ScrollView, btnSms and btnAdd,
        // which the constructor reads as tagged views.
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.phone_title, 5);
        sViewsWithIds.put(R.id.phone_number, 6);
        sViewsWithIds.put(R.id.layout_verification, 7);
        sViewsWithIds.put(R.id.edit_verification, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterLogoffClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterSmsClickAndroidViewViewOnClickListener;

    public ActivitySjjklogoffsureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one more than the highest slot (8) in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySjjklogoffsureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order. For example, btnSms comes third
        // but is read from slot 1, while btnAdd comes first and is read from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (com.telnolia.hihealthy.sjjk.loginregister.v.VerificationCodeButton) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find btnAdd, btnSms and the root.
        this.btnAdd.setTag(null);
        this.btnSms.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one bind pass runs even if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 is inside the 0x3 mask, so the listeners are
                // still reapplied on the next pass.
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
        // Only variable id 19 (presenter) is accepted; any other id returns false.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // Queues the rebind that applies the new presenter to both buttons.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock, so a setPresenter that runs during the
        // pass is picked up by the following one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSmsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLogoffClickAndroidViewViewOnClickListener = null;

        presenterJavaLangObjectNull = (presenter) != (null);
        // Both listeners are built only when the presenter is non-null. Example: with flags 0x1
        // and presenter p, both target p; with a null presenter both stay null.
        if ((dirtyFlags & 0x3L) != 0 && presenterJavaLangObjectNull) {
            presenterLogoffClickAndroidViewViewOnClickListener = (((mPresenterLogoffClickAndroidViewViewOnClickListener == null) ? (mPresenterLogoffClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterLogoffClickAndroidViewViewOnClickListener).setValue(presenter));
            // Each listener is created lazily once and then retargeted, so no new object is
            // allocated per bind.
            presenterSmsClickAndroidViewViewOnClickListener = (((mPresenterSmsClickAndroidViewViewOnClickListener == null) ? (mPresenterSmsClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterSmsClickAndroidViewViewOnClickListener).setValue(presenter));
        }
        // Applies both listeners together. A null value removes the button's click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(presenterLogoffClickAndroidViewViewOnClickListener);
            this.btnSms.setOnClickListener(presenterSmsClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter, so no listener holding a null target is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click on btnAdd to the presenter's logoffClick.
            this.value.logoffClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it feeds the SMS button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKLogoffSureActivity.Presenter value) {
            this.value = value;
            // Returns itself only when a presenter is present.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the click on btnSms to the presenter's smsClick.
            this.value.smsClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
