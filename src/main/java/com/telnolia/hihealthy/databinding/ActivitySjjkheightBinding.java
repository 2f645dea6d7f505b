/*
 * Typed view holder for layout activity_sjjkheight with eleven view fields, including the two
 * LWJRulerView rulers for height and weight. It also holds a bindable HeightPresenter. The
 * concrete subclass must implement setPresenter, which writes the protected mPresenter field, and
 * getPresenter reads that field back. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with the activity_sjjkheight layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.loginregister.v.SJJKHeightActivity;
import com.telnolia.hihealthy.tools.LWJRulerView;

public abstract class ActivitySjjkheightBinding extends ViewDataBinding {

    public final TextView btnAgreement;

    public final Button btnBack;

    public final ConstraintLayout main;

    public final TextView mark;

    public final LWJRulerView rulerHeight;

    public final LWJRulerView rulerWeight;

    public final TextView textAgreementTitle;

    public final TextView textHeight;

    public final TextView textInfo;

    public final TextView textPolicy;

    public final TextView textWeight;

    /**
     * Written by the subclass's setPresenter; it stays null until a presenter is set.
     */
    @Bindable
    protected SJJKHeightActivity.HeightPresenter mPresenter;

    /**
     * The subclass must pass the views in exactly this parameter order, since several neighbours
     * share the type TextView and a swap would still compile.
     */
    protected ActivitySjjkheightBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnAgreement, Button btnBack, ConstraintLayout main, TextView mark,
        LWJRulerView rulerHeight, LWJRulerView rulerWeight, TextView textAgreementTitle,
        TextView textHeight, TextView textInfo, TextView textPolicy, TextView textWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgreement = btnAgreement;
        this.btnBack = btnBack;
        this.main = main;
        this.mark = mark;
        this.rulerHeight = rulerHeight;
        this.rulerWeight = rulerWeight;
        this.textAgreementTitle = textAgreementTitle;
        this.textHeight = textHeight;
        this.textInfo = textInfo;
        this.textPolicy = textPolicy;
        this.textWeight = textWeight;
    }

    /**
     * Declared abstract so the concrete binding can both store the presenter and schedule a
     * rebind.
     */
    public abstract void setPresenter(@Nullable SJJKHeightActivity.HeightPresenter Presenter);

    @Nullable
    public SJJKHeightActivity.HeightPresenter getPresenter() {
        return mPresenter;
    }

    public static ActivitySjjkheightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the deprecated overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySjjkheightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged.
        return ViewDataBinding.<ActivitySjjkheightBinding>inflateInternal(inflater, R.layout.activity_sjjkheight, root, attachToRoot, component);
    }

    public static ActivitySjjkheightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySjjkheightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and does not attach the root view.
        return ViewDataBinding.<ActivitySjjkheightBinding>inflateInternal(inflater, R.layout.activity_sjjkheight, null, false, component);
    }

    public static ActivitySjjkheightBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySjjkheightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from activity_sjjkheight.
        return (ActivitySjjkheightBinding)bind(component, view, R.layout.activity_sjjkheight);
    }
}
