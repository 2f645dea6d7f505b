/*
 * Binds layout activity_sjjkfamilydetails to a presenter and a config. The presenter's click
 * handlers are attached to eleven views, and the config's unit string is shown in two text views.
 * The constructor maps the view tree into a 40-slot array, hands the slots to the abstract parent,
 * resets view tags and calls invalidateAll. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies only the groups they cover: bit 0x1 is the presenter, 0x2 the config and 0x4
 * a full refresh.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

/**
 * Keeps seven cached listener objects, one per presenter handler, plus mDirtyFlags. mDirtyFlags
 * gates the work done by executeBindings.
 */
public class ActivitySjjkfamilydetailsBindingImpl extends ActivitySjjkfamilydetailsBinding {

    /**
     * This layout has no included layouts, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that has an id but no binding expression its slot in the bindings array,
     * filling slots 14 to 39. Slots 0 to 13 hold the root and the views that carry bindings, which
     * mapBindings locates without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main, 14);
        sViewsWithIds.put(R.id.btn_back, 15);
        sViewsWithIds.put(R.id.icon_head, 16);
        sViewsWithIds.put(R.id.text_name, 17);
        sViewsWithIds.put(R.id.text_phone, 18);
        sViewsWithIds.put(R.id.real_time_glucose_con, 19);
        sViewsWithIds.put(R.id.tv_real_time_glucose_title, 20);
        sViewsWithIds.put(R.id.tv_real_time_glucose, 21);
        sViewsWithIds.put(R.id.range_time_title, 22);
        sViewsWithIds.put(R.id.text_tir, 23);
        sViewsWithIds.put(R.id.line_graph_re, 24);
        sViewsWithIds.put(R.id.hour_re, 25);
        sViewsWithIds.put(R.id.btn_slider, 26);
        sViewsWithIds.put(R.id.text_slider, 27);
        sViewsWithIds.put(R.id.today_re, 28);
        sViewsWithIds.put(R.id.tip_home_normal, 29);
        sViewsWithIds.put(R.id.tip_home_normal_title, 30);
        sViewsWithIds.put(R.id.tip_home_high, 31);
        sViewsWithIds.put(R.id.tip_home_high_title, 32);
        sViewsWithIds.put(R.id.tip_home_low, 33);
        sViewsWithIds.put(R.id.tip_home_low_title, 34);
        sViewsWithIds.put(R.id.chart, 35);
        sViewsWithIds.put(R.id.range_time_title2, 36);
        sViewsWithIds.put(R.id.tir_text, 37);
        sViewsWithIds.put(R.id.single_day_lin, 38);
        sViewsWithIds.put(R.id.tb, 39);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView11;
    /**
     * mboundView13, mboundView2, mboundView11 and mboundView5 carry bindings but have no public
     * field. mboundView13 and mboundView2 show the unit, while mboundView11 and mboundView5
     * receive click handlers.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    // variables
    private OnClickListenerImpl mPresenterCalendarClickAndroidViewViewOnClickListener;
    /**
     * Each listener cache is created on the first pass with a non-null presenter. After that the
     * same object is reused and only its presenter is swapped by setValue.
     */
    private OnClickListenerImpl1 mPresenterExpandClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterRightDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterSelectClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterHistoricalClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterLeftDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterHourClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySjjkfamilydetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 40-element array indexed as in sViewsWithIds. The
        // private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkfamilydetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count. Index 0 is the ScrollView root and the hour buttons
        // sit at 6 to 9. Each cast must match the view type at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[15]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[8]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[9]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[6]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[7]
            , (android.widget.ImageButton) bindings[12]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[35]
            , (android.widget.TextView) bindings[4]
            , (com.telnolia.hihealthy.tools.DecoratedRelativeLayout) bindings[25]
            , (com.android.liuzhuang.rcimageview.CircleImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ScrollView) bindings[0]
            , (com.telnolia.hihealthy.tools.DecoratedLinearLayout) bindings[38]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Button) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Sets final tags on the bound views. The four hour buttons get "100" to "103"; since they
        // share one hourClick listener, the tag is the only value here that differs among them.
        // Likewise dayGlucose gets "0" and realTimeCurve gets "1" while sharing selectClick. Bound
        // views with no tag value are set to null.
        this.btnHour12.setTag("102");
        this.btnHour24.setTag("103");
        this.btnHour3.setTag("100");
        this.btnHour6.setTag("101");
        this.btnNextday.setTag(null);
        this.btnSave.setTag(null);
        this.dayGlucose.setTag("0");
        this.mboundView11 = (android.widget.ImageButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.realTimeCurve.setTag("1");
        this.scrollView.setTag(null);
        this.textDate.setTag(null);
        // Marks the root with this binding so a later lookup on the same root view can find it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first pass. Every
        // listener and text is therefore applied once, even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x4 falls inside both the 0x5 and 0x6 masks.
                // Every group is redone, whatever bits were set before.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the gap between a setter call and the scheduled
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 19 and 2 are the data binding variable ids for presenter and config. Any other id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 19: presenter, 2: config
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter) variable);
        }
        else if (2 == variableId) {
            setConfig((com.telnolia.hihealthy.sjjk.config.SJJKConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter Presenter) {
        // The field is stored before the bit is set under the lock, so the next pass reads the new
        // presenter. Setting null later makes that pass clear every click handler.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 19 changed, then requestRebind
        // schedules the pass.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        // Same sequence as setPresenter, using bit 0x2. A config-only change redraws the unit
        // texts but leaves the listeners alone, since 0x2 & 0x5 is 0.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. A setter that runs during this pass sets
        // fresh bits for the next pass rather than having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configUnitJavaLangStringEmpty = null;
        // Both variables are read once into locals, so the whole pass works from one consistent
        // pair.
        com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter presenter = mPresenter;
        OnClickListenerImpl presenterCalendarClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterExpandClickAndroidViewViewOnClickListener = null;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        OnClickListenerImpl2 presenterRightDateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 presenterSelectClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 presenterHistoricalClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 presenterLeftDateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl6 presenterHourClickAndroidViewViewOnClickListener = null;
        java.lang.String configUnit = null;

        // The listener group runs for bit 0x1 or 0x4. For example, flags 0x1 give 0x1 & 0x5 = 0x1,
        // so the handlers are rebuilt. Flags 0x2 give 0x2 & 0x5 = 0, so they are skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter every listener local stays null, and the assignments
                // further down then remove the handlers from all eleven views.
                if (presenter != null) {
                    // read presenter::calendarClick
                    if (this.mPresenterCalendarClickAndroidViewViewOnClickListener == null) {
                        this.mPresenterCalendarClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue stores the presenter and returns the same cached object, so
                    // repeated passes reuse one listener per handler instead of allocating new
                    // ones.
                    presenterCalendarClickAndroidViewViewOnClickListener = this.mPresenterCalendarClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::expandClick
                    if (this.mPresenterExpandClickAndroidViewViewOnClickListener == null) {
                        this.mPresenterExpandClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterExpandClickAndroidViewViewOnClickListener = this.mPresenterExpandClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::rightDateClick
                    if (this.mPresenterRightDateClickAndroidViewViewOnClickListener == null) {
                        this.mPresenterRightDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    presenterRightDateClickAndroidViewViewOnClickListener = this.mPresenterRightDateClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::selectClick
                    if (this.mPresenterSelectClickAndroidViewViewOnClickListener == null) {
                        this.mPresenterSelectClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    presenterSelectClickAndroidViewViewOnClickListener = this.mPresenterSelectClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::historicalClick
                    if (this.mPresenterHistoricalClickAndroidViewViewOnClickListener == null) {
                        this.mPresenterHistoricalClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    presenterHistoricalClickAndroidViewViewOnClickListener = this.mPresenterHistoricalClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::leftDateClick
                    if (this.mPresenterLeftDateClickAndroidViewViewOnClickListener == null) {
                        this.mPresenterLeftDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    presenterLeftDateClickAndroidViewViewOnClickListener = this.mPresenterLeftDateClickAndroidViewViewOnClickListener.setValue(presenter);
                    // read presenter::hourClick
                    if (this.mPresenterHourClickAndroidViewViewOnClickListener == null) {
                        this.mPresenterHourClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    presenterHourClickAndroidViewViewOnClickListener = this.mPresenterHourClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // The text group runs for bit 0x2 or 0x4. A null config leaves configUnit null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }


                // The unit, possibly null, becomes the text for both unit views.
                configUnitJavaLangStringEmpty = configUnit;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The four hour buttons share one listener and are told apart only by the tags set in
            // the constructor.
            this.btnHour12.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour24.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour3.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour6.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            // The remaining views each get one handler: btnNextday rightDateClick, btnSave
            // historicalClick, mboundView11 leftDateClick, mboundView5 expandClick and textDate
            // calendarClick.
            this.btnNextday.setOnClickListener(presenterRightDateClickAndroidViewViewOnClickListener);
            this.btnSave.setOnClickListener(presenterHistoricalClickAndroidViewViewOnClickListener);
            // dayGlucose and realTimeCurve share selectClick and differ by their tags "0" and "1".
            this.dayGlucose.setOnClickListener(presenterSelectClickAndroidViewViewOnClickListener);
            this.mboundView11.setOnClickListener(presenterLeftDateClickAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterExpandClickAndroidViewViewOnClickListener);
            this.realTimeCurve.setOnClickListener(presenterSelectClickAndroidViewViewOnClickListener);
            this.textDate.setOnClickListener(presenterCalendarClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the content has not changed. A
            // null unit displays as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, configUnitJavaLangStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, configUnitJavaLangStringEmpty);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter from the most recent pass with a non-null presenter. It is not cleared
         * when the presenter becomes null; the views simply stop referencing this listener.
         */
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value;
        /**
         * Returns null for a null presenter so the caller would clear the handler. executeBindings
         * only ever passes a non-null presenter.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's calendarClick.
            this.value.calendarClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to expandClick.
            this.value.expandClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to rightDateClick.
            this.value.rightDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to selectClick; the view's tag distinguishes dayGlucose from realTimeCurve.
            this.value.selectClick(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to historicalClick.
            this.value.historicalClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to leftDateClick.
            this.value.leftDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value;
        public OnClickListenerImpl6 setValue(com.telnolia.hihealthy.sjjk.home.mine.family.v.SJJKFamilyDetailsActivity.FamilyDetailsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to hourClick; the tag of the hour button, "100" to "103", is available on
            // arg0.
            this.value.hourClick(arg0); 
        }
    }
}
