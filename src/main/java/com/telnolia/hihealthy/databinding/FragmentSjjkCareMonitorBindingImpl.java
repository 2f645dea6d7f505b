/*
 * Connects the care-monitor layout's views to a presenter and a config object through Android data
 * binding. The constructor pulls 51 views out of the inflated tree with mapBindings, passes most
 * of them to the superclass, keeps four bound views of its own, and then schedules a first full
 * bind. setPresenter and setConfig each record their change as a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the same lock and refreshes only
 * the views that depend on the inputs that changed. Click wiring goes through five small listener
 * classes, and each one forwards to a single presenter method.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class FragmentSjjkCareMonitorBindingImpl extends FragmentSjjkCareMonitorBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null and creates no child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 11 to 50 are found this way.
     * Slots 0 to 10 have no entry here, so those views are located by their binding tags, which
     * the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers must match the casts in the private constructor. Changing a slot here
        // without changing the matching bindings[n] cast puts the wrong view, or a
        // ClassCastException, into that field.
        sViewsWithIds.put(R.id.title_layout, 11);
        sViewsWithIds.put(R.id.image_home_logo, 12);
        sViewsWithIds.put(R.id.text_ble, 13);
        sViewsWithIds.put(R.id.quick_guide, 14);
        sViewsWithIds.put(R.id.icon_quick_guide, 15);
        sViewsWithIds.put(R.id.text_quick_guide, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.layout_unbind, 18);
        sViewsWithIds.put(R.id.layout_polarity, 19);
        sViewsWithIds.put(R.id.progressBar, 20);
        sViewsWithIds.put(R.id.text_poalrity_time, 21);
        sViewsWithIds.put(R.id.text_polarity_time_unit, 22);
        sViewsWithIds.put(R.id.layout_complete, 23);
        sViewsWithIds.put(R.id.progressBar_complete, 24);
        sViewsWithIds.put(R.id.text_complete, 25);
        sViewsWithIds.put(R.id.text_complete_unit, 26);
        sViewsWithIds.put(R.id.layout_unconnect, 27);
        sViewsWithIds.put(R.id.img_unconnect, 28);
        sViewsWithIds.put(R.id.layout_unconnecting, 29);
        sViewsWithIds.put(R.id.img_unconnecting, 30);
        sViewsWithIds.put(R.id.btn_connecting, 31);
        sViewsWithIds.put(R.id.text_blue_title, 32);
        sViewsWithIds.put(R.id.layout_connect, 33);
        sViewsWithIds.put(R.id.bg_glu, 34);
        sViewsWithIds.put(R.id.text_glu, 35);
        sViewsWithIds.put(R.id.loading_progress, 36);
        sViewsWithIds.put(R.id.text_loading, 37);
        sViewsWithIds.put(R.id.icon_status, 38);
        sViewsWithIds.put(R.id.text_status, 39);
        sViewsWithIds.put(R.id.text_days, 40);
        sViewsWithIds.put(R.id.text_sensor, 41);
        sViewsWithIds.put(R.id.layout_overlay, 42);
        sViewsWithIds.put(R.id.layout_hour, 43);
        sViewsWithIds.put(R.id.btn_slider, 44);
        sViewsWithIds.put(R.id.text_slider, 45);
        sViewsWithIds.put(R.id.text_tip, 46);
        sViewsWithIds.put(R.id.text_selGlu, 47);
        sViewsWithIds.put(R.id.text_selTime, 48);
        sViewsWithIds.put(R.id.chart, 49);
        // Slot 50 is the highest index used, which is why the public constructor asks mapBindings
        // for an array of 51.
        sViewsWithIds.put(R.id.layout_overlay_char, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 0, 1, 9 and 10 have no id entry and are kept in fields here so that executeBindings
     * can reach them. mboundView1 gets the quick-guide click, mboundView10 gets the expand click,
     * and mboundView9 gets the unit text.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl mPresenterExpandClickAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created the first time a non-null presenter is bound. After that the
     * same instance is pointed at whichever presenter is current, so a rebind does not allocate a
     * new one.
     */
    private FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl1 mPresenterQuickGuideClickAndroidViewViewOnClickListener;
    private FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl2 mPresenterConnectClickAndroidViewViewOnClickListener;
    private FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl3 mPresenterBindClickAndroidViewViewOnClickListener;
    private FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl4 mPresenterHourClickAndroidViewViewOnClickListener;

    /**
     * 51 is the total number of view slots, indices 0 to 50, that mapBindings fills from the root.
     */
    public FragmentSjjkCareMonitorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each bindings[n] cast must line up with the superclass constructor's parameter order. The 0
     * passed as the local field count means this binding watches no observable fields.
     */
    private FragmentSjjkCareMonitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[34]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[7]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[8]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[5]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[44]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[49]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.telnolia.hihealthy.tools.DecoratedRelativeLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.ProgressBar) bindings[36]
            , (com.telnolia.hihealthy.tools.CircularProgressBar) bindings[20]
            , (com.telnolia.hihealthy.tools.CircularProgressBar) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.Button) bindings[45]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            );
        // Views found through binding tags have those tags set to null once they are captured.
        this.btnBind.setTag(null);
        this.btnConnect.setTag(null);
        // The four hour buttons get fixed tag strings, each different, instead of null. All four
        // share one click listener, so the tag travels with the clicked view into hourClick.
        this.btnHour12.setTag("102");
        this.btnHour24.setTag("103");
        this.btnHour3.setTag("100");
        this.btnHour6.setTag("101");
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textUnit.setTag(null);
        // Ties the root view to this binding, so looking up the binding from the root later
        // returns this instance.
        setRootTag(root);
        // Runs last so that every field above is assigned before the first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It falls inside both masks used in
                // executeBindings (0x5 and 0x6), so the next pass rebuilds the click listeners and
                // rewrites the unit text. Plain assignment replaces any pending bits, because 0x4
                // already covers them.
                mDirtyFlags = 0x4L;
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
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter) variable);
        }
        else if (2 == variableId) {
            setConfig((com.telnolia.hihealthy.sjjk.config.SJJKConfig) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter Presenter) {
        // The value is stored before the bit is set, so any rebind triggered by this call reads
        // the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed. It is checked through mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            // Bit 0x2 marks the config as changed. It is checked through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the bits and clears them while holding the lock. A setter called
        // during the rest of this pass sets fresh bits and schedules another pass, so its change
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter and config are read into locals once, so the whole pass works from one
        // consistent pair.
        com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter Presenter = mPresenter;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        java.lang.String unit = null;
        FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl2 PresenterConnectClickAndroidViewViewOnClickListener = null;
        FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl4 PresenterHourClickAndroidViewViewOnClickListener = null;
        FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl1 PresenterQuickGuideClickAndroidViewViewOnClickListener = null;
        FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl3 PresenterBindClickAndroidViewViewOnClickListener = null;
        FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl PresenterExpandClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 means either the presenter bit or the full bit. For example, if only setConfig
        // was called, the flags are 0x2. Then 0x2 & 0x5 is 0, so the listeners are skipped, while
        // 0x2 & 0x6 is 0x2, so the unit text is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
        // With a null presenter, every listener local stays null, and the block at 257 removes the
        // click listeners from all eight views.
        if (Presenter != null) {
            // read BindClickListener value
            if (mPresenterBindClickAndroidViewViewOnClickListener == null) {
                mPresenterBindClickAndroidViewViewOnClickListener = new FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl3();
            }
            // setValue points the cached listener at this presenter and returns the listener
            // itself, because the presenter is non-null here.
            PresenterBindClickAndroidViewViewOnClickListener = mPresenterBindClickAndroidViewViewOnClickListener.setValue(Presenter);
            // read ExpandClickListener value
            if (mPresenterExpandClickAndroidViewViewOnClickListener == null) {
                mPresenterExpandClickAndroidViewViewOnClickListener = new FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl();
            }
            PresenterExpandClickAndroidViewViewOnClickListener = mPresenterExpandClickAndroidViewViewOnClickListener.setValue(Presenter);
            // read ConnectClickListener value
            if (mPresenterConnectClickAndroidViewViewOnClickListener == null) {
                mPresenterConnectClickAndroidViewViewOnClickListener = new FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl2();
            }
            PresenterConnectClickAndroidViewViewOnClickListener = mPresenterConnectClickAndroidViewViewOnClickListener.setValue(Presenter);
            // read QuickGuideClickListener value
            if (mPresenterQuickGuideClickAndroidViewViewOnClickListener == null) {
                mPresenterQuickGuideClickAndroidViewViewOnClickListener = new FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl1();
            }
            PresenterQuickGuideClickAndroidViewViewOnClickListener = mPresenterQuickGuideClickAndroidViewViewOnClickListener.setValue(Presenter);
            // read HourClickListener value
            if (mPresenterHourClickAndroidViewViewOnClickListener == null) {
                mPresenterHourClickAndroidViewViewOnClickListener = new FragmentSjjkCareMonitorBindingImpl.OnClickListenerImpl4();
            }
            PresenterHourClickAndroidViewViewOnClickListener = mPresenterHourClickAndroidViewViewOnClickListener.setValue(Presenter);
        }
        }

        // Mask 0x6 means either the config bit or the full bit. A null config leaves unit null,
        // and that null is what gets written to both text views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (config != null) {
                    // read Config.unit
                    unit = config.getUnit();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Each listener is applied only when the presenter or full bit is set. That keeps a
            // config-only change from replacing listeners that are still valid.
            this.btnBind.setOnClickListener(PresenterBindClickAndroidViewViewOnClickListener);
            this.btnConnect.setOnClickListener(PresenterConnectClickAndroidViewViewOnClickListener);
            // One hour listener serves all four hour buttons. The presenter tells them apart only
            // through the View it receives.
            this.btnHour12.setOnClickListener(PresenterHourClickAndroidViewViewOnClickListener);
            this.btnHour24.setOnClickListener(PresenterHourClickAndroidViewViewOnClickListener);
            this.btnHour3.setOnClickListener(PresenterHourClickAndroidViewViewOnClickListener);
            this.btnHour6.setOnClickListener(PresenterHourClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(PresenterQuickGuideClickAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(PresenterExpandClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The same unit string goes to both mboundView9 and textUnit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, unit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUnit, unit);
        }
    }

    /**
     * Forwards a click to the presenter's expandClick. setValue returns null for a null presenter,
     * so a listener is only installed while it has a presenter to call.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever executeBindings installed this listener, since a null
            // presenter leaves the view without one.
            this.value.expandClick(arg0);
        }
    }
    /**
     * Forwards clicks on mboundView1 to the presenter's quickGuideClick, passing the clicked view
     * along.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.quickGuideClick(arg0);
        }
    }
    /**
     * Forwards clicks on btnConnect to the presenter's connectClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.connectClick(arg0);
        }
    }
    /**
     * Forwards clicks on btnBind to the presenter's bindClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.bindClick(arg0);
        }
    }
    /**
     * Forwards clicks from any of the four hour buttons to the presenter's hourClick. The clicked
     * view, which carries its tag, is passed along unchanged.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.hourClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
