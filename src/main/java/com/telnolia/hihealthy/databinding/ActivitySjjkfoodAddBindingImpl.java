/*
 * Binds the food-add screen layout to a FoodAddPrensenter and routes the screen's clicks to that
 * presenter. The constructor maps thirty view slots into the superclass fields. It also tags four
 * image views and four upload containers with "1" to "4". Calling setPresenter directly or through
 * setVariable(19, ...) sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock. If either bit was set, it reuses four
 * listener objects that forward clicks to cancelClick, reduceClick, uploadImage and addClick on
 * the current presenter.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkfoodAddBindingImpl extends ActivitySjjkfoodAddBinding {

    /**
     * Without an include map, the nav include at slot 11 is bound separately in the constructor
     * through LayoutNavBinding.bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array for slots 11 to 29; these views get no
        // listeners or tags here. Slots 0 to 10 are not listed and hold the views this class tags
        // or wires.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav, 11);
        sViewsWithIds.put(R.id.text_date, 12);
        sViewsWithIds.put(R.id.btn_date, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.text_duration, 15);
        sViewsWithIds.put(R.id.btn_slot, 16);
        sViewsWithIds.put(R.id.layout_photo, 17);
        sViewsWithIds.put(R.id.text_clock, 18);
        sViewsWithIds.put(R.id.upload_con1, 19);
        sViewsWithIds.put(R.id.upload1, 20);
        sViewsWithIds.put(R.id.upload_con2, 21);
        sViewsWithIds.put(R.id.upload2, 22);
        sViewsWithIds.put(R.id.upload_con3, 23);
        sViewsWithIds.put(R.id.upload3, 24);
        sViewsWithIds.put(R.id.upload_con4, 25);
        sViewsWithIds.put(R.id.upload4, 26);
        sViewsWithIds.put(R.id.tb, 27);
        sViewsWithIds.put(R.id.icon_reduce, 28);
        sViewsWithIds.put(R.id.text_reduce, 29);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Slots 5 to 8 hold four image views that only this class holds; all four share the cancel
     * listener and are told apart by their tags.
     */
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Each listener object is created on the first bind that has a presenter and is then reused,
     * with only its presenter reference replaced.
     */
    private OnClickListenerImpl mPresenterCancelClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterReduceClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterUploadImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterAddClickAndroidViewViewOnClickListener;
    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true even before the constructor's
     * invalidateAll narrows it to 0x2. Bit 0x1 means the presenter changed, and bit 0x2 means a
     * full rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySjjkfoodAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 30 slots, indexes 0 to 29, to match the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkfoodAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false. The argument order must match the superclass
        // constructor exactly, and nav stays null when slot 11 is empty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (bindings[11] != null) ? com.telnolia.hihealthy.databinding.LayoutNavBinding.bind((android.view.View) bindings[11]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // The tags these views carried from the layout are cleared once they are mapped.
        this.btnAdd.setTag(null);
        this.btnReduce.setTag(null);
        this.main.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        // Each of the four slots gets a tag so a shared handler can tell them apart from the
        // clicked view. For example, tapping the image at slot 7 passes a view tagged "3" to
        // cancelClick.
        this.mboundView5.setTag("1");
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag("2");
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag("3");
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag("4");
        // The same "1" to "4" numbering is used here, so tapping uploadPictureCon2 passes a view
        // tagged "2" to uploadImage.
        this.uploadPictureCon1.setTag("1");
        this.uploadPictureCon2.setTag("2");
        this.uploadPictureCon3.setTag("3");
        this.uploadPictureCon4.setTag("4");
        // Associates the root view with this binding instance.
        setRootTag(root);
        // Schedules the first executeBindings, so listeners are attached once a presenter is
        // present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x1 is dropped; the 0x3 mask in executeBindings
                // still takes the rebind path.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 is the presenter, the same id passed to notifyPropertyChanged in setPresenter. Any
        // other id is ignored and reported as false. A non-presenter object under id 19 fails the
        // cast with ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter Presenter) {
        // The field is stored before the flag is raised so the next executeBindings reads the new
        // value.
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORs the bit so an already pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // Only schedules the rebind; the listeners change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically. A setPresenter call during binding sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter presenter = mPresenter;
        OnClickListenerImpl3 presenterAddClick = null;
        OnClickListenerImpl1 presenterReduceClick = null;
        OnClickListenerImpl presenterCancelClick = null;
        OnClickListenerImpl2 presenterUploadImage = null;

        // Runs on either bit. With a null presenter all four locals stay null, so the block below
        // removes every click handler. For example, setPresenter(null) sets 0x1 and leaves all ten
        // views without listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (presenter != null) {
                // listener objects are created once and reused with the current presenter
                if (mPresenterCancelClickAndroidViewViewOnClickListener == null) {
                    mPresenterCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the listener itself for a non-null presenter, so the local is
                // non-null here.
                presenterCancelClick = mPresenterCancelClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterReduceClickAndroidViewViewOnClickListener == null) {
                    mPresenterReduceClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                presenterReduceClick = mPresenterReduceClickAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterUploadImageAndroidViewViewOnClickListener == null) {
                    mPresenterUploadImageAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                presenterUploadImage = mPresenterUploadImageAndroidViewViewOnClickListener.setValue(presenter);
                if (mPresenterAddClickAndroidViewViewOnClickListener == null) {
                    mPresenterAddClickAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                presenterAddClick = mPresenterAddClickAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        // All ten assignments happen together. Button add/reduce, the four image views and the
        // four upload containers always switch listeners as one set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(presenterAddClick);
            this.btnReduce.setOnClickListener(presenterReduceClick);
            this.mboundView5.setOnClickListener(presenterCancelClick);
            this.mboundView6.setOnClickListener(presenterCancelClick);
            this.mboundView7.setOnClickListener(presenterCancelClick);
            this.mboundView8.setOnClickListener(presenterCancelClick);
            this.uploadPictureCon1.setOnClickListener(presenterUploadImage);
            this.uploadPictureCon2.setOnClickListener(presenterUploadImage);
            this.uploadPictureCon3.setOnClickListener(presenterUploadImage);
            this.uploadPictureCon4.setOnClickListener(presenterUploadImage);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value;
        /**
         * Returns null for a null presenter so the caller attaches no listener instead of one that
         * would dereference null.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tapped view, with its "1" to "4" tag, to cancelClick. It is attached only
         * after setValue received a non-null presenter.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.cancelClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to reduceClick; it is attached only to
     * btnReduce.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.reduceClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to uploadImage; it is shared by the four upload containers.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.uploadImage(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to addClick; it is attached only to btnAdd.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.event.food.v.SJJKFoodAddActivity.FoodAddPrensenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addClick(arg0); 
        }
    }
}
