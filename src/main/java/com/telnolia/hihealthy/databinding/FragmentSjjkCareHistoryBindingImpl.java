/*
 * Binds the history layout's views to a presenter and a config. A static table assigns view ids to
 * fixed slots of a 17-element array that mapBindings fills. The constructor pulls the views out of
 * those slots, clears their tags and calls invalidateAll. Each setter records a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * reapplies only what they cover: the presenter bit rewires three click listeners, the config bit
 * rewrites one unit text, and the all bit redoes both.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class FragmentSjjkCareHistoryBindingImpl extends FragmentSjjkCareHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views reached by id are listed here, in slots 5 to 16. Slots 0 to 4 hold the root
        // and the four views that carry bindings, which mapBindings finds by their tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_date, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.text_tip, 7);
        sViewsWithIds.put(R.id.text_selGlu, 8);
        sViewsWithIds.put(R.id.text_selTime, 9);
        sViewsWithIds.put(R.id.chart, 10);
        sViewsWithIds.put(R.id.text_ratio_tir, 11);
        sViewsWithIds.put(R.id.text_symbol, 12);
        sViewsWithIds.put(R.id.text_duration_tir, 13);
        sViewsWithIds.put(R.id.text_duration_tar, 14);
        sViewsWithIds.put(R.id.text_duration_tbr, 15);
        sViewsWithIds.put(R.id.layout_overlay, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    private OnClickListenerImpl mPresenterExpandClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterRightDateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterLeftDateClickAndroidViewViewOnClickListener;

    public FragmentSjjkCareHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count, one past the highest index, 16, used in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the table and the layout tags, or the wrong view lands in a field
     * or the cast fails.
     */
    private FragmentSjjkCareHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ScrollView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that were used to locate these views, now that fields hold them.
        this.btnNextday.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Marks the root as owned by this binding; invalidateAll then forces a first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 2 (0x4) falls inside both the presenter mask 0x5
                // and the config mask 0x6, so the next executeBindings reapplies everything and
                // any earlier bits are redundant.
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

    /**
     * Id 19 routes to setPresenter and id 2 to setConfig, the same ids the setters pass to
     * notifyPropertyChanged. Any other id returns false, so the caller knows the variable is not
     * part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter) variable);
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
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0 selects only the listener block in executeBindings; the unit text is left
            // alone.
            mDirtyFlags |= 0x1L;
        }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, since the constructor passes 0 as the local field
        // count, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the same lock the setters use. A setter running during
        // binding sets its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configUnit = null;
        com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter presenter = mPresenter;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        OnClickListenerImpl presenterExpandClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterRightDateClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 presenterLeftDateClickAndroidViewViewOnClickListener = null;

        // 0x5 means presenter or invalidate-all. For example, after setConfig alone dirtyFlags is
        // 0x2: 0x2 & 0x5 is 0, so this block is skipped, while 0x2 & 0x6 is 2, so the unit text is
        // refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each listener object is created once and cached in its field, and setValue
                // points it at the current presenter. With a null presenter the three locals stay
                // null, so the views below lose their click listeners.
                if (presenter != null) {
                    // read presenter::expandClick
                    presenterExpandClickAndroidViewViewOnClickListener = (((mPresenterExpandClickAndroidViewViewOnClickListener == null) ? (mPresenterExpandClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterExpandClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::rightDateClick
                    presenterRightDateClickAndroidViewViewOnClickListener = (((mPresenterRightDateClickAndroidViewViewOnClickListener == null) ? (mPresenterRightDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterRightDateClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::leftDateClick
                    presenterLeftDateClickAndroidViewViewOnClickListener = (((mPresenterLeftDateClickAndroidViewViewOnClickListener == null) ? (mPresenterLeftDateClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterLeftDateClickAndroidViewViewOnClickListener).setValue(presenter));
                }


        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null config leaves configUnit null, which is still written to the text view
                // below.
                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The next-day button calls rightDateClick, mboundView1 calls leftDateClick and
            // mboundView4 calls expandClick.
            this.btnNextday.setOnClickListener(presenterRightDateClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterLeftDateClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(presenterExpandClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, configUnit);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter value) {
            this.value = value;
            // This class only calls setValue with a non-null presenter, so it returns this; the
            // null branch keeps a stub with no target from being installed as a listener.
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.expandClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rightDateClick(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.care.history.v.SJJKCareHistoryFragment.HistoryPresenter value) {
            this.value = value;
            return value == null ? null: this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.leftDateClick(arg0); 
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
