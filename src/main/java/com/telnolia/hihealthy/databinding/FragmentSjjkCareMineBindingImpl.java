/*
 * Wires seven clickable views of one layout to a MinePresenter. The constructor finds the views
 * through mapBindings and marks the binding dirty, setPresenter stores the presenter and sets a
 * dirty bit, and executeBindings later turns those bits into click listeners. Each listener is a
 * small reusable object that holds the current presenter and passes the clicked view to one
 * presenter method. mDirtyFlags is the shared state and is guarded by synchronizing on this:
 * setters and invalidateAll set bits, hasPendingBindings tests them, and executeBindings takes and
 * clears them in one step before wiring.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSjjkCareMineBindingImpl extends FragmentSjjkCareMineBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array, slots 8
     * to 13; the lower slots hold the root and the views read below by index.
     */
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.telnolia.hihealthy.R.id.text_name, 8);
        sViewsWithIds.put(com.telnolia.hihealthy.R.id.text_info, 9);
        sViewsWithIds.put(com.telnolia.hihealthy.R.id.image_doctor, 10);
        sViewsWithIds.put(com.telnolia.hihealthy.R.id.text_message_size, 11);
        sViewsWithIds.put(com.telnolia.hihealthy.R.id.image_mine_family, 12);
        sViewsWithIds.put(com.telnolia.hihealthy.R.id.red_dot, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * mboundView1 comes from bindings[2], not bindings[1], and mboundView6 comes from bindings[7],
     * so the number suffixes do not track the array slot; check the constructor before changing an
     * index.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    @NonNull
    private final com.telnolia.hihealthy.tools.LWJBaseBtn mboundView6;
    // listeners
    private FragmentSjjkCareMineBindingImpl.OnClickListenerImpl mAssistantClickListener;
    /**
     * These listener fields start null and are created on the first executeBindings pass that has
     * a non-null presenter, then kept and re-pointed on later passes, so rebinding does not
     * allocate again.
     */
    private FragmentSjjkCareMineBindingImpl.OnClickListenerImpl1 mModeClickListener;
    private FragmentSjjkCareMineBindingImpl.OnClickListenerImpl2 mHeadClickListener;
    private FragmentSjjkCareMineBindingImpl.OnClickListenerImpl3 mScanClickListener;
    private FragmentSjjkCareMineBindingImpl.OnClickListenerImpl4 mFamilyClickListener;
    private FragmentSjjkCareMineBindingImpl.OnClickListenerImpl5 mLogoutClickListener;
    private FragmentSjjkCareMineBindingImpl.OnClickListenerImpl6 mUserClickListener;

    /**
     * mapBindings walks root and fills an array of 14 slots, indices 0 to 13, where 13 is the
     * highest slot named in sViewsWithIds; the private constructor then reads views out of that
     * array.
     */
    public FragmentSjjkCareMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSjjkCareMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes nine views to the base class; btnScan, iconHead and layoutMode, used below, are
        // base-class fields set by this call. The local field count of 0 means no observable
        // fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.android.liuzhuang.rcimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        // mapBindings found these views through their tags; clearing the tags here leaves them
        // free for other code.
        this.btnScan.setTag(null);
        this.iconHead.setTag(null);
        this.layoutMode.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.telnolia.hihealthy.tools.LWJBaseBtn) bindings[7];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so that a later lookup by that view finds the same
        // binding.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the listeners are wired at least once, to null,
        // even if no presenter is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs and replaces the initial all-ones value; only bits 0x1
                // and 0x2 matter, and both fall inside the 0x3 mask checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first executeBindings pass, because the field starts as all
            // ones and the constructor leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted, the same id that setPresenter announces through
        // notifyPropertyChanged; any other id returns false and changes nothing. A non-null value
        // that is not a MinePresenter fails the cast with a ClassCastException.
        if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null presenter is allowed; on the next pass it removes all seven click listeners.
     */
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing in 0x1 keeps a pending 0x2 from invalidateAll instead of erasing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // requestRebind schedules executeBindings rather than running it now, so several setter
        // calls made before the pass collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a setPresenter call that arrives during
        // the pass sets fresh bits and triggers another pass instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read into a local once, so all seven listeners in this pass point at
        // the same presenter even if mPresenter changes meanwhile.
        com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter presenter = mPresenter;
        FragmentSjjkCareMineBindingImpl.OnClickListenerImpl presenterAssistantClick = null;
        FragmentSjjkCareMineBindingImpl.OnClickListenerImpl1 presenterModeClick = null;
        FragmentSjjkCareMineBindingImpl.OnClickListenerImpl2 presenterHeadClick = null;
        FragmentSjjkCareMineBindingImpl.OnClickListenerImpl3 presenterScanClick = null;
        FragmentSjjkCareMineBindingImpl.OnClickListenerImpl4 presenterFamilyClick = null;
        FragmentSjjkCareMineBindingImpl.OnClickListenerImpl5 presenterLogoutClick = null;
        FragmentSjjkCareMineBindingImpl.OnClickListenerImpl6 presenterUserClick = null;

        // Either bit rebuilds every listener. After the constructor the flags are 0x2, and 0x2 &
        // 0x3 = 2, so this block runs; after only setPresenter they are 0x1, and 0x1 & 0x3 = 1, so
        // it runs as well.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the seven locals stay null, and the block below calls
                // setOnClickListener(null) on each view, which removes any earlier listener.
                if (presenter != null) {
                    // read presenter::assistantClick
                    if (mAssistantClickListener == null) {
                        mAssistantClickListener = new OnClickListenerImpl();
                    }
                    // setValue re-points the reused listener at this presenter and returns the
                    // listener itself, because the presenter is known to be non-null here.
                    presenterAssistantClick = mAssistantClickListener.setValue(presenter);
                    // read presenter::modeClick
                    if (mModeClickListener == null) {
                        mModeClickListener = new OnClickListenerImpl1();
                    }
                    presenterModeClick = mModeClickListener.setValue(presenter);
                    // read presenter::headClick
                    if (mHeadClickListener == null) {
                        mHeadClickListener = new OnClickListenerImpl2();
                    }
                    presenterHeadClick = mHeadClickListener.setValue(presenter);
                    // read presenter::scanClick
                    if (mScanClickListener == null) {
                        mScanClickListener = new OnClickListenerImpl3();
                    }
                    presenterScanClick = mScanClickListener.setValue(presenter);
                    // read presenter::familyClick
                    if (mFamilyClickListener == null) {
                        mFamilyClickListener = new OnClickListenerImpl4();
                    }
                    presenterFamilyClick = mFamilyClickListener.setValue(presenter);
                    // read presenter::logoutClick
                    if (mLogoutClickListener == null) {
                        mLogoutClickListener = new OnClickListenerImpl5();
                    }
                    presenterLogoutClick = mLogoutClickListener.setValue(presenter);
                    // read presenter::userClick
                    if (mUserClickListener == null) {
                        mUserClickListener = new OnClickListenerImpl6();
                    }
                    presenterUserClick = mUserClickListener.setValue(presenter);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // View-to-method pairs: btnScan to scanClick, iconHead to headClick, layoutMode to
            // modeClick, mboundView1 to userClick, mboundView4 to assistantClick, mboundView5 to
            // familyClick, mboundView6 to logoutClick.
            this.btnScan.setOnClickListener(presenterScanClick);
            this.iconHead.setOnClickListener(presenterHeadClick);
            this.layoutMode.setOnClickListener(presenterModeClick);
            this.mboundView1.setOnClickListener(presenterUserClick);
            this.mboundView4.setOnClickListener(presenterAssistantClick);
            this.mboundView5.setOnClickListener(presenterFamilyClick);
            this.mboundView6.setOnClickListener(presenterLogoutClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to; it is replaced on each rebind rather than
         * fixed at construction.
         */
        private com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * and clear the listener.
         */
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged, so the presenter method can tell which
            // view fired.
            value.assistantClick(arg0);
        }
    }
    /**
     * Has the same shape as OnClickListenerImpl and differs only in calling modeClick; each of the
     * seven classes serves exactly one view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.modeClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires for iconHead, the view that executeBindings paired with this listener.
            value.headClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.scanClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires for mboundView5, which sits in slot 5 of the bindings array.
            value.familyClick(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires for mboundView6, which comes from slot 7 of the bindings array and not from
            // slot 6.
            value.logoutClick(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value;
        public OnClickListenerImpl6 setValue(com.telnolia.hihealthy.sjjk.care.mine.v.SJJKCareMineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Fires for mboundView1, the LinearLayout taken from slot 2.
            value.userClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
