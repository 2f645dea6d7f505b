/*
 * Connects a HeightPresenter to three clickable views through two reusable click listeners: one
 * calls agreementClick and is set on both btnAgreement and textPolicy, and the other calls
 * nextClick and is set on the button in slot 1. setPresenter and invalidateAll record what changed
 * as bits in mDirtyFlags under the object lock and ask the data binding framework for a rebind.
 * executeBindings later takes and clears those bits and, when either bit is set, swaps the
 * presenter into the listeners and reinstalls them. The constructor ends with invalidateAll, so
 * the first pass always runs.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkheightBindingImpl extends ActivitySjjkheightBinding  {

    /**
     * No included layouts are bound, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots in the bindings array. Slots 4 to 11 are found by id, while
        // slots 0 to 3 are not listed here and are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.text_info, 5);
        sViewsWithIds.put(R.id.text_height, 6);
        sViewsWithIds.put(R.id.ruler_height, 7);
        sViewsWithIds.put(R.id.text_weight, 8);
        sViewsWithIds.put(R.id.ruler_weight, 9);
        sViewsWithIds.put(R.id.text_agreement_title, 10);
        sViewsWithIds.put(R.id.mark, 11);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private OnClickListenerImpl mPresenterAgreementClickAndroidViewViewOnClickListener;
    /**
     * Cached listener wrappers. Each stays null until the first rebind with a non-null presenter,
     * then is kept, so later rebinds only replace the presenter held inside it.
     */
    private OnClickListenerImpl1 mPresenterNextClickAndroidViewViewOnClickListener;

    public ActivitySjjkheightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 12-slot array (slots 0 to 11),
        // which the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkheightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order. The 0 means no
        // observable fields are tracked, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (com.telnolia.hihealthy.tools.LWJRulerView) bindings[7]
            , (com.telnolia.hihealthy.tools.LWJRulerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Overwrite the tags that were used to locate these views, leaving each one with either a
        // fixed string or null.
        this.btnAgreement.setTag("1");
        this.main.setTag(null);
        // Slot 1 is a button with no field in the parent, so it is held only here and receives the
        // nextClick listener.
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.textPolicy.setTag("2");
        // Stores this binding on the root so that a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x2 alone already passes the 0x3
                // test in executeBindings, so a pending 0x1 bit adds nothing.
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
        // Only this variable id is accepted, and it is the same id that setPresenter passes to
        // notifyPropertyChanged. Any other id returns false and changes nothing, and a value of
        // the wrong type throws ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity.HeightPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity.HeightPresenter Presenter) {
        // Stores the presenter first, then sets bit 0x1, notifies property observers and schedules
        // a rebind. A null presenter is allowed and clears all three listeners on the next pass.
        this.mPresenter = Presenter;
        synchronized(this) {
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
        // Copy and zero the flags under the lock. A setPresenter that lands during this pass then
        // sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity.HeightPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterAgreementClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNextClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no presenter both locals stay null, so the setOnClickListener calls below
                // remove the listeners.
                if (presenter != null) {
                    // listener objects are created once and reused across rebinds
                    if (mPresenterAgreementClickAndroidViewViewOnClickListener == null) {
                        mPresenterAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null presenter setValue returns the wrapper itself, so the local
                    // is never null here.
                    presenterAgreementClickAndroidViewViewOnClickListener = mPresenterAgreementClickAndroidViewViewOnClickListener.setValue(presenter);
                    if (mPresenterNextClickAndroidViewViewOnClickListener == null) {
                        mPresenterNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterNextClickAndroidViewViewOnClickListener = mPresenterNextClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAgreement.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterNextClickAndroidViewViewOnClickListener);
            this.textPolicy.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards the clicked view to the held presenter's agreementClick. setValue returns null
         * for a null presenter, so its result can go straight to setOnClickListener.
         */
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity.HeightPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity.HeightPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.agreementClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern, but forwarding to nextClick. It is installed only on mboundView1.
         */
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity.HeightPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity.HeightPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.nextClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
