/*
 * Wires a HomePresenter to the ten buttons of the home layout through seven reusable click
 * listeners, one per presenter method. setPresnter and invalidateAll set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits and,
 * when either bit is set, reinstalls every button's listener in one pass. btnHistory, btnMine,
 * btnMonitor and btnTrend share the single listener that calls tabClick, and each of the other six
 * buttons has its own. A null presenter leaves all ten buttons with no click listener.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkhomeBindingImpl extends ActivitySjjkhomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are bound, so mapBindings gets null here.
        sIncludes = null;
        // Slots 11 to 24 of the bindings array are found by resource id. Slots 0 to 10, the root
        // and the ten clickable buttons, are not listed here and are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 11);
        sViewsWithIds.put(R.id.icon_monitor, 12);
        sViewsWithIds.put(R.id.text_monitor, 13);
        sViewsWithIds.put(R.id.icon_history, 14);
        sViewsWithIds.put(R.id.text_history, 15);
        sViewsWithIds.put(R.id.icon_trend, 16);
        sViewsWithIds.put(R.id.text_trend, 17);
        sViewsWithIds.put(R.id.icon_mine, 18);
        sViewsWithIds.put(R.id.text_mine, 19);
        sViewsWithIds.put(R.id.layout_event, 20);
        sViewsWithIds.put(R.id.text_time, 21);
        sViewsWithIds.put(R.id.layout_alarm, 22);
        sViewsWithIds.put(R.id.bg_alarm, 23);
        sViewsWithIds.put(R.id.text_alarm_desc, 24);
    }
    // listeners
    private OnClickListenerImpl mPresnterEventClickAndroidViewViewOnClickListener;
    /**
     * Seven cached wrappers. Each is null until the first rebind with a non-null presenter, then
     * is reused, so later rebinds only swap the presenter it holds.
     */
    private OnClickListenerImpl1 mPresnterSportClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresnterAlarmSureClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresnterTabClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresnterCloseClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresnterFoodClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresnterMedicineClickAndroidViewViewOnClickListener;

    public ActivitySjjkhomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated tree once into a 25-slot array, slots 0 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkhomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot into the parent's typed fields, and the argument order must match
        // ActivitySjjkhomeBinding's constructor. For example, slot 0 becomes main, slot 1
        // btnMonitor and slot 10 btnSure. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[10]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (com.telnolia.hihealthy.base.BaseViewpager) bindings[11]
            );
        // Overwrite the tags used to locate the root and buttons. The four buttons that share the
        // tab listener each get a distinct fixed string, and every other view gets null.
        this.btnAdd.setTag(null);
        this.btnClose.setTag(null);
        this.btnFood.setTag(null);
        this.btnHistory.setTag("101");
        this.btnMedicine.setTag(null);
        this.btnMine.setTag("103");
        this.btnMonitor.setTag("100");
        this.btnSport.setTag(null);
        this.btnSure.setTag(null);
        this.btnTrend.setTag("102");
        this.main.setTag(null);
        // Stores this binding on the root so that a later bind on the same view returns it.
        setRootTag(root);
        // Forces the first pass to install the listeners, or, if no presenter is set yet, to clear
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment. Bit 0x2 alone passes the 0x3 test in
                // executeBindings, so overwriting a pending 0x1 bit loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a binding pass is still owed. The lock keeps this read
            // consistent with setPresnter and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, and it is the same id that setPresnter passes to
        // notifyPropertyChanged. Other ids return false and change nothing, and a value of the
        // wrong type throws ClassCastException.
        if (20 == variableId) {
            setPresnter((com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresnter(@Nullable com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter Presnter) {
        // Stores the presenter first, then sets bit 0x1, notifies property observers and schedules
        // a rebind. A null presenter is valid and clears all ten listeners on the next pass.
        this.mPresnter = Presnter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a field count of 0 nothing is observed, so no field change can ever mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and zero the flags under the lock. A setPresnter arriving during this pass then
        // sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter presnter = mPresnter;
        android.view.View.OnClickListener presnterEventClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presnterSportClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presnterAlarmSureClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presnterTabClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presnterCloseClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presnterFoodClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presnterMedicineClickAndroidViewViewOnClickListener = null;

        // Example: after setPresnter alone dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the listeners
        // are refreshed. After invalidateAll it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {
                // With no presenter all seven locals stay null, so every button below loses its
                // click listener.
                if (presnter != null) {
                    // listener objects are created once and reused across rebinds
                    if (mPresnterEventClickAndroidViewViewOnClickListener == null) {
                        mPresnterEventClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null presenter setValue returns the wrapper itself, so each local
                    // assigned in this block is non-null.
                    presnterEventClickAndroidViewViewOnClickListener = mPresnterEventClickAndroidViewViewOnClickListener.setValue(presnter);
                    if (mPresnterSportClickAndroidViewViewOnClickListener == null) {
                        mPresnterSportClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presnterSportClickAndroidViewViewOnClickListener = mPresnterSportClickAndroidViewViewOnClickListener.setValue(presnter);
                    if (mPresnterAlarmSureClickAndroidViewViewOnClickListener == null) {
                        mPresnterAlarmSureClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    presnterAlarmSureClickAndroidViewViewOnClickListener = mPresnterAlarmSureClickAndroidViewViewOnClickListener.setValue(presnter);
                    if (mPresnterTabClickAndroidViewViewOnClickListener == null) {
                        mPresnterTabClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    presnterTabClickAndroidViewViewOnClickListener = mPresnterTabClickAndroidViewViewOnClickListener.setValue(presnter);
                    if (mPresnterCloseClickAndroidViewViewOnClickListener == null) {
                        mPresnterCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    presnterCloseClickAndroidViewViewOnClickListener = mPresnterCloseClickAndroidViewViewOnClickListener.setValue(presnter);
                    if (mPresnterFoodClickAndroidViewViewOnClickListener == null) {
                        mPresnterFoodClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    presnterFoodClickAndroidViewViewOnClickListener = mPresnterFoodClickAndroidViewViewOnClickListener.setValue(presnter);
                    if (mPresnterMedicineClickAndroidViewViewOnClickListener == null) {
                        mPresnterMedicineClickAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    presnterMedicineClickAndroidViewViewOnClickListener = mPresnterMedicineClickAndroidViewViewOnClickListener.setValue(presnter);
                }
        }
        // All ten buttons are set in the same pass. The four tab buttons receive one shared
        // listener, and tabClick gets the clicked view as its argument.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(presnterEventClickAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(presnterCloseClickAndroidViewViewOnClickListener);
            this.btnFood.setOnClickListener(presnterFoodClickAndroidViewViewOnClickListener);
            this.btnHistory.setOnClickListener(presnterTabClickAndroidViewViewOnClickListener);
            this.btnMedicine.setOnClickListener(presnterMedicineClickAndroidViewViewOnClickListener);
            this.btnMine.setOnClickListener(presnterTabClickAndroidViewViewOnClickListener);
            this.btnMonitor.setOnClickListener(presnterTabClickAndroidViewViewOnClickListener);
            this.btnSport.setOnClickListener(presnterSportClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(presnterAlarmSureClickAndroidViewViewOnClickListener);
            this.btnTrend.setOnClickListener(presnterTabClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter and forwards the clicked view to eventClick. It is installed on
         * btnAdd. setValue returns null for a null presenter, so its result can go straight to
         * setOnClickListener.
         */
        private com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.eventClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern, forwarding to sportClick. It is installed on btnSport.
         */
        private com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.sportClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Forwards to alarmSureClick. It is installed on btnSure.
         */
        private com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.alarmSureClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Forwards to tabClick. One instance serves all four tab buttons.
         */
        private com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.tabClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Forwards to closeClick. It is installed on btnClose.
         */
        private com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.closeClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Forwards to foodClick. It is installed on btnFood.
         */
        private com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.foodClick(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        /**
         * Forwards to medicineClick. It is installed on btnMedicine.
         */
        private com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value;
        public OnClickListenerImpl6 setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKHomeActivity.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.medicineClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presnter
        flag 1 (0x2L): null
    flag mapping end*/
}
