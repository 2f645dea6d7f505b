/*
 * Holds the views of one screen layout and wires two of them to a ManyExpandPresenter.
 * setPresenter or setVariable stores the presenter and raises a dirty bit, requestRebind schedules
 * executeBindings, and that pass reads and clears the bits under the object lock, then attaches or
 * removes the click listeners. The back image button calls finishClick and btnSel calls selClick,
 * each through a reused listener object that forwards to the current presenter. mDirtyFlags is the
 * state shared between the setters and the binding pass: bit 0x1 marks a presenter change and bit
 * 0x2 marks a full invalidation.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjkmanyExpandBindingImpl extends ActivitySjjkmanyExpandBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id are stored at these slots (3 to 6) of the bindings array; slots 0
        // to 2 (root, btnSel and the back button) have no entry here and are filled by mapBindings
        // another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart, 3);
        sViewsWithIds.put(R.id.tb, 4);
        sViewsWithIds.put(R.id.img_sel, 5);
        sViewsWithIds.put(R.id.text_all, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mPresenterFinishClickAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mPresenterSelClickAndroidViewViewOnClickListener;

    public ActivitySjjkmanyExpandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the length of the bindings array, slots 0 through 6, matching the highest index 6
        // used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type its field expects, so the slot numbers here must agree with
     * sViewsWithIds; the 0 passed on means no observable fields are tracked.
     */
    private ActivitySjjkmanyExpandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed to locate these views, so they are cleared once the views are
        // held in fields.
        this.btnSel.setTag(null);
        this.main.setTag(null);
        // The image button at slot 1 has no public field in the parent class, so it is kept here
        // as mboundView1.
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so both buttons get their listeners, or null ones, even if
        // no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: it replaces any earlier bits, including the
                // all-ones starting value, with 0x2, which still falls inside the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the variable id this binding uses for the presenter; for any other id the value is
        // ignored and false is returned.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity.ManyExpandPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity.ManyExpandPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The OR keeps a pending invalidate bit. After construction the flags are 0x2, so
            // setting a presenter before the pass runs gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setPresenter call that lands during this pass
        // sets fresh bits and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity.ManyExpandPresenter presenter = mPresenter;
        OnClickListenerImpl presenterFinishClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterSelClickAndroidViewViewOnClickListener = null;

        // Either bit triggers a fresh read of the presenter. For example, 0x2 & 0x3 = 0x2, which
        // is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter both listeners stay null, so the setOnClickListener calls
                // below remove the click handlers.
                if (presenter != null) {
                    // read presenter.finishClick(view)
                    presenterFinishClickAndroidViewViewOnClickListener = (((mPresenterFinishClickAndroidViewViewOnClickListener == null) ? (mPresenterFinishClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterFinishClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter.selClick(view)
                    presenterSelClickAndroidViewViewOnClickListener = (((mPresenterSelClickAndroidViewViewOnClickListener == null) ? (mPresenterSelClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterSelClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSel.setOnClickListener(presenterSelClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterFinishClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the presenter the click is forwarded to; it is overwritten on each pass, so one
         * listener object serves the button for its whole life.
         */
        private com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity.ManyExpandPresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity.ManyExpandPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller hand the result straight to
            // setOnClickListener to clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter stored by the last setValue.
            this.value.finishClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity.ManyExpandPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.many.v.SJJKManyExpandActivity.ManyExpandPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Follows the same pattern as OnClickListenerImpl but forwards to selClick; btnSel
            // receives this listener.
            this.value.selClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
