/*
 * Implements the bindings for the fragment_s_j_j_k_single layout, wiring a presenter's five click
 * handlers and a config's unit text into the views. The constructor resolves all 35 views by
 * index, then calls invalidateAll to schedule a first full bind. setPrensenter and setConfig each
 * set their own bit in mDirtyFlags and request a rebind. executeBindings takes and clears those
 * bits under a lock, then updates only the views tied to the dirty bits. The listener objects are
 * created once, kept in fields, and reused on later binds by pointing them at the current
 * presenter.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.single.v.SJJKSingleFragment;

public class FragmentSJJKSingleBindingImpl extends FragmentSJJKSingleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other binding layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 9 to 34 are views found by id
        // alone; slots 0 to 8 are the views the constructor untags below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.text_mg, 10);
        sViewsWithIds.put(R.id.text_tir, 11);
        sViewsWithIds.put(R.id.text_lage, 12);
        sViewsWithIds.put(R.id.text_cv, 13);
        sViewsWithIds.put(R.id.chart, 14);
        sViewsWithIds.put(R.id.text_blood_sugar, 15);
        sViewsWithIds.put(R.id.image_blood_sugar, 16);
        sViewsWithIds.put(R.id.view_tir, 17);
        sViewsWithIds.put(R.id.view_tar, 18);
        sViewsWithIds.put(R.id.view_tar2, 19);
        sViewsWithIds.put(R.id.view_tbr, 20);
        sViewsWithIds.put(R.id.view_tbr2, 21);
        sViewsWithIds.put(R.id.line_indicator_tar, 22);
        sViewsWithIds.put(R.id.line_indicator_tir, 23);
        sViewsWithIds.put(R.id.line_indicator_tbr, 24);
        sViewsWithIds.put(R.id.text_risk_tar2, 25);
        sViewsWithIds.put(R.id.line_indicator_tar2, 26);
        sViewsWithIds.put(R.id.text_risk_tar, 27);
        sViewsWithIds.put(R.id.text_risk_tir, 28);
        sViewsWithIds.put(R.id.text_risk_tbr, 29);
        sViewsWithIds.put(R.id.text_risk_tbr2, 30);
        sViewsWithIds.put(R.id.line_indicator_tbr2, 31);
        sViewsWithIds.put(R.id.img_assessment, 32);
        sViewsWithIds.put(R.id.tb, 33);
        sViewsWithIds.put(R.id.layout_overlay, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the presenter's leftDateClick listener.
     */
    @NonNull
    private final android.widget.ImageButton mboundView2;
    /**
     * Slots 4, 5 and 7 all show the same config unit string.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Receives expandClick. mboundView8 receives showDialog.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private OnClickListenerImpl mPrensenterExpandClickAndroidViewViewOnClickListener;
    /**
     * Cached listener instances. Each is built the first time a non-null presenter is bound, then
     * retargeted with setValue on later binds.
     */
    private OnClickListenerImpl1 mPrensenterShowDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPrensenterLeftDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPrensenterRightDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPrensenterCalendarClickAndroidViewViewOnClickListener;

    public FragmentSJJKSingleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 35-element array, slots 0 to 34, using the
        // tags and the sViewsWithIds table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentSJJKSingleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast relies on the slot numbers
        // matching the table above; for example, slot 3 is btnNextday and slot 1 is textDate.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[22]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[26]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[24]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[31]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[18]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[19]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[20]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[21]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[17]
            );
        // Clears the tags that only served to locate views 0 to 8 during mapping, which leaves
        // each view's tag free for other uses.
        this.btnNextday.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.textDate.setTag(null);
        // Stores this binding on the root view so that a later bind of the same root can find it.
        setRootTag(root);
        // Forces the first pass to update both the listeners and the texts, even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2. Both masks used in executeBindings contain it, so 0x4 & 0x5 = 4
                // and 0x4 & 0x6 = 4, and both blocks run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so any bit still set means a
            // bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 and 2 are the same ids that setPrensenter and setConfig report through
        // notifyPropertyChanged. Any other id returns false, which signals that this layout has no
        // such variable.
        if (18 == variableId) {
            setPrensenter((SJJKSingleFragment.SinglePresenter) variable);
        }
        else if (2 == variableId) {
            setConfig((SJJKConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrensenter(@Nullable SJJKSingleFragment.SinglePresenter Prensenter) {
        // The field is written before the flag, so the rebind reads the new presenter.
        this.mPrensenter = Prensenter;
        synchronized(this) {
            // Bit 0x1 falls inside mask 0x5, which selects only the listener work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setConfig(@Nullable SJJKConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, which selects only the unit-text work. For example,
            // calling only setConfig gives 0x2 & 0x5 = 0, so the listeners are left untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable fields are registered and no field change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed together under the lock. A setter that runs during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SJJKSingleFragment.SinglePresenter prensenter = mPrensenter;
        java.lang.String configUnit = null;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        OnClickListenerImpl prensenterExpandClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 prensenterLeftDateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 prensenterCalendarClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 prensenterRightDateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 prensenterShowDialogAndroidViewViewOnClickListener = null;

        // Runs when the presenter changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter, all five listener locals stay null, and the views below
                // get null click listeners.
                if (prensenter != null) {
                    // read prensenter::expandClick
                    prensenterExpandClickAndroidViewViewOnClickListener = (((mPrensenterExpandClickAndroidViewViewOnClickListener == null) ? (mPrensenterExpandClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPrensenterExpandClickAndroidViewViewOnClickListener).setValue(prensenter));
                    // read prensenter::showDialog
                    prensenterShowDialogAndroidViewViewOnClickListener = (((mPrensenterShowDialogAndroidViewViewOnClickListener == null) ? (mPrensenterShowDialogAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPrensenterShowDialogAndroidViewViewOnClickListener).setValue(prensenter));
                    // read prensenter::leftDateClick
                    prensenterLeftDateClickAndroidViewViewOnClickListener = (((mPrensenterLeftDateClickAndroidViewViewOnClickListener == null) ? (mPrensenterLeftDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPrensenterLeftDateClickAndroidViewViewOnClickListener).setValue(prensenter));
                    // read prensenter::rightDateClick
                    prensenterRightDateClickAndroidViewViewOnClickListener = (((mPrensenterRightDateClickAndroidViewViewOnClickListener == null) ? (mPrensenterRightDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPrensenterRightDateClickAndroidViewViewOnClickListener).setValue(prensenter));
                    // read prensenter::calendarClick
                    prensenterCalendarClickAndroidViewViewOnClickListener = (((mPrensenterCalendarClickAndroidViewViewOnClickListener == null) ? (mPrensenterCalendarClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPrensenterCalendarClickAndroidViewViewOnClickListener).setValue(prensenter));
                }
        }
        // Runs when the config changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null config leaves configUnit null, so the three texts are set to null.
                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // btnNextday moves to the right date and mboundView2 to the left. Both are reassigned
            // on every presenter change.
            this.btnNextday.setOnClickListener(prensenterRightDateClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(prensenterLeftDateClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(prensenterExpandClickAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(prensenterShowDialogAndroidViewViewOnClickListener);
            this.textDate.setOnClickListener(prensenterCalendarClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same unit string goes to slots 4, 5 and 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, configUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, configUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, configUnit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that onClick forwards to. It is replaced on each bind rather than creating
         * a new listener.
         */
        private SJJKSingleFragment.SinglePresenter value;
        /**
         * Returns null for a null presenter, so passing the result to setOnClickListener would
         * clear the listener rather than install one that dereferences null.
         */
        public OnClickListenerImpl setValue(SJJKSingleFragment.SinglePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because this listener is only attached after setValue
            // received a non-null presenter.
            this.value.expandClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to showDialog.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SJJKSingleFragment.SinglePresenter value;
        public OnClickListenerImpl1 setValue(SJJKSingleFragment.SinglePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDialog(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to leftDateClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SJJKSingleFragment.SinglePresenter value;
        public OnClickListenerImpl2 setValue(SJJKSingleFragment.SinglePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.leftDateClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to rightDateClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SJJKSingleFragment.SinglePresenter value;
        public OnClickListenerImpl3 setValue(SJJKSingleFragment.SinglePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightDateClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to calendarClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SJJKSingleFragment.SinglePresenter value;
        public OnClickListenerImpl4 setValue(SJJKSingleFragment.SinglePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.calendarClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prensenter
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}
