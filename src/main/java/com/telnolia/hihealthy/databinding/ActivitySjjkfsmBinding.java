/*
 * Typed view holder for layout activity_sjjkfsm: a search EditText, the root LinearLayout, the nav
 * include's own binding and a RecyclerView, all set once in the constructor. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with this layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). No bindable variables
 * are declared.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnolia.hihealthy.R;

public abstract class ActivitySjjkfsmBinding extends ViewDataBinding {

    public final EditText editSearch;

    public final LinearLayout main;

    /**
     * Holds a nested binding for the included layout rather than a view, and may be null when that
     * view is absent.
     */
    public final LayoutNavBinding nav;

    public final RecyclerView tb;

    protected ActivitySjjkfsmBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editSearch, LinearLayout main, LayoutNavBinding nav, RecyclerView tb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editSearch = editSearch;
        this.main = main;
        this.nav = nav;
        this.tb = tb;
    }

    public static ActivitySjjkfsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; the deprecated overload below does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySjjkfsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Passes root and attachToRoot through, so the caller decides whether the inflated view is
        // added to root.
        return ViewDataBinding.<ActivitySjjkfsmBinding>inflateInternal(inflater, R.layout.activity_sjjkfsm, root, attachToRoot, component);
    }

    public static ActivitySjjkfsmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySjjkfsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller must add the root view itself.
        return ViewDataBinding.<ActivitySjjkfsmBinding>inflateInternal(inflater, R.layout.activity_sjjkfsm, null, false, component);
    }

    public static ActivitySjjkfsmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySjjkfsmBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_sjjkfsm, because that layout id is
        // passed to bind.
        return (ActivitySjjkfsmBinding)bind(component, view, R.layout.activity_sjjkfsm);
    }
}
