/*
 * Connects the sport-add layout to an SJJKSportAddActivity.SJJKSportPresenter. The constructor
 * maps the layout's views into an 11-slot array, hands them to the parent class and marks the
 * binding dirty, and setPresenter stores a presenter and sets another dirty bit. executeBindings
 * later copies and clears those bits under the object's lock. When either bit is set, it wraps the
 * current presenter in three cached click listeners for the start-date, end-date and type buttons.
 * Nothing observable is watched, so presenter changes and invalidateAll are what lead to a rebind.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjksportAddBindingImpl extends ActivitySjjksportAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 4 to 10. Slots 0 to 3 are left for the views mapBindings
        // finds by binding tag (the root layout and three buttons), which is why 11 slots are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav, 4);
        sViewsWithIds.put(R.id.text_date_start, 5);
        sViewsWithIds.put(R.id.text_date_end, 6);
        sViewsWithIds.put(R.id.text_sport, 7);
        sViewsWithIds.put(R.id.text_type, 8);
        sViewsWithIds.put(R.id.input_edit, 9);
        sViewsWithIds.put(R.id.image_next, 10);
    }
    // variables
    private OnClickListenerImpl mPresenterDateStartClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on the first bind with a non-null presenter and reused
     * afterwards, so later binds only swap the presenter they forward to.
     */
    private OnClickListenerImpl1 mPresenterDateEndClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterTitleClickAndroidViewViewOnClickListener;

    public ActivitySjjksportAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivitySjjksportAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Slot 4, the view with
        // id nav, is wrapped with LayoutNavBinding.bind, or passed as null if it was not found.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , bindings[4] != null ? com.telnolia.hihealthy.databinding.LayoutNavBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // These tags only served to locate the views during mapBindings, so they are cleared once
        // each view is held in a field.
        this.btnDateEnd.setTag(null);
        this.btnDateStart.setTag(null);
        this.btnType.setTag(null);
        this.main.setTag(null);
        // initialize root
        setRootTag(root);
        // Runs after the fields are assigned because the rebind it requests reads them; with no
        // presenter yet, the first pass attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 19 is recognised. Any other id returns false so the caller knows the
        // variable is not part of this layout, and a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 19 is the presenter variable id
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter dirty; notifyPropertyChanged(19) then informs
            // property-change callbacks registered on this binding before a rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is ever registered, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setPresenter call that lands while this
        // method runs leaves its bit set for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterDateEndClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterDateStartClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterTitleClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are rebuilt; after invalidateAll the flags are 0x2 and the same path runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter the three locals stay null, so the buttons below lose
                // their listeners instead of getting ones that would call into a null presenter.
                if (presenter != null) {
                    // read presenter::dateStartClick
                    presenterDateStartClickAndroidViewViewOnClickListener = (((mPresenterDateStartClickAndroidViewViewOnClickListener == null) ? (mPresenterDateStartClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterDateStartClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::dateEndClick
                    presenterDateEndClickAndroidViewViewOnClickListener = (((mPresenterDateEndClickAndroidViewViewOnClickListener == null) ? (mPresenterDateEndClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterDateEndClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::titleClick
                    presenterTitleClickAndroidViewViewOnClickListener = (((mPresenterTitleClickAndroidViewViewOnClickListener == null) ? (mPresenterTitleClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterTitleClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Null listeners are set too, which detaches whatever listener an earlier bind
            // attached.
            this.btnDateEnd.setOnClickListener(presenterDateEndClickAndroidViewViewOnClickListener);
            this.btnDateStart.setOnClickListener(presenterDateStartClickAndroidViewViewOnClickListener);
            this.btnType.setOnClickListener(presenterTitleClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter value;
        /**
         * Returns null for a null presenter, so no listener forwards to an absent presenter; the
         * object still holds the reference it was given until the next setValue.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dateStartClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.dateEndClick(arg0); 
        }
    }
    /**
     * Bound to btnType, so the type button calls the presenter's titleClick; OnClickListenerImpl1
     * follows the same pattern for btnDateEnd and dateEndClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddActivity.SJJKSportPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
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
