/*
 * Connects the home screen layout's views to a presenter. The constructor finds every view and
 * stores it in an array with fixed indexes. Most views go to the superclass fields, and the
 * clickable ones stay in private fields here. setPresenter and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits; when either
 * bit is set, it installs four reusable listeners that forward clicks to the presenter's
 * titleClick, connectBLE, expandClick or eventClick. A null presenter leaves every listener null,
 * so the next pass removes the click handlers from all seven clickable views.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding   {

    /**
     * Null tells mapBindings that this layout has no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the 35-slot bindings array. Slots 8 to 34 come from this
     * table. Slots 0 to 7 hold the root and the views that receive bindings here, such as the two
     * title buttons at slots 1 and 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_appName, 8);
        sViewsWithIds.put(R.id.layout_healthy, 9);
        sViewsWithIds.put(R.id.text_average, 10);
        sViewsWithIds.put(R.id.text_high, 11);
        sViewsWithIds.put(R.id.text_low, 12);
        sViewsWithIds.put(R.id.text_highratio, 13);
        sViewsWithIds.put(R.id.text_lowratio, 14);
        sViewsWithIds.put(R.id.text_hba1cLb, 15);
        sViewsWithIds.put(R.id.layout_record, 16);
        sViewsWithIds.put(R.id.layout_empty, 17);
        sViewsWithIds.put(R.id.layout_connect, 18);
        sViewsWithIds.put(R.id.bg_glu, 19);
        sViewsWithIds.put(R.id.text_glu, 20);
        sViewsWithIds.put(R.id.text_temp, 21);
        sViewsWithIds.put(R.id.text_day, 22);
        sViewsWithIds.put(R.id.icon_trend, 23);
        sViewsWithIds.put(R.id.layout_polarity, 24);
        sViewsWithIds.put(R.id.img_polarity, 25);
        sViewsWithIds.put(R.id.text_polarity, 26);
        sViewsWithIds.put(R.id.text_unit, 27);
        sViewsWithIds.put(R.id.chart, 28);
        sViewsWithIds.put(R.id.text_gap, 29);
        sViewsWithIds.put(R.id.text_max, 30);
        sViewsWithIds.put(R.id.text_min, 31);
        sViewsWithIds.put(R.id.text_dietNum, 32);
        sViewsWithIds.put(R.id.text_medicateNum, 33);
        sViewsWithIds.put(R.id.text_sportNum, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    // listeners
    private OnClickListenerImpl3 mPresenterConnectBLEAndroidViewViewOnClickListener;
    /**
     * These four listener objects are created on the first pass that has a non-null presenter and
     * are reused after that. setValue changes only the presenter they forward to. Each class calls
     * exactly one presenter method.
     */
    private OnClickListenerImpl mPresenterExpandClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterEventClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterTitleClickAndroidViewViewOnClickListener;

    /**
     * Collects the inflated views under root into a 35-slot array and passes it to the private
     * constructor, which casts each slot.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this binding tracks no observable fields, which matches
        // onFieldChange always returning false. Each cast must match the view type at that slot,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[19]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            );
        // The bound views have their tags set to null, except the three event layouts below, which
        // get fixed string tags.
        this.btnHealth.setTag(null);
        this.btnRecord.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        // The three event layouts share one eventClick listener. The View passed to eventClick is
        // the only thing that differs between them, and these tags "101", "102" and "103" are what
        // set those views apart.
        this.mboundView5.setTag("101");
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag("102");
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag("103");
        // setRootTag links this binding to root. invalidateAll then queues the first
        // executeBindings, so a binding pass runs even if setPresenter is never called.
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It sets only the all-dirty bit 0x2, which the
                // 0x3 mask in executeBindings treats the same as a presenter change. Any pending
                // 0x1 bit is dropped, but the same mask still covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }



    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a binding pass is still due. The lock keeps this read consistent with
        // the setters and with executeBindings.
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
        // Only variable id 19 is accepted, and it is taken as the presenter. Any other id returns
        // false so the caller knows the variable was not handled. A value of the wrong type throws
        // ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter Presenter) {
        // The presenter is stored first, and bit 0x1 is set after it, so the next executeBindings
        // reads the new value. notifyPropertyChanged(19) informs registered property callbacks,
        // and requestRebind queues the pass.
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
        // Copies and clears the flags in one locked step. A setter that runs during this pass then
        // sets bits for a later pass instead of losing its change.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter Presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnClickListenerTitleClickKotlinPresenter = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerExpandClickKotlinPresenter = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerPresenter = null;
        android.view.View.OnClickListener androidViewViewOnClickListenerEventClickKotlinPresenter = null;

        // Mask 0x3 covers the presenter bit and the all-dirty bit. Example: after setPresenter the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the listeners are rebuilt. The starting
        // all-ones value also passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each check creates its listener once, if needed, then calls setValue, which
                // returns the same object when the presenter is non-null. Because of these checks,
                // a null presenter leaves all four local listeners null.
                if (Presenter != null) {
                    // read presenter::titleClick(android.view.View)
                    androidViewViewOnClickListenerTitleClickKotlinPresenter = (((mPresenterTitleClickAndroidViewViewOnClickListener == null) ? (mPresenterTitleClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterTitleClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
                if (Presenter != null) {
                    // read presenter::expandClick(android.view.View)
                    androidViewViewOnClickListenerExpandClickKotlinPresenter = (((mPresenterExpandClickAndroidViewViewOnClickListener == null) ? (mPresenterExpandClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterExpandClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
                if (Presenter != null) {
                    // read presenter::connectBLE(android.view.View)
                    androidViewViewOnClickListenerPresenter = (((mPresenterConnectBLEAndroidViewViewOnClickListener == null) ? (mPresenterConnectBLEAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterConnectBLEAndroidViewViewOnClickListener).setValue(Presenter));
                }
                if (Presenter != null) {
                    // read presenter::eventClick(android.view.View)
                    androidViewViewOnClickListenerEventClickKotlinPresenter = (((mPresenterEventClickAndroidViewViewOnClickListener == null) ? (mPresenterEventClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterEventClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
        }
        // Uses the same mask as above, so views are updated exactly when the listeners were
        // recomputed. btnHealth and btnRecord share the titleClick listener, and the three event
        // layouts share the eventClick listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnHealth.setOnClickListener(androidViewViewOnClickListenerTitleClickKotlinPresenter);
            this.btnRecord.setOnClickListener(androidViewViewOnClickListenerTitleClickKotlinPresenter);
            this.mboundView3.setOnClickListener(androidViewViewOnClickListenerPresenter);
            this.mboundView4.setOnClickListener(androidViewViewOnClickListenerExpandClickKotlinPresenter);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListenerEventClickKotlinPresenter);
            this.mboundView6.setOnClickListener(androidViewViewOnClickListenerEventClickKotlinPresenter);
            this.mboundView7.setOnClickListener(androidViewViewOnClickListenerEventClickKotlinPresenter);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that onClick forwards to. onClick uses it without a null check.
         * executeBindings installs this listener only after setValue has been called with a
         * non-null presenter.
         */
        private com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value;
        /**
         * Returns null for a null presenter, so the result clears the view's listener instead of
         * installing one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.expandClick(arg0); 
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl but forwards to eventClick. It is shared by
     * all three event layouts.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.eventClick(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to titleClick. It is used by both btnHealth and
     * btnRecord.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.titleClick(arg0); 
        }
    }
    /**
     * Follows the same pattern, forwarding to connectBLE. Only mboundView3 uses it.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.home.c.HomeFragment.HomePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.connectBLE(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
