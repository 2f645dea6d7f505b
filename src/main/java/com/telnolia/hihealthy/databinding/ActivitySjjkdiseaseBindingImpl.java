/*
 * Concrete binding for the disease screen: it resolves the layout's views into an array, stores
 * them in fields, tags several of them and routes their clicks to the presenter. setPresenter
 * records the presenter, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots
 * and clears mDirtyFlags under the object lock. If bit 0x1 or 0x2 was set, it repoints four
 * reusable listener objects at the current presenter and attaches them to ten views. When the
 * presenter is null, every listener stays null, so those views lose their click handlers. Each
 * nested listener class forwards a click to one presenter method.
 */
package com.telnolia.hihealthy.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkdiseaseBindingImpl extends ActivitySjjkdiseaseBinding {

    /**
     * The layout has no included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These four views get no bound attributes and are located by id only. Their indexes 11–14
        // follow the tagged views at 0–10, and together they fill the 15-slot array that
        // mapBindings is asked to build.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 11);
        sViewsWithIds.put(R.id.text_time, 12);
        sViewsWithIds.put(R.id.text_agreement_title, 13);
        sViewsWithIds.put(R.id.mark, 14);
    }

    // views
    @NonNull
    private final Button mboundView8;
    /**
     * Views held only privately: they receive click listeners but have no public field on the base
     * class.
     */
    @NonNull
    private final com.telnolia.hihealthy.tools.LWJBaseBtn mboundView3;
    @NonNull
    private final com.telnolia.hihealthy.tools.LWJBaseBtn mboundView4;
    @NonNull
    private final com.telnolia.hihealthy.tools.LWJBaseBtn mboundView5;
    @NonNull
    private final com.telnolia.hihealthy.tools.LWJBaseBtn mboundView6;
    // variables
    @Nullable
    private OnClickListenerImpl mPresenterDateClickAndroidViewViewOnClickListener;
    /**
     * Together with the field above, these cached listeners are created lazily in executeBindings
     * and then reused on later rebinds instead of being reallocated.
     */
    @Nullable
    private OnClickListenerImpl1 mPresenterAgreementClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl2 mPresenterDiseaseClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl3 mPresenterNextClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 15-slot array indexed by view position. The private
     * constructor then picks views out of that array by index.
     */
    public ActivitySjjkdiseaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private ActivitySjjkdiseaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false. The array indexes passed here must line up with the
        // parameter order of the base constructor.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (Button) bindings[11]
            , (Button) bindings[7]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            );
        // Once the views are mapped, their tags are overwritten with the fixed strings shown or
        // cleared to null, so any code reading getTag on these views sees exactly these values.
        this.btnAgreement.setTag("1");
        this.btnDate.setTag(null);
        this.btnHealthy.setTag("105");
        this.btnOne.setTag("101");
        this.main.setTag(null);
        this.mboundView3 = (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[3];
        this.mboundView3.setTag("102");
        this.mboundView4 = (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[4];
        this.mboundView4.setTag("106");
        this.mboundView5 = (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[5];
        this.mboundView5.setTag("103");
        this.mboundView6 = (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[6];
        this.mboundView6.setTag("104");
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.textPolicy.setTag("2");
        // setRootTag stores this binding on the root view so that it can be looked up from that
        // view later.
        setRootTag(root);
        // invalidateAll sets flag 0x2, so the first executeBindings runs the listener block even
        // before any presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than OR-ing into them, and
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any flag is set, that is, after invalidateAll or setPresenter and
            // before executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For an unknown id, nothing changes and the method returns false. Example:
        // setVariable(19, p) calls setPresenter(p) and returns true, while setVariable(5, p)
        // returns false.
        boolean variableSet = true;
        // 19 is the id of the "presenter" variable
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter Presenter) {
        // The presenter is stored first and then marked dirty with bit 0x1.
        // notifyPropertyChanged(19) tells observers that the presenter property changed, and
        // requestRebind schedules executeBindings to apply it.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields, no field change can ever trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setPresenter that arrives
        // afterwards sets its bit again and gets a rebind of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter presenter = mPresenter;
        OnClickListenerImpl presenterDateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterAgreementClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterDiseaseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterNextClickAndroidViewViewOnClickListener = null;

        // 0x3 combines the presenter bit (0x1) and the invalidateAll bit (0x2). For example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 0x2 ≠ 0, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each listener is created on first use and reused afterwards. setValue repoints
                // it at the current presenter and returns it, so a new presenter reuses the same
                // four objects.
                if (presenter != null) {
                    // read presenter::dateClick
                    presenterDateClickAndroidViewViewOnClickListener = (((mPresenterDateClickAndroidViewViewOnClickListener == null) ? (mPresenterDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterDateClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::agreementClick
                    presenterAgreementClickAndroidViewViewOnClickListener = (((mPresenterAgreementClickAndroidViewViewOnClickListener == null) ? (mPresenterAgreementClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterAgreementClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::diseaseClick
                    presenterDiseaseClickAndroidViewViewOnClickListener = (((mPresenterDiseaseClickAndroidViewViewOnClickListener == null) ? (mPresenterDiseaseClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterDiseaseClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::nextClick
                    presenterNextClickAndroidViewViewOnClickListener = (((mPresenterNextClickAndroidViewViewOnClickListener == null) ? (mPresenterNextClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterNextClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Every listener is assigned, including null ones, so a null presenter clears the handlers
        // on all ten views. Six LWJBaseBtn views share the disease listener, and btnAgreement and
        // textPolicy share the agreement listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAgreement.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
            this.btnDate.setOnClickListener(presenterDateClickAndroidViewViewOnClickListener);
            this.btnHealthy.setOnClickListener(presenterDiseaseClickAndroidViewViewOnClickListener);
            this.btnOne.setOnClickListener(presenterDiseaseClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterDiseaseClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterDiseaseClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterDiseaseClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterDiseaseClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(presenterNextClickAndroidViewViewOnClickListener);
            this.textPolicy.setOnClickListener(presenterAgreementClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value;
        /**
         * Returns this for a non-null presenter and null otherwise, so the result can be passed
         * straight to setOnClickListener to either set or clear the handler.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's dateClick.
            this.value.dateClick(arg0); 
        }
    }
    /**
     * Same pattern as above, but clicks are routed to agreementClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.agreementClick(arg0); 
        }
    }
    /**
     * Same pattern, routing to diseaseClick. One instance serves all six LWJBaseBtn views, so the
     * clicked view is the only thing that tells them apart.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.diseaseClick(arg0); 
        }
    }
    /**
     * Same pattern, routing clicks to nextClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.loginregister.v.SJJKDiseaseActivity.DiseasePresenter value) {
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
