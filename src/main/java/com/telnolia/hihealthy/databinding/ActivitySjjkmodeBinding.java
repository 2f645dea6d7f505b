/*
 * Declares the typed fields and the presenter property of the activity_sjjkmode layout binding: a
 * submit button, the root ConstraintLayout, an optional nav include and a RecyclerView. Static
 * inflate and bind methods build instances through ViewDataBinding.inflateInternal or bind with
 * that layout id. The short overloads pass DataBindingUtil's default component, and the subclass
 * implements setPresenter.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivitySjjkmodeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnSubmit;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout main;
    /**
     * Null when the nav slot is empty; otherwise the subclass wraps that view with
     * LayoutNavBinding.bind.
     */
    @Nullable
    public final com.telnolia.hihealthy.databinding.LayoutNavBinding nav;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tb;
    /**
     * Set through the subclass's setPresenter and read back by getPresenter, which returns null
     * until then.
     */
    @Bindable
    protected com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter mPresenter;

    protected ActivitySjjkmodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnSubmit
        , androidx.constraintlayout.widget.ConstraintLayout main
        , com.telnolia.hihealthy.databinding.LayoutNavBinding nav
        , androidx.recyclerview.widget.RecyclerView tb
    ) {
        // The subclass passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.main = main;
        this.nav = nav;
        this.tb = tb;
    }

    public abstract void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter Presenter);

    @Nullable
    public com.telnolia.hihealthy.sjjk.home.mine.v.SJJKModeActivity.Presenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static ActivitySjjkmodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, the caller adds the returned root
        // view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySjjkmodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySjjkmodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.telnolia.hihealthy.R.layout.activity_sjjkmode, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySjjkmodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySjjkmodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent view and without attaching.
        return (ActivitySjjkmodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.telnolia.hihealthy.R.layout.activity_sjjkmode, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySjjkmodeBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySjjkmodeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivitySjjkmodeBinding)bind(bindingComponent, view, com.telnolia.hihealthy.R.layout.activity_sjjkmode);
    }
}
