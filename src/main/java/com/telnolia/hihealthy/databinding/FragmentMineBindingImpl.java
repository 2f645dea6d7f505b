/*
 * Binds a user model and a presenter to the fragment_mine views. setUser and setPresenter each
 * store their value and set their own dirty bit; executeBindings later reads and clears the bits.
 * A user change rewrites the name and sensor texts. A presenter change reinstalls the avatar's
 * click listener, which forwards to controlClick. invalidateAll triggers both updates.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;

public class FragmentMineBindingImpl extends FragmentMineBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 4 to 7 of the 8-slot bindings array come from these ids. Slots 0 to 3 hold the
        // root, the avatar and the name and sensor texts, which are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_contact, 4);
        sViewsWithIds.put(R.id.layout_device, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.list, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterControlClickAndroidViewViewOnClickListener;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.ListView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The four bound views have their tags set to null. setRootTag then links this binding to
        // root, and invalidateAll queues the first pass.
        this.iconHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textName.setTag(null);
        this.textSensor.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. Both masks in executeBindings include this bit, so one call
                // refreshes the texts and the listener together.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is taken as the user and id 19 as the presenter. Any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (27 == variableId) {
            setUser((com.telnolia.hihealthy.mine.m.MineModel) variable);
        }
        else if (19 == variableId) {
            setPresenter((com.telnolia.hihealthy.mine.v.MineFragment.MinePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.telnolia.hihealthy.mine.m.MineModel User) {
        // Sets only bit 0x1, so the next pass rewrites the two texts and leaves the avatar
        // listener alone.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.telnolia.hihealthy.mine.v.MineFragment.MinePresenter Presenter) {
        // Sets only bit 0x2, so the next pass updates only the avatar listener.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
        // Copies and clears the flags under the lock. Setters that run during this pass then queue
        // a new pass instead of losing their bits.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.mine.m.MineModel user = mUser;
        java.lang.String userSensornum = null;
        java.lang.String userName = null;
        com.telnolia.hihealthy.mine.v.MineFragment.MinePresenter Presenter = mPresenter;
        android.view.View.OnClickListener androidViewViewOnClickListenerPresenter = null;

        // Mask 0x5 covers the user bit and the all-dirty bit. Example: after setUser alone the
        // flags are 0x1, and 0x1 & 0x5 is 1, so the texts are read, while 0x1 & 0x6 is 0, so the
        // listener block is skipped. A null user leaves both strings null, which clears the texts.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.sensornum
                    userSensornum = user.getSensornum();
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // The listener object is created once and then reused, and setValue points it at
                // the current presenter. A null presenter leaves the local variable null, which
                // removes the avatar's click handler.
                if (Presenter != null) {
                    // read presenter::controlClick(android.view.View)
                    androidViewViewOnClickListenerPresenter = (((mPresenterControlClickAndroidViewViewOnClickListener == null) ? (mPresenterControlClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterControlClickAndroidViewViewOnClickListener).setValue(Presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.iconHead.setOnClickListener(androidViewViewOnClickListenerPresenter);
        }
        // The texts are written only under the same 0x5 test that computed them above, so a
        // presenter-only pass never writes the null defaults over existing text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSensor, userSensornum);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick uses this value without a null check. executeBindings installs the listener only
         * after calling setValue with a non-null presenter.
         */
        private com.telnolia.hihealthy.mine.v.MineFragment.MinePresenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.mine.v.MineFragment.MinePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.controlClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
