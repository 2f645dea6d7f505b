/*
 * Connects the profile screen's layout to a MinePresenter. The views are looked up once, and on
 * each rebind the presenter is wrapped in eleven small click listeners that are attached to the
 * entries. Setting the presenter or calling invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the object's lock, and reapplies
 * every listener when either bit is set. The listener objects live in fields and are reused, so
 * only their presenter reference changes, and a null presenter leaves every entry without a click
 * listener.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.BR;
import com.telnolia.hihealthy.R;

/**
 * Concrete binding for fragment_s_j_j_k_mine. Each entry of the profile tab forwards its click to
 * one MinePresenter method; the texts, badge and red dot are set by SJJKMineFragment.
 */
public class FragmentSJJKMineBindingImpl extends FragmentSJJKMineBinding  {

    /**
     * Stays null because this layout has no included layouts that need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array filled by mapBindings, for views that carry only an id
     * and no binding marker.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings treats every child as part of this one layout.
        sIncludes = null;
        // Slots 12 to 24 are for id-only views. Slots 0 to 11 are the marked views that the
        // constructor clears tags on, so the two ranges must not overlap.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 12);
        sViewsWithIds.put(R.id.btn_scan, 13);
        sViewsWithIds.put(R.id.view_bg_info, 14);
        sViewsWithIds.put(R.id.text_name, 15);
        sViewsWithIds.put(R.id.text_info, 16);
        // Each slot number must agree with the cast the constructor applies to it. For example
        // view_bg goes to slot 12, which the constructor casts to View and passes as the
        // second-to-last base argument.
        sViewsWithIds.put(R.id.image_next_sjjk, 17);
        sViewsWithIds.put(R.id.bg_edit_data, 18);
        sViewsWithIds.put(R.id.text_edit_data, 19);
        sViewsWithIds.put(R.id.text_profile, 20);
        sViewsWithIds.put(R.id.layout_mode_switch, 21);
        sViewsWithIds.put(R.id.tb, 22);
        sViewsWithIds.put(R.id.red_dot, 23);
        // This is the highest slot, 24, which is why the public constructor asks mapBindings for
        // an array of 25.
        sViewsWithIds.put(R.id.text_message_size, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The row containers in slots 6 to 10 and the button in slot 11 have no field in the base
     * binding, so they are held here to receive click listeners.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * This is the button in slot 11, which receives the logoutClick listener.
     */
    @NonNull
    private final android.widget.Button mboundView11;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mPresenterUpdateLanguageAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created the first time a non-null presenter is bound, then reused on
     * later rebinds with only its presenter swapped.
     */
    private OnClickListenerImpl1 mPresenterScanClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterHeadClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterUserClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterDeviceClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterAccountClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterFamilyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterNotificationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterMyDoctorClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mPresenterAboutUsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mPresenterLogoutClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentSJJKMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills 25 slots, one per index from 0 to
        // 24, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts below must match the base class constructor's parameter list, because
     * the views are passed by position.
     */
    private FragmentSJJKMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, which agrees with the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[18]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (com.android.liuzhuang.rcimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            );
        // Clearing the tag removes the marker that mapBindings used to find this view in the slot
        // array.
        this.btnInfo.setTag(null);
        this.btnUpdateLanguage.setTag(null);
        this.iconHead.setTag(null);
        this.layoutDevice.setTag(null);
        this.layoutScan.setTag(null);
        // Slot 0 is the root ScrollView. It is kept here but never gets a listener.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the root view
        // later.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x2. Any pending 0x1 bit is lost, but no update is missed
     * because 0x2 is inside the 0x3 mask executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        // Locks on this binding, as every access to mDirtyFlags does, so a flag set from another
        // thread is not lost.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The first call, made from the constructor, makes the first pass attach whatever
        // presenter is set by then.
        requestRebind();
    }

    /**
     * Any nonzero bit means a pass is still owed. For example, after setPresenter and before the
     * frame runs, the flags are 0x1 and this returns true.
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
     * Generic entry point for setting a variable by its BR id. It handles only BR.presenter and
     * returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            // A value of another type throws ClassCastException here. A null passes the cast and
            // clears every listener on the next pass.
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter) variable);
        }
        else {
            // Reporting false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so setting the same presenter again still marks the flag and
     * forces a rebind.
     */
    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter Presenter) {
        // The field is written before the flag is raised, so the pass that sees 0x1 always reads
        // the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the presenter property changed.
        notifyPropertyChanged(BR.presenter);
        // Schedules executeBindings rather than running it now, so several setters in a row share
        // a single pass.
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind, and this
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Applies pending changes. It snapshots and clears the flags, builds listeners from the
     * current presenter, and sets them on the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setter that runs during this
            // pass raises a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both blocks below use the same presenter even if it changes
        // partway through.
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter presenter = mPresenter;
        // The listeners default to null, so when the presenter is null every view below receives a
        // null listener.
        android.view.View.OnClickListener presenterUpdateLanguageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterScanClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterHeadClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUserClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDeviceClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterAccountClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterFamilyClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterNotificationClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterMyDoctorClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterAboutUsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLogoutClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the presenter bit 0x1 and the invalidate-all bit 0x2. Since this layout has
        // no other variable, any nonzero flags pass this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // Skips building listeners for a null presenter, leaving the null defaults in
                // place.
                if (presenter != null) {
                    // read presenter::updateLanguage
                    presenterUpdateLanguageAndroidViewViewOnClickListener = (((mPresenterUpdateLanguageAndroidViewViewOnClickListener == null) ? (mPresenterUpdateLanguageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterUpdateLanguageAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::scanClick
                    presenterScanClickAndroidViewViewOnClickListener = (((mPresenterScanClickAndroidViewViewOnClickListener == null) ? (mPresenterScanClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterScanClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::headClick
                    presenterHeadClickAndroidViewViewOnClickListener = (((mPresenterHeadClickAndroidViewViewOnClickListener == null) ? (mPresenterHeadClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterHeadClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::userClick
                    presenterUserClickAndroidViewViewOnClickListener = (((mPresenterUserClickAndroidViewViewOnClickListener == null) ? (mPresenterUserClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterUserClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deviceClick
                    presenterDeviceClickAndroidViewViewOnClickListener = (((mPresenterDeviceClickAndroidViewViewOnClickListener == null) ? (mPresenterDeviceClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterDeviceClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::accountClick
                    presenterAccountClickAndroidViewViewOnClickListener = (((mPresenterAccountClickAndroidViewViewOnClickListener == null) ? (mPresenterAccountClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterAccountClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::familyClick
                    presenterFamilyClickAndroidViewViewOnClickListener = (((mPresenterFamilyClickAndroidViewViewOnClickListener == null) ? (mPresenterFamilyClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterFamilyClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::notificationClick
                    presenterNotificationClickAndroidViewViewOnClickListener = (((mPresenterNotificationClickAndroidViewViewOnClickListener == null) ? (mPresenterNotificationClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterNotificationClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::myDoctorClick
                    presenterMyDoctorClickAndroidViewViewOnClickListener = (((mPresenterMyDoctorClickAndroidViewViewOnClickListener == null) ? (mPresenterMyDoctorClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterMyDoctorClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::aboutUsClick
                    presenterAboutUsClickAndroidViewViewOnClickListener = (((mPresenterAboutUsClickAndroidViewViewOnClickListener == null) ? (mPresenterAboutUsClickAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mPresenterAboutUsClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::logoutClick
                    presenterLogoutClickAndroidViewViewOnClickListener = (((mPresenterLogoutClickAndroidViewViewOnClickListener == null) ? (mPresenterLogoutClickAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mPresenterLogoutClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.btnInfo.setOnClickListener(presenterUserClickAndroidViewViewOnClickListener);
            // Each view gets the listener whose presenter method matches its entry. For example,
            // btnInfo gets userClick, not a method named after itself.
            this.btnUpdateLanguage.setOnClickListener(presenterUpdateLanguageAndroidViewViewOnClickListener);
            this.iconHead.setOnClickListener(presenterHeadClickAndroidViewViewOnClickListener);
            this.layoutDevice.setOnClickListener(presenterDeviceClickAndroidViewViewOnClickListener);
            this.layoutScan.setOnClickListener(presenterScanClickAndroidViewViewOnClickListener);
            // mboundView6 to mboundView10 are the row containers for account, family,
            // notification, my-doctor and about-us, in slot order.
            this.mboundView10.setOnClickListener(presenterAboutUsClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(presenterLogoutClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(presenterAccountClickAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(presenterFamilyClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(presenterNotificationClickAndroidViewViewOnClickListener);
            // Re-setting an unchanged listener instance is harmless, because the view simply keeps
            // the same object.
            this.mboundView9.setOnClickListener(presenterMyDoctorClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to. It is replaced on every rebind through
         * setValue.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        /**
         * Stores the presenter and returns this listener, or null when the presenter is null, so
         * the caller can pass the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            // Returning null lets one expression both update the cached object and clear the
            // view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to updateLanguage. This is the listener attached to
            // btnUpdateLanguage.
            this.value.updateLanguage(arg0);
        }
    }
    /**
     * Forwards clicks on layoutScan to scanClick, following the same setValue pattern as
     * OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.scanClick(arg0);
        }
    }
    /**
     * Forwards clicks on iconHead to headClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.headClick(arg0);
        }
    }
    /**
     * Forwards clicks on btnInfo to userClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.userClick(arg0);
        }
    }
    /**
     * Forwards clicks on layoutDevice to deviceClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deviceClick(arg0);
        }
    }
    /**
     * Forwards clicks on the row in slot 6 to accountClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.accountClick(arg0);
        }
    }
    /**
     * Forwards clicks on the row in slot 7 to familyClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl6 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.familyClick(arg0);
        }
    }
    /**
     * Forwards clicks on the row in slot 8 to notificationClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl7 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notificationClick(arg0);
        }
    }
    /**
     * Forwards clicks on the row in slot 9 to myDoctorClick.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl8 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.myDoctorClick(arg0);
        }
    }
    /**
     * Forwards clicks on the row in slot 10 to aboutUsClick.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl9 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.aboutUsClick(arg0);
        }
    }
    /**
     * Forwards clicks on the button in slot 11 to logoutClick.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value;
        public OnClickListenerImpl10 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // As in every listener here, the clicked view is passed through unchanged.
            this.value.logoutClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
