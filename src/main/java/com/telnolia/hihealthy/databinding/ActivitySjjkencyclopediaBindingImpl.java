/*
 * Binds the encyclopedia screen's layout to a Presenter. The constructor finds the 18 views once.
 * Each rebind turns the current presenter into seven click listeners, one per action, and attaches
 * them to seven views. setPresenter and invalidateAll set bits in mDirtyFlags and request a
 * rebind; executeBindings later copies and clears those bits under the object lock and reattaches
 * the listeners when either bit is set. Listener objects are cached in fields and reused across
 * rebinds, with only their presenter replaced. A null presenter leaves every listener null, so the
 * seven views lose their click handlers.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

@SuppressWarnings("unchecked")
public class ActivitySjjkencyclopediaBindingImpl extends ActivitySjjkencyclopediaBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 7 are not listed here; those
     * views are located through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must stay in step with the indices the private constructor reads. For
        // example, R.id.main lands in slot 8, which becomes the LinearLayout argument.
        sViewsWithIds.put(R.id.main, 8);
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.icon_robot, 11);
        sViewsWithIds.put(R.id.hello_tit, 12);
        sViewsWithIds.put(R.id.edit_search, 13);
        sViewsWithIds.put(R.id.image_detector, 14);
        sViewsWithIds.put(R.id.image_about, 15);
        sViewsWithIds.put(R.id.image_operate, 16);
        sViewsWithIds.put(R.id.image_report, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 has no id entry and no field in the base class, so it is held here. It receives the
     * video click listener.
     */
    @NonNull
    private final com.telnolia.hihealthy.tools.LWJBaseView mboundView5;
    // listeners
    private OnClickListenerImpl mPresenterAppClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterVideoClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterOperateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterFeedbackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterCustomerClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterInterpretClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterTesterClickAndroidViewViewOnClickListener;
    // invalidate flag
    private long mDirtyFlags = -1L;
    /**
     * Runs mapBindings over the inflated tree with 18 slots, then hands the filled array to the
     * private constructor.
     */
    @SuppressWarnings("unchecked")
    public ActivitySjjkencyclopediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the order the base constructor expects. It passes 0
     * observable fields, which is why onFieldChange has nothing to handle.
     */
    private ActivitySjjkencyclopediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[1]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[2]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[3]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clears the tag that mapBindings used to find each tag-located view, so the tag is free
        // for other use.
        this.buttonBaseView1.setTag(null);
        this.buttonBaseView2.setTag(null);
        this.buttonBaseView3.setTag(null);
        this.buttonBaseView4.setTag(null);
        this.customerCon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.telnolia.hihealthy.tools.LWJBaseView) bindings[5];
        this.mboundView5.setTag(null);
        this.opinionCon.setTag(null);
        // Marks the root view with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Schedules the first full bind, so listeners are set even before any presenter arrives.
        // Until then they are set to null.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x2, the full-rebind bit. Because executeBindings tests 0x3,
     * this forces every listener to be reattached on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set. That is the window between a setPresenter or
     * invalidateAll call and the executeBindings pass that clears the flags.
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
     * Accepts only variable id 19, the same id passed to notifyPropertyChanged for the presenter.
     * Any other id returns false and changes nothing. A value of the wrong type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter before setting dirty bit 0x1, so the requested rebind reads the new
     * value. For example, flags at 0 become 0x1; 0x1 & 0x3 is nonzero, so executeBindings
     * reattaches all seven listeners.
     */
    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Attaches presenter-backed click listeners to the seven clickable views, but only when the
     * presenter bit or the full-rebind bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setPresenter that arrives during the
        // bind then sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter presenter = mPresenter;
        OnClickListenerImpl6 presenterTesterClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl presenterAppClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterOperateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 presenterInterpretClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterCustomerClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterVideoClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterFeedbackClickAndroidViewViewOnClickListener = null;

        // Bits 0x1 (presenter set) and 0x2 (full rebind) both lead here. With both clear, the
        // method changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the locals stay null. The block below then removes the
                // click listeners rather than leaving stale ones.
                if (presenter != null) {
                    // read presenter::appClick
                    presenterAppClickAndroidViewViewOnClickListener = (((mPresenterAppClickAndroidViewViewOnClickListener == null) ? (mPresenterAppClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterAppClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::videoClick
                    presenterVideoClickAndroidViewViewOnClickListener = (((mPresenterVideoClickAndroidViewViewOnClickListener == null) ? (mPresenterVideoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterVideoClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::operateClick
                    presenterOperateClickAndroidViewViewOnClickListener = (((mPresenterOperateClickAndroidViewViewOnClickListener == null) ? (mPresenterOperateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterOperateClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::feedbackClick
                    presenterFeedbackClickAndroidViewViewOnClickListener = (((mPresenterFeedbackClickAndroidViewViewOnClickListener == null) ? (mPresenterFeedbackClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterFeedbackClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::customerClick
                    presenterCustomerClickAndroidViewViewOnClickListener = (((mPresenterCustomerClickAndroidViewViewOnClickListener == null) ? (mPresenterCustomerClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterCustomerClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::interpretClick
                    presenterInterpretClickAndroidViewViewOnClickListener = (((mPresenterInterpretClickAndroidViewViewOnClickListener == null) ? (mPresenterInterpretClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterInterpretClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::testerClick
                    presenterTesterClickAndroidViewViewOnClickListener = (((mPresenterTesterClickAndroidViewViewOnClickListener == null) ? (mPresenterTesterClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterTesterClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Each view gets its own presenter action. The four LWJBaseView buttons map to tester,
        // app, operate and interpret. The customer and opinion containers map to customer and
        // feedback, and slot 5 maps to video.
        if ((dirtyFlags & 0x3L) != 0) {

            this.buttonBaseView1.setOnClickListener(presenterTesterClickAndroidViewViewOnClickListener);
            this.buttonBaseView2.setOnClickListener(presenterAppClickAndroidViewViewOnClickListener);
            this.buttonBaseView3.setOnClickListener(presenterOperateClickAndroidViewViewOnClickListener);
            this.buttonBaseView4.setOnClickListener(presenterInterpretClickAndroidViewViewOnClickListener);
            this.customerCon.setOnClickListener(presenterCustomerClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterVideoClickAndroidViewViewOnClickListener);
            this.opinionCon.setOnClickListener(presenterFeedbackClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Presenter that clicks are forwarded to; it is replaced in place on each rebind.
         */
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value;
        /**
         * Returns null for a null presenter, so the caller sets no listener. Otherwise it returns
         * this listener, which passes straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Calls appClick on the presenter stored by the last setValue. The listener is only
         * attached after a non-null setValue, so value is set when a click arrives.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.appClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to videoClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.videoClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to operateClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.operateClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to feedbackClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.feedbackClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to customerClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.customerClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to interpretClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.interpretClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to testerClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value;
        public OnClickListenerImpl6 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKEncyclopediaActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.testerClick(arg0); 
        }
    }
}
