/*
 * Connects the monitor screen's layout to a MonitorPresenter and an SJJKConfig. The views are
 * looked up once into 61 slots, seven reusable click listeners forward clicks to the presenter,
 * and the config's unit string is copied into two text views. Each variable has its own dirty bit,
 * and a third bit stands for invalidate-all. Changing only the config rewrites the texts without
 * touching listeners, and changing only the presenter rebinds listeners without reading the
 * config. A null presenter clears all ten click listeners, and a null config passes null to both
 * unit texts.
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
 * Concrete binding for fragment_sjjkmonitor. It wires the MonitorPresenter's click handlers and
 * the config's unit text onto views; the four hour buttons keep their tags "100" to "103", which
 * hourClick reads.
 */
public class FragmentSjjkmonitorBindingImpl extends FragmentSjjkmonitorBinding  {

    /**
     * Stays null because no included layout needs its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to the slots mapBindings fills, for views that carry only an id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, every child belongs to this single layout.
        sIncludes = null;
        // Slots 13 to 60 are for id-only views, and slots 0 to 12 are the marked views whose tags
        // the constructor resets, so the two ranges must stay apart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 13);
        sViewsWithIds.put(R.id.bg_image, 14);
        sViewsWithIds.put(R.id.image_home_logo, 15);
        sViewsWithIds.put(R.id.text_ble, 16);
        sViewsWithIds.put(R.id.view_tip, 17);
        sViewsWithIds.put(R.id.quick_guide, 18);
        sViewsWithIds.put(R.id.icon_quick_guide, 19);
        sViewsWithIds.put(R.id.text_quick_guide, 20);
        sViewsWithIds.put(R.id.scrollView, 21);
        sViewsWithIds.put(R.id.layout_unbind, 22);
        sViewsWithIds.put(R.id.layout_polarity, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
        // The id is used as spelled. It lands in slot 25, which the constructor casts to TextView.
        sViewsWithIds.put(R.id.text_poalrity_time, 25);
        sViewsWithIds.put(R.id.text_polarity_time_unit, 26);
        sViewsWithIds.put(R.id.layout_complete, 27);
        sViewsWithIds.put(R.id.progressBar_complete, 28);
        sViewsWithIds.put(R.id.text_complete, 29);
        sViewsWithIds.put(R.id.text_complete_unit, 30);
        sViewsWithIds.put(R.id.layout_unconnect, 31);
        sViewsWithIds.put(R.id.img_unconnect, 32);
        sViewsWithIds.put(R.id.layout_unconnecting, 33);
        sViewsWithIds.put(R.id.img_unconnecting, 34);
        sViewsWithIds.put(R.id.text_blue_title, 35);
        sViewsWithIds.put(R.id.btn_connecting, 36);
        sViewsWithIds.put(R.id.layout_connect, 37);
        sViewsWithIds.put(R.id.bg_glu, 38);
        sViewsWithIds.put(R.id.text_glu, 39);
        sViewsWithIds.put(R.id.loading_progress, 40);
        sViewsWithIds.put(R.id.text_loading, 41);
        sViewsWithIds.put(R.id.icon_status, 42);
        sViewsWithIds.put(R.id.text_status, 43);
        sViewsWithIds.put(R.id.text_sensor, 44);
        sViewsWithIds.put(R.id.text_days, 45);
        sViewsWithIds.put(R.id.layout_alert, 46);
        sViewsWithIds.put(R.id.layout_max_fluctuation, 47);
        sViewsWithIds.put(R.id.text_high, 48);
        sViewsWithIds.put(R.id.text_high_time, 49);
        sViewsWithIds.put(R.id.text_low, 50);
        sViewsWithIds.put(R.id.text_low_time, 51);
        sViewsWithIds.put(R.id.text_gap, 52);
        sViewsWithIds.put(R.id.layout_hour, 53);
        sViewsWithIds.put(R.id.btn_slider, 54);
        sViewsWithIds.put(R.id.text_slider, 55);
        sViewsWithIds.put(R.id.char_layoutchar_layout, 56);
        // Slot 57 is cast to AAChartView in the constructor, so the layout view with this id must
        // be of that type.
        sViewsWithIds.put(R.id.chart, 57);
        sViewsWithIds.put(R.id.layout_overlay_char, 58);
        sViewsWithIds.put(R.id.btn_view, 59);
        // Slot 60 is the highest, which is why the public constructor requests 61 slots.
        sViewsWithIds.put(R.id.layout_overlay, 60);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * This button in slot 2 has no base field. It is held here to receive the quickGuideClick
     * listener.
     */
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * One of the two views that display the config's unit. The other is textUnit.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * A text view in slot 11 that acts as a button for expandClick.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mPresenterLocalNoticeClickAndroidViewViewOnClickListener;
    /**
     * Like the other cached listeners, this one is built on the first non-null presenter and
     * reused afterwards. The single hourClick instance serves four buttons.
     */
    private OnClickListenerImpl1 mPresenterQuickGuideClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterBindClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterConnectClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterHourClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterExpandClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterRoastClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public FragmentSjjkmonitorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 60 from the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    /**
     * The views are passed to the base class by position, so the cast order must match its
     * constructor's parameters exactly.
     */
    private FragmentSjjkmonitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields are registered, which agrees with the empty
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[36]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[8]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[9]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[6]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[54]
            , (android.widget.Button) bindings[59]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[57]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[37]
            , (com.telnolia.hihealthy.tools.DecoratedRelativeLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.ProgressBar) bindings[40]
            , (com.telnolia.hihealthy.tools.CircularProgressBar) bindings[24]
            , (com.telnolia.hihealthy.tools.CircularProgressBar) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ScrollView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[44]
            , (android.widget.Button) bindings[55]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[17]
            );
        // A null tag removes the marker that mapBindings used to place the view.
        this.btnBind.setTag(null);
        this.btnConnect.setTag(null);
        // These four buttons receive fixed strings instead of null, so each keeps a distinct tag
        // while all four share one listener.
        this.btnHour12.setTag("102");
        this.btnHour24.setTag("103");
        this.btnHour3.setTag("100");
        this.btnHour6.setTag("101");
        this.btnNoti.setTag(null);
        this.roast.setTag(null);
        this.textUnit.setTag(null);
        // Slot 0 is the root RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Bit 0x4 appears in both masks in executeBindings (0x5 and 0x6), so one invalidation
     * refreshes the listeners and the unit texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops other pending bits, which is harmless because 0x4 already
                // forces both blocks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True whenever any of the three bits is still pending.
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
     * Accepts BR.presenter and BR.config. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            // A value of the wrong type throws ClassCastException.
            setPresenter((com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter) variable);
        }
        else if (BR.config == variableId) {
            // A null config is accepted and results in null unit texts on the next pass.
            setConfig((com.telnolia.hihealthy.sjjk.config.SJJKConfig) variable);
        }
        else {
            // False tells the caller this layout does not declare that variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises only bit 0x1, so the next pass rebuilds listeners but leaves the texts alone.
     */
    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the presenter property changed.
        notifyPropertyChanged(BR.presenter);
        // The actual view update waits for the scheduled executeBindings.
        super.requestRebind();
    }

    /**
     * Raises only bit 0x2. For example, flags of 0x2 fail the 0x5 test but pass the 0x6 test, so
     * only the unit texts are rewritten.
     */
    @Override
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        // Schedules the pass instead of running it now.
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Applies the pending bits. Listeners are rebuilt under mask 0x5 and the unit is read under
     * mask 0x6, and each group is then written to its views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together keeps any setter that runs during the pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local snapshot gives the whole pass one consistent presenter.
        com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterLocalNoticeClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterQuickGuideClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBindClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterConnectClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterHourClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterExpandClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterRoastClickAndroidViewViewOnClickListener = null;
        // A local snapshot gives both unit views the same config.
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        // This stays null when the config is null or when the config bit is not part of this pass.
        java.lang.String configUnit = null;

        // 0x5 is the presenter bit plus the invalidate-all bit. For flags 0x1, 0x1 & 0x5 = 0x1, so
        // listeners rebuild, while 0x1 & 0x6 = 0 skips the unit.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null presenter leaves all seven listeners null, which clears every click
                // handler below.
                if (presenter != null) {
                    // read presenter::localNoticeClick
                    presenterLocalNoticeClickAndroidViewViewOnClickListener = (((mPresenterLocalNoticeClickAndroidViewViewOnClickListener == null) ? (mPresenterLocalNoticeClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterLocalNoticeClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::quickGuideClick
                    presenterQuickGuideClickAndroidViewViewOnClickListener = (((mPresenterQuickGuideClickAndroidViewViewOnClickListener == null) ? (mPresenterQuickGuideClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterQuickGuideClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::bindClick
                    presenterBindClickAndroidViewViewOnClickListener = (((mPresenterBindClickAndroidViewViewOnClickListener == null) ? (mPresenterBindClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterBindClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::connectClick
                    presenterConnectClickAndroidViewViewOnClickListener = (((mPresenterConnectClickAndroidViewViewOnClickListener == null) ? (mPresenterConnectClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterConnectClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::hourClick
                    presenterHourClickAndroidViewViewOnClickListener = (((mPresenterHourClickAndroidViewViewOnClickListener == null) ? (mPresenterHourClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterHourClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::expandClick
                    presenterExpandClickAndroidViewViewOnClickListener = (((mPresenterExpandClickAndroidViewViewOnClickListener == null) ? (mPresenterExpandClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterExpandClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::roastClick
                    presenterRoastClickAndroidViewViewOnClickListener = (((mPresenterRoastClickAndroidViewViewOnClickListener == null) ? (mPresenterRoastClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterRoastClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0x6 is the config bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // getUnit is called only for a non-null config, so a missing config leaves the
                // unit null.
                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.btnBind.setOnClickListener(presenterBindClickAndroidViewViewOnClickListener);
            // This block runs under the same 0x5 test as the listener block, so the views only
            // receive listeners that were just computed.
            this.btnConnect.setOnClickListener(presenterConnectClickAndroidViewViewOnClickListener);
            // All four hour buttons share one listener instance, and hourClick tells them apart
            // through the tags set in the constructor.
            this.btnHour12.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour24.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour3.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnHour6.setOnClickListener(presenterHourClickAndroidViewViewOnClickListener);
            this.btnNoti.setOnClickListener(presenterLocalNoticeClickAndroidViewViewOnClickListener);
            // expandClick goes on slot 11 and quickGuideClick on slot 2.
            this.mboundView11.setOnClickListener(presenterExpandClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterQuickGuideClickAndroidViewViewOnClickListener);
            this.roast.setOnClickListener(presenterRoastClickAndroidViewViewOnClickListener);
        }
        // This block is guarded by 0x6 so that a presenter-only change does not overwrite the unit
        // texts with the null default.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, configUnit);
            // The binding adapter is used instead of calling setText directly. The same configUnit
            // value goes to both views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnit, configUnit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to. Each rebind replaces it through setValue.
         */
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value;
        /**
         * Stores the presenter and returns this listener, or null for a null presenter, so the
         * result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on btnNoti to localNoticeClick.
            this.value.localNoticeClick(arg0);
        }
    }
    /**
     * Forwards clicks on the slot 2 button to quickGuideClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.quickGuideClick(arg0);
        }
    }
    /**
     * Forwards clicks on btnBind to bindClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindClick(arg0);
        }
    }
    /**
     * Forwards clicks on btnConnect to connectClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.connectClick(arg0);
        }
    }
    /**
     * One instance serves all four hour buttons and forwards each click to hourClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The view is passed through unchanged, so its tag is still available to the
            // presenter.
            this.value.hourClick(arg0);
        }
    }
    /**
     * Forwards clicks on the slot 11 text view to expandClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.expandClick(arg0);
        }
    }
    /**
     * Forwards clicks on roast to roastClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl6 setValue(com.telnolia.hihealthy.sjjk.home.monitor.v.SJJKMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.roastClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
