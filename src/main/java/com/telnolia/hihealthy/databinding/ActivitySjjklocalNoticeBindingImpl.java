/*
 * Concrete binding for the local-notice screen: it finds the layout's views, tags the three
 * LWJBaseBtn buttons, and on each binding pass points all three at one click listener that
 * forwards to the presenter's titleClick. setPresenter and invalidateAll only set dirty bits and
 * request a rebind. executeBindings applies the change after copying and clearing those bits under
 * the object's lock. The listener object is created once and reused, with its presenter replaced
 * on each pass.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjklocalNoticeBindingImpl extends ActivitySjjklocalNoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 (main, btnTbr2, btnTbr, btnTar) are not in this id table; the nav include
        // sits in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav, 4);
        sViewsWithIds.put(R.id.layout_title, 5);
        sViewsWithIds.put(R.id.view_tip_tbr2, 6);
        sViewsWithIds.put(R.id.view_tip_tbr, 7);
        sViewsWithIds.put(R.id.view_tip_tar, 8);
        sViewsWithIds.put(R.id.slider, 9);
        sViewsWithIds.put(R.id.empty_image, 10);
        sViewsWithIds.put(R.id.empty_title, 11);
        sViewsWithIds.put(R.id.tb, 12);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterTitleClickAndroidViewViewOnClickListener;

    public ActivitySjjklocalNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySjjklocalNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 holds the root view of the include, which is wrapped with LayoutNavBinding.bind;
        // if that slot is empty, nav is passed as null.
        super(bindingComponent, root, 0
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[3]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[2]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[4] != null ? LayoutNavBinding.bind((android.view.View) bindings[4]) : null
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[8]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[7]
            , (com.telnolia.hihealthy.tools.LWJBaseView) bindings[6]
            );
        // Each button gets its own tag string: "3" for btnTar, "2" for btnTbr and "1" for btnTbr2.
        // All three share one listener, so the View handed to titleClick is what tells them apart,
        // and its tag is one of these strings.
        this.btnTar.setTag("3");
        this.btnTbr.setTag("2");
        this.btnTbr2.setTag("1");
        // main, in slot 0, has its tag reset to null.
        this.main.setTag(null);
        setRootTag(root);
        // Runs a first binding pass so the buttons get their listener state even before any
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit; replacing the pending bits loses nothing
                // because 0x2 alone passes the 0x3 test in executeBindings.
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
        // Only variable id 19 is handled; any other id returns false and changes nothing.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Example: pending 0x0 becomes 0x1, and 0x1 & 0x3 is nonzero, so the next pass sets
            // the listener on all three buttons again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock that setPresenter also takes, so a presenter set
            // during a pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity.Presenter presenter = mPresenter;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the listener stays null, and all three buttons have their
                // click listener removed below.
                if (presenter != null) {
                    // read Presenter::titleClick
                    androidViewViewOnClickListener = (((mPresenterTitleClickAndroidViewViewOnClickListener == null) ? (mPresenterTitleClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterTitleClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three buttons receive the same listener instance, or all receive null together.
            this.btnTar.setOnClickListener(androidViewViewOnClickListener);
            this.btnTbr.setOnClickListener(androidViewViewOnClickListener);
            this.btnTbr2.setOnClickListener(androidViewViewOnClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.v.SJJKLocalNoticeActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter so no listener is attached; otherwise returns this
            // same instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked button is passed through unchanged, so titleClick receives the view with
            // the tag set in the constructor.
            this.value.titleClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
