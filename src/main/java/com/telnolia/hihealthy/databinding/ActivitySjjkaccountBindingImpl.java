/*
 * Concrete binding for activity_sjjkaccount that locates its views in an eight-slot array and
 * wires three click handlers to the presenter. Slots 0 to 3 hold views found by their tags, which
 * the constructor then clears, and slots 4 to 7 hold views found through the ids in sViewsWithIds.
 * Construction ends with invalidateAll, and setPresenter raises bit 0x1; both request a rebind.
 * executeBindings takes and clears the dirty bits under the lock, then reuses or creates one
 * listener object per handler, points it at the current presenter and installs it on its button.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivitySjjkaccountBindingImpl extends ActivitySjjkaccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps resource ids to slots 4 to 7; each slot number must match the cast applied to that
        // index in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.text_phone, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.icon_next, 7);
    }
    // views
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final com.telnolia.hihealthy.tools.LWJBaseBtn mboundView2;
    private OnClickListenerImpl1 mPresenterUpdateClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterSwitchClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterLogoffClickAndroidViewViewOnClickListener;

    public ActivitySjjkaccountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total slot count, indices 0 to 7, covering both the tagged views and the
        // id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySjjkaccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that were used to locate these views during mapping, leaving them free
        // for other use.
        this.btnSwitchAccount.setTag(null);
        this.main.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so that a later bind(view) on the same root can return
        // this instance instead of mapping again.
        setRootTag(root);
        // Sets bit 0x2 so that the first binding pass runs even if no presenter is ever set; with
        // a null presenter it installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: replaces every pending bit with 0x2, which
                // still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, whether from invalidateAll or from setPresenter, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than the presenter's, so a caller can tell that this layout
        // has no such variable.
        boolean variableSet = true;
        // 19 is the generated id of the "presenter" variable
        if (19 == variableId) {
            // A value of another type under id 19 fails this cast with ClassCastException.
            setPresenter((com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter Presenter) {
        // The field is written before the dirty bit is raised, so the next binding pass reads the
        // new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the presenter property, then schedules executeBindings to re-wire
        // the listeners.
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
        synchronized(this) {
            // Copying and zeroing inside the lock means a setPresenter that arrives during this
            // pass raises a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterLogoffClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterUpdateClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSwitchClickAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits: a fresh binding given a presenter holds 0x2 | 0x1 = 0x3, and
        // either bit alone still triggers rebinding.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the three locals stay null, so the buttons below get null
                // listeners and their earlier handlers are detached.
                if (presenter != null) {
                    // read (presenter::logoffClick)
                    presenterLogoffClickAndroidViewViewOnClickListener = (((mPresenterLogoffClickAndroidViewViewOnClickListener == null) ? (mPresenterLogoffClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterLogoffClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read (presenter::updateClick)
                    presenterUpdateClickAndroidViewViewOnClickListener = (((mPresenterUpdateClickAndroidViewViewOnClickListener == null) ? (mPresenterUpdateClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterUpdateClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read (presenter::switchClick)
                    presenterSwitchClickAndroidViewViewOnClickListener = (((mPresenterSwitchClickAndroidViewViewOnClickListener == null) ? (mPresenterSwitchClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterSwitchClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Reuses the same mask, so the listeners are set in every pass that built them, including
        // the pass that makes them null.
        if ((dirtyFlags & 0x3L) != 0) {

            // switchClick goes to btnSwitchAccount, updateClick to the button in slot 1 and
            // logoffClick to the button in slot 2.
            this.btnSwitchAccount.setOnClickListener(presenterSwitchClickAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(presenterUpdateClickAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterLogoffClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter value;
        /**
         * Returns this object for a non-null presenter and null otherwise, so the call site gets a
         * null listener instead of one holding no presenter; the same instance is reused across
         * passes.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on setValue's null result to keep this listener off the views whenever value
            // would be null.
            this.value.logoffClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to updateClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards clicks to switchClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.mine.v.SJJKAccountActivity.Presenter value) {
            this.value = value; 
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.switchClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
