/*
 * Connects a fragment layout's views to two variables, a ManyPresenter and an SJJKConfig. The
 * constructor collects 52 view slots from the layout and passes most of them to the superclass as
 * named fields. It keeps six other slots as private fields, then marks everything dirty. Each
 * setter stores its value, sets a dirty bit and requests a rebind. executeBindings reads and
 * clears those bits once, reattaching four click listeners when the presenter bit is set and
 * rewriting five texts derived from the config's unit and unitRatio when the config bit is set.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class FragmentSJJKManyBindingImpl extends FragmentSJJKManyBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array, covering slots 12 to 51; for
     * example, layout_overlay lands in slot 51 and reaches the superclass as a ConstraintLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_overlay, 51);
        sViewsWithIds.put(R.id.text_calendar, 12);
        sViewsWithIds.put(R.id.image_calendar, 13);
        sViewsWithIds.put(R.id.scrollview, 14);
        sViewsWithIds.put(R.id.text_multi_day, 15);
        sViewsWithIds.put(R.id.text_cgm, 16);
        sViewsWithIds.put(R.id.text_average_blood, 17);
        sViewsWithIds.put(R.id.text_mg, 18);
        sViewsWithIds.put(R.id.text_glucose_management, 19);
        sViewsWithIds.put(R.id.text_gmi, 20);
        sViewsWithIds.put(R.id.text_glucose_variability, 21);
        sViewsWithIds.put(R.id.text_cv, 22);
        sViewsWithIds.put(R.id.text_blood_sugar, 23);
        sViewsWithIds.put(R.id.image_blood_sugar, 24);
        sViewsWithIds.put(R.id.view_tir, 25);
        sViewsWithIds.put(R.id.view_tar, 26);
        sViewsWithIds.put(R.id.view_tar2, 27);
        sViewsWithIds.put(R.id.view_tbr, 28);
        sViewsWithIds.put(R.id.view_tbr2, 29);
        sViewsWithIds.put(R.id.line_indicator_tar, 30);
        sViewsWithIds.put(R.id.line_indicator_tir, 31);
        sViewsWithIds.put(R.id.line_indicator_tbr, 32);
        sViewsWithIds.put(R.id.text_risk_tar2, 33);
        sViewsWithIds.put(R.id.line_indicator_tar2, 34);
        sViewsWithIds.put(R.id.text_risk_tar, 35);
        sViewsWithIds.put(R.id.text_risk_tir, 36);
        sViewsWithIds.put(R.id.text_risk_tbr, 37);
        sViewsWithIds.put(R.id.text_risk_tbr2, 38);
        sViewsWithIds.put(R.id.line_indicator_tbr2, 39);
        sViewsWithIds.put(R.id.img_assessment, 40);
        sViewsWithIds.put(R.id.text_agp_title, 41);
        sViewsWithIds.put(R.id.image_view2, 42);
        sViewsWithIds.put(R.id.iamge_view3, 43);
        sViewsWithIds.put(R.id.image_view4, 44);
        sViewsWithIds.put(R.id.chart_agp, 45);
        sViewsWithIds.put(R.id.char_layout, 46);
        sViewsWithIds.put(R.id.chart_days, 47);
        sViewsWithIds.put(R.id.img_sel, 48);
        sViewsWithIds.put(R.id.text_sel, 49);
        sViewsWithIds.put(R.id.tb, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Views in slots 1, 10, 3, 4 and 5, like slot 0 above, get listeners or text here but have no
     * public field in the superclass.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Listener instances are created lazily on the first bind with a presenter and then reused;
     * each rebind only swaps the presenter they forward to.
     */
    private com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl mPresenterCalendarClickAndroidViewViewOnClickListener;
    private com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl1 mPresenterExpandClickAndroidViewViewOnClickListener;
    private com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl2 mPresenterSelClickAndroidViewViewOnClickListener;
    private com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl3 mPresenterShowDialogAndroidViewViewOnClickListener;

    /**
     * The array size 52 must exceed every slot index used in sViewsWithIds and in the casts below,
     * whose highest index is 51.
     */
    public FragmentSJJKManyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentSJJKManyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked. The argument
        // order must match the superclass constructor, and a slot holding a view of another type
        // makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.RelativeLayout) bindings[46]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[45]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[47]
            , (android.view.View) bindings[43]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[30]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[34]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[32]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[39]
            , (com.telnolia.hihealthy.tools.BracketView) bindings[31]
            , (android.widget.ScrollView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[26]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[27]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[28]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[29]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[25]
            );
        // Clears the tags of views bound to variables, but sets the strings "102", "100" and "101"
        // on imageTipIcon, mboundView4 and mboundView5, the three views that later share the
        // showDialog listener.
        this.btnSel.setTag(null);
        this.imageTipIcon.setTag("102");
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag("100");
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag("101");
        this.textTar.setTag(null);
        this.textTar2.setTag(null);
        this.textTbr.setTag(null);
        this.textTbr2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is flag 2 of the mapping, and both masks 0x5 and 0x6 in executeBindings include it,
        // so a full invalidation reruns the listener and text sections even if neither variable
        // was ever set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings takes the bits and
            // resets them to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 and 2 are the same ids that setPresenter and setConfig pass to notifyPropertyChanged.
        // A variable of the wrong type throws ClassCastException, and an unknown id changes
        // nothing and returns false.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter) variable);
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
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter Presenter) {
        // The field is written outside the lock, and executeBindings reads it after taking the
        // flags, so the latest presenter is the one bound.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Several sets before the pending pass collapse into one rebind, because the dirty bit
        // just stays set.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs while binding is in
        // progress sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter presenter = mPresenter;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        // Each local keeps its null or zero default unless its section runs, so a null presenter
        // leaves all four listeners null.
        android.view.View.OnClickListener presenterExpandClickAndroidViewViewOnClickListener = null;
        int configGetUnitRatio = 0;
        java.lang.String configGetUnit = null;
        float floatConfigGetUnitRatio139 = 0;
        float floatConfigGetUnitRatio39 = 0;
        android.view.View.OnClickListener presenterShowDialogAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSelClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCalendarClickAndroidViewViewOnClickListener = null;
        java.lang.String stringValueOfConfigGetUnitRatio3 = null;
        java.lang.String stringValueOfConfigGetUnitRatio10 = null;
        java.lang.String stringValueOfRoundConfigGetUnitRatio39 = null;
        java.lang.String stringValueOfRoundConfigGetUnitRatio139 = null;

        if ((dirtyFlags & 0x5L) != 0) {

                    // With a null presenter this block is skipped, and the later
                    // setOnClickListener calls pass null, removing click handling from those six
                    // views.
                    if (presenter != null) {
                        // read presenter::calendarClick
                        presenterCalendarClickAndroidViewViewOnClickListener = (((mPresenterCalendarClickAndroidViewViewOnClickListener == null) ? (mPresenterCalendarClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl()) : mPresenterCalendarClickAndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::expandClick
                        presenterExpandClickAndroidViewViewOnClickListener = (((mPresenterExpandClickAndroidViewViewOnClickListener == null) ? (mPresenterExpandClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl1()) : mPresenterExpandClickAndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::selClick
                        presenterSelClickAndroidViewViewOnClickListener = (((mPresenterSelClickAndroidViewViewOnClickListener == null) ? (mPresenterSelClickAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl2()) : mPresenterSelClickAndroidViewViewOnClickListener).setValue(presenter));
                        // read presenter::showDialog
                        presenterShowDialogAndroidViewViewOnClickListener = (((mPresenterShowDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowDialogAndroidViewViewOnClickListener = new com.telnolia.hihealthy.databinding.FragmentSJJKManyBindingImpl.OnClickListenerImpl3()) : mPresenterShowDialogAndroidViewViewOnClickListener).setValue(presenter));
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                    // A null config leaves configGetUnit null and configGetUnitRatio 0, which
                    // gives "10"-style texts of "0", "0", "0.0" and "0.0".
                    if (config != null) {
                        // read config.unit
                        configGetUnit = config.getUnit();
                        // read config.unitRatio
                        configGetUnitRatio = config.getUnitRatio();
                    }

                // read (config.unitRatio) * (3.9f)
                floatConfigGetUnitRatio39 = (((float) (configGetUnitRatio)) * (3.9f));
                // read (config.unitRatio) * (13.9f)
                floatConfigGetUnitRatio139 = (((float) (configGetUnitRatio)) * (13.9f));
                // read String.valueOf((config.unitRatio) * (3))
                stringValueOfConfigGetUnitRatio3 = java.lang.String.valueOf((configGetUnitRatio) * (3));
                // read String.valueOf((config.unitRatio) * (10))
                stringValueOfConfigGetUnitRatio10 = java.lang.String.valueOf((configGetUnitRatio) * (10));
                // rounded to one decimal place
                stringValueOfRoundConfigGetUnitRatio39 = java.lang.String.valueOf(java.lang.Math.round(floatConfigGetUnitRatio39 * 10.0f) / 10.0f);
                // Multiplying by 10, rounding to a whole number and dividing by 10.0f keeps one
                // decimal digit, so a ratio of 2 gives "7.8" and "27.8", and a ratio of 1 gives
                // "3.9" and "13.9".
                stringValueOfRoundConfigGetUnitRatio139 = java.lang.String.valueOf(java.lang.Math.round(floatConfigGetUnitRatio139 * 10.0f) / 10.0f);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // btnSel forwards to selClick, mboundView1 to calendarClick, and mboundView10 to
            // expandClick. imageTipIcon, mboundView4 and mboundView5 all share the one showDialog
            // listener.
            this.btnSel.setOnClickListener(presenterSelClickAndroidViewViewOnClickListener);
            this.imageTipIcon.setOnClickListener(presenterShowDialogAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterCalendarClickAndroidViewViewOnClickListener);
            this.mboundView10.setOnClickListener(presenterExpandClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterShowDialogAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(presenterShowDialogAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView3 shows the unit string. textTar gets ratio×10, textTar2 gets the rounded
            // 13.9×ratio, textTbr gets the rounded 3.9×ratio, and textTbr2 gets ratio×3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, configGetUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTar, stringValueOfConfigGetUnitRatio10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTar2, stringValueOfRoundConfigGetUnitRatio139);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTbr, stringValueOfRoundConfigGetUnitRatio39);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTbr2, stringValueOfConfigGetUnitRatio3);
        }
    }

    /**
     * Always false, since no observable fields are registered with the superclass and so none can
     * trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter to forward clicks to; the next rebind with a presenter overwrites it.
         */
        private com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value) {
            this.value = value;
            // Returns null for a null presenter so that no listener gets attached, but
            // executeBindings only calls this with a non-null presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null here, because this listener is only attached to a view right
            // after setValue received a non-null presenter.
            this.value.calendarClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to expandClick; it is attached to
     * mboundView10.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.expandClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to selClick; it is attached to btnSel.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to showDialog; one instance serves imageTipIcon, mboundView4 and
     * mboundView5.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyFragment.ManyPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showDialog(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): config
        flag 2 (0x4L): null
    flag mapping end*/
}
