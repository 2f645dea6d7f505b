/*
 * Finds the feedback screen's views once and then keeps three click listeners pointed at the
 * current Presenter. setPresenter and invalidateAll only set dirty bits and call requestRebind.
 * The real work happens in executeBindings, which reads and clears those bits under the object's
 * lock. If either bit was set, it attaches or detaches the cancel, upload and submit handlers. The
 * three listener objects are cached and reused, so a new presenter changes the target inside the
 * same objects instead of allocating new ones.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkfeedbackBindingImpl extends ActivitySjjkfeedbackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 3 hold the
        // views tagged for expressions, so the views with ids start at 4, which gives 14 slots in
        // total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.feedback_con, 6);
        sViewsWithIds.put(R.id.input, 7);
        sViewsWithIds.put(R.id.count, 8);
        sViewsWithIds.put(R.id.upload_con, 9);
        sViewsWithIds.put(R.id.upload, 10);
        sViewsWithIds.put(R.id.phone_con, 11);
        sViewsWithIds.put(R.id.edit_phone, 12);
        sViewsWithIds.put(R.id.edit_email, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private OnClickListenerImpl mPresenterCancelClickAndroidViewViewOnClickListener;
    /**
     * These listeners are created lazily on the first pass that has a presenter and kept for later
     * passes.
     */
    private OnClickListenerImpl1 mPresenterUploadImageAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterSubmitClickAndroidViewViewOnClickListener;

    public ActivitySjjkfeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must match the size of the slot table: four tagged views plus the ten ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkfeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow sViewsWithIds. For example, btn_back was put at 5, so bindings[5]
        // becomes btnBack. uploadPictureCon comes from tagged slot 2 because it receives a
        // listener. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[13]
            , (com.telnolia.hihealthy.tools.ZpPhoneEditText) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The tags marked these views for lookup in mapBindings, and they are cleared once the
        // references are kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.uploadPictureCon.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first binding pass runs even before any presenter is set. With no
        // presenter, that pass leaves the three views without listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any other pending bit is dropped. 0x2 on its
                // own still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed. executeBindings clears all of them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 19, so a caller that sets variables generically
        // learns this layout has no such variable. For id 19, an object that is not a Presenter
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        // 19: id of the "presenter" variable
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing keeps a pending 0x2 bit, so a presenter set before the first pass still gets a
            // full pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the @Bindable presenter property. The rebind request then
        // schedules executeBindings instead of running it at once.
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
        // Copying and clearing the bits under the lock means a setPresenter call that arrives
        // during this pass sets a fresh bit. That triggers another pass, so the change is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so all three listeners see the same presenter even if the field
        // changes mid-pass.
        com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterCancelClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUploadImageAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSubmitClickAndroidViewViewOnClickListener = null;

        // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is 1, so the listeners
        // are bound to p. After invalidateAll the flags are 0x2, and the test passes as well.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the three locals stay null, so the setOnClickListener
                // calls below remove the handlers instead of keeping the old ones.
                if (presenter != null) {
                    // read presenter.cancelClick
                    if (mPresenterCancelClickAndroidViewViewOnClickListener == null) {
                        mPresenterCancelClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue points the cached listener at the presenter and returns it. For a
                    // null presenter it returns null.
                    presenterCancelClickAndroidViewViewOnClickListener = mPresenterCancelClickAndroidViewViewOnClickListener.setValue(presenter);

                    // read presenter.uploadImage
                    if (mPresenterUploadImageAndroidViewViewOnClickListener == null) {
                        mPresenterUploadImageAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterUploadImageAndroidViewViewOnClickListener = mPresenterUploadImageAndroidViewViewOnClickListener.setValue(presenter);

                    // read presenter.submitClick
                    if (mPresenterSubmitClickAndroidViewViewOnClickListener == null) {
                        mPresenterSubmitClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    presenterSubmitClickAndroidViewViewOnClickListener = mPresenterSubmitClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // mboundView1 gets cancelClick, mboundView3 gets submitClick, and uploadPictureCon
            // gets uploadImage.
            this.mboundView1.setOnClickListener(presenterCancelClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterSubmitClickAndroidViewViewOnClickListener);
            this.uploadPictureCon.setOnClickListener(presenterUploadImageAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter value;

        /**
         * Returning null for a null presenter lets the caller clear the view's listener in one
         * step. The object itself still stores the null value.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls through whichever presenter was last passed to setValue, so after the
            // presenter is swapped, clicks go to the new one.
            this.value.cancelClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter value;

        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The same cached object serves every rebind, so a click always reaches the presenter
            // from the most recent pass.
            this.value.uploadImage(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter value;

        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitClick(arg0); 
        }
    }
    // dirty flag: 0x1L presenter changed, 0x2L full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
