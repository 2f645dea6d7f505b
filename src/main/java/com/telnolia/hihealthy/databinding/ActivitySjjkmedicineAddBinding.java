/*
 * Declares the typed view fields and the presenter property for the activity_sjjkmedicine_add
 * layout, plus static inflate and bind methods that return instances of it. The four-argument
 * inflate and the two-argument bind do the work, through ViewDataBinding.inflateInternal or bind,
 * using that layout id. The shorter forms pass DataBindingUtil's default component. A subclass
 * supplies setPresenter, and getPresenter reads back what it stored.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Subclasses fill every final field through the constructor, and they must implement setPresenter
 * to store mPresenter and request a rebind.
 */
public abstract class ActivitySjjkmedicineAddBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.widget.Button btnDate;
    @NonNull
    public final android.widget.Button btnReduce;
    @NonNull
    public final android.widget.Button btnSlot;
    @NonNull
    public final android.widget.ImageView iconReduce;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout main;
    /**
     * Unlike the other fields this one is nullable: the subclass passes null when the nav slot is
     * empty, and otherwise wraps that view with LayoutNavBinding.bind.
     */
    @Nullable
    public final com.telnolia.hihealthy.databinding.LayoutNavBinding nav;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tb;
    @NonNull
    public final android.widget.TextView textDate;
    @NonNull
    public final android.widget.TextView textDuration;
    @NonNull
    public final android.widget.TextView textReduce;
    @Bindable
    protected com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter mPresenter;

    protected ActivitySjjkmedicineAddBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnAdd
        , android.widget.Button btnDate
        , android.widget.Button btnReduce
        , android.widget.Button btnSlot
        , android.widget.ImageView iconReduce
        , android.view.View line
        , android.widget.LinearLayout main
        , com.telnolia.hihealthy.databinding.LayoutNavBinding nav
        , androidx.recyclerview.widget.RecyclerView tb
        , android.widget.TextView textDate
        , android.widget.TextView textDuration
        , android.widget.TextView textReduce
    ) {
        // _localFieldCount is the number of observable fields the binding tracks; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAdd = btnAdd;
        this.btnDate = btnDate;
        this.btnReduce = btnReduce;
        this.btnSlot = btnSlot;
        this.iconReduce = iconReduce;
        this.line = line;
        this.main = main;
        this.nav = nav;
        this.tb = tb;
        this.textDate = textDate;
        this.textDuration = textDuration;
        this.textReduce = textReduce;
    }

    public abstract void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter Presenter);

    @Nullable
    public com.telnolia.hihealthy.sjjk.home.event.medicine.v.SJJKMedicineAddActivity.MedicineAddPrensenter getPresenter() {
        // Returns null until a presenter has been set.
        return mPresenter;
    }

    @NonNull
    public static ActivitySjjkmedicineAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component; when attachToRoot is
        // true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySjjkmedicineAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id ties this call to activity_sjjkmedicine_add, and the cast relies on the
        // library building this binding type for it.
        return (ActivitySjjkmedicineAddBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.telnolia.hihealthy.R.layout.activity_sjjkmedicine_add, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySjjkmedicineAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySjjkmedicineAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return (ActivitySjjkmedicineAddBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.telnolia.hihealthy.R.layout.activity_sjjkmedicine_add, null, false, bindingComponent);
    }
    @NonNull
    public static ActivitySjjkmedicineAddBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySjjkmedicineAddBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivitySjjkmedicineAddBinding)bind(bindingComponent, view, com.telnolia.hihealthy.R.layout.activity_sjjkmedicine_add);
    }
}
