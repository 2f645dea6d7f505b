/*
 * Wires the buttons of activity_lead to a LeadPresenter: one shared listener sends clicks on the
 * five sure buttons to sureClick, and another sends clicks on the four skip buttons to skipClick.
 * Both setPresenter and setVariable with id 19 store the presenter, set dirty bit 0x1 and request
 * a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears those bits under
 * the object lock and, if any bit was set, attaches the two cached listeners carrying the current
 * presenter. When the presenter is null it removes all nine listeners instead.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivityLeadBindingImpl extends ActivityLeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Gives the five layouts, which take no listener, slots 10 to 14 of the bindings array;
        // slot 0 is the root, and slots 1 to 9 hold the nine buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout5, 10);
        sViewsWithIds.put(R.id.layout4, 11);
        sViewsWithIds.put(R.id.layout3, 12);
        sViewsWithIds.put(R.id.layout2, 13);
        sViewsWithIds.put(R.id.layout1, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private com.telnolia.hihealthy.databinding.ActivityLeadBindingImpl.OnClickListenerImpl mPresenterSureClickAndroidViewViewOnClickListener;
    /**
     * Both cached listeners are created on the first pass that has a non-null presenter and are
     * reused for every later presenter.
     */
    private com.telnolia.hihealthy.databinding.ActivityLeadBindingImpl.OnClickListenerImpl1 mPresenterSkipClickAndroidViewViewOnClickListener;

    public ActivityLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots, matching indexes 0 to 14 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order runs opposite to the field numbering: btnSkip1 comes from slot 8 down to
        // btnSkip4 from slot 2, btnSure1 from slot 9 down to btnSure5 from slot 1, and layout1
        // from slot 14 down to layout5 from slot 10. Swapping an index hands the wrong view to a
        // field.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            );
        this.btnSkip1.setTag(null);
        this.btnSkip2.setTag(null);
        this.btnSkip3.setTag(null);
        this.btnSkip4.setTag(null);
        this.btnSure1.setTag(null);
        this.btnSure2.setTag(null);
        this.btnSure3.setTag(null);
        this.btnSure4.setTag(null);
        this.btnSure5.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first binding pass, which attaches null listeners unless setPresenter has
        // run by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value of mDirtyFlags with bit 0x2; the binding
                // pass tests mask 0x3, so this bit alone reattaches every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still owed, for example 0x3 after both
            // invalidateAll and setPresenter, until executeBindings sets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19, the presenter, is the only id accepted; other ids return false, and a value of
        // another type under id 19 fails the cast with ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.login.v.LeadActivity.LeadPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.login.v.LeadActivity.LeadPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Set under the lock that executeBindings also uses, so the bit cannot be lost between
            // that method's read and reset.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks for id 19 before requesting the rebind that applies the new
        // presenter.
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
            // The snapshot and the reset happen together under the lock; bits set afterwards are
            // left for the next pass that requestRebind schedules.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.login.v.LeadActivity.LeadPresenter Presenter = mPresenter;
        OnClickListenerImpl presenterSureClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterSkipClickAndroidViewViewOnClickListener = null;

        // Example: after only setPresenter the flags are 0x1, and 0x1 & 0x3 = 0x1, so the
        // listeners are rebuilt with the new presenter.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter skips this block and leaves both locals null, so the calls below
            // detach the listeners from all nine buttons.
            if (Presenter != null) {
                // read presenter::sureClick
                presenterSureClickAndroidViewViewOnClickListener = (mPresenterSureClickAndroidViewViewOnClickListener == null) ? (mPresenterSureClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterSureClickAndroidViewViewOnClickListener;
                // Reusing the cached object means every pass hands the views the same listener
                // instance, now holding the current presenter.
                presenterSureClickAndroidViewViewOnClickListener = presenterSureClickAndroidViewViewOnClickListener.setValue(Presenter);
                // read presenter::skipClick
                presenterSkipClickAndroidViewViewOnClickListener = (mPresenterSkipClickAndroidViewViewOnClickListener == null) ? (mPresenterSkipClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterSkipClickAndroidViewViewOnClickListener;
                presenterSkipClickAndroidViewViewOnClickListener = presenterSkipClickAndroidViewViewOnClickListener.setValue(Presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four skip buttons share one listener; the clicked view that skipClick receives
            // as its argument is the only thing that differs between them.
            this.btnSkip1.setOnClickListener(presenterSkipClickAndroidViewViewOnClickListener);
            this.btnSkip2.setOnClickListener(presenterSkipClickAndroidViewViewOnClickListener);
            this.btnSkip3.setOnClickListener(presenterSkipClickAndroidViewViewOnClickListener);
            this.btnSkip4.setOnClickListener(presenterSkipClickAndroidViewViewOnClickListener);
            // The five sure buttons likewise share the single sureClick listener.
            this.btnSure1.setOnClickListener(presenterSureClickAndroidViewViewOnClickListener);
            this.btnSure2.setOnClickListener(presenterSureClickAndroidViewViewOnClickListener);
            this.btnSure3.setOnClickListener(presenterSureClickAndroidViewViewOnClickListener);
            this.btnSure4.setOnClickListener(presenterSureClickAndroidViewViewOnClickListener);
            this.btnSure5.setOnClickListener(presenterSureClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.login.v.LeadActivity.LeadPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.login.v.LeadActivity.LeadPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to sureClick on the presenter given by the latest
            // setValue.
            this.value.sureClick(arg0); 
        }
    }
    /**
     * Same shape as OnClickListenerImpl, but forwards each click and its view to skipClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.login.v.LeadActivity.LeadPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.login.v.LeadActivity.LeadPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.skipClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
