/*
 * Binds the doctor-application screen to a presenter whose four click handlers drive the filters.
 * The province, city and hospital-level cells and the slider each get a listener that forwards to
 * one presenter method. mapBindings fills seventeen slots: the five views that carry bound
 * expressions at 0 to 4 and the twelve id-mapped views at 5 to 16. Setting the presenter marks bit
 * 0x1 and invalidateAll marks bit 0x2. The next executeBindings builds or reuses the cached
 * listeners and attaches them, or detaches all four when the presenter is null.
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
 * Concrete binding for activity_sjjkapplydoctor. The three filter cells open the province, city
 * and hospital-level pickers, and a tap on the dimmed slider closes whichever is open.
 */
public class ActivitySjjkapplydoctorBindingImpl extends ActivitySjjkapplydoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped slots start at 5 because slots 0 to 4 hold the bound views: main, the three
        // filter cells and the slider.
        sViewsWithIds.put(R.id.title_con, 5);
        sViewsWithIds.put(R.id.btn_back, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.edit_search, 8);
        sViewsWithIds.put(R.id.province, 9);
        sViewsWithIds.put(R.id.province_icon, 10);
        sViewsWithIds.put(R.id.city, 11);
        sViewsWithIds.put(R.id.city_icon, 12);
        sViewsWithIds.put(R.id.hospital_level, 13);
        sViewsWithIds.put(R.id.hospital_level_icon, 14);
        sViewsWithIds.put(R.id.tb2, 15);
        // Both RecyclerViews are id-mapped, tb at slot 16 and tb2 at slot 15, and they are passed
        // to the base class in that order, tb first.
        sViewsWithIds.put(R.id.tb, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    // variables
    // values
    // listeners
    private OnClickListenerImpl mPresenterSelectProvinceClickAndroidViewViewOnClickListener;
    /**
     * There is one cached listener per presenter method; each is created on the first rebind with
     * a non-null presenter and reused afterwards with the new presenter swapped in.
     */
    private OnClickListenerImpl1 mPresenterSelectCityClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterSelectHospitalClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterClearClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers

    public ActivitySjjkapplydoctorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen is the five bound views plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkapplydoctorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        // The tags cleared on main, the slider and the three cells are the markers mapping used to
        // place them in slots 0 to 4; setRootTag then stores this binding on the root.
        this.main.setTag(null);
        this.slider.setTag(null);
        // The base class does not expose the three filter cells, so the binding keeps its own
        // references in order to attach their listeners.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-layout bit; together with the presenter bit 0x1 it forms the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // Only the presenter id is accepted; other ids return false, and a value of another type
        // fails the cast with ClassCastException.
        if (BR.presenter == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Marks the presenter bit under the lock, so a rebind in progress, which zeroes the
            // mask under the same lock, cannot drop the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed in one locked step, so a presenter set after this
            // point marks a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterSelectProvinceClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSelectCityClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSelectHospitalClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClearClickAndroidViewViewOnClickListener = null;

        // Both blocks use the same 0x3 mask, so a presenter change and a full invalidation rebuild
        // and reattach all four listeners together, and a zero mask skips both.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all four locals stay null, and the second block then
                // clears each view's listener.
                if (presenter != null) {
                    // read presenter::selectProvinceClick
                    presenterSelectProvinceClickAndroidViewViewOnClickListener = (((mPresenterSelectProvinceClickAndroidViewViewOnClickListener == null) ? (mPresenterSelectProvinceClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterSelectProvinceClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::selectCityClick
                    presenterSelectCityClickAndroidViewViewOnClickListener = (((mPresenterSelectCityClickAndroidViewViewOnClickListener == null) ? (mPresenterSelectCityClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterSelectCityClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::selectHospitalClick
                    presenterSelectHospitalClickAndroidViewViewOnClickListener = (((mPresenterSelectHospitalClickAndroidViewViewOnClickListener == null) ? (mPresenterSelectHospitalClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterSelectHospitalClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clearClick
                    presenterClearClickAndroidViewViewOnClickListener = (((mPresenterClearClickAndroidViewViewOnClickListener == null) ? (mPresenterClearClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterClearClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(presenterSelectProvinceClickAndroidViewViewOnClickListener);
            // For example, a tap on the city cell runs OnClickListenerImpl1.onClick, which calls
            // presenter.selectCityClick with the cell as its argument.
            this.mboundView2.setOnClickListener(presenterSelectCityClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterSelectHospitalClickAndroidViewViewOnClickListener);
            // The slider's listener calls clearClick, so a tap on it reaches the same presenter as
            // the filter cells.
            this.slider.setOnClickListener(presenterClearClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value) {
            this.value = value;
            // A null result makes setOnClickListener(null) detach the handler rather than install
            // a listener that would call a null presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view through unchanged; value is set before this listener is ever
            // attached.
            this.value.selectProvinceClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectCityClick(arg0);
        }
    }
    /**
     * OnClickListenerImpl2 and OnClickListenerImpl3 repeat the same null rule, routing to
     * selectHospitalClick and clearClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.selectHospitalClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.mine.mydoctor.v.SJJKApplyDoctorActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearClick(arg0);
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
