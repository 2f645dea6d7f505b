/*
 * Declares the views and bindable variables of layout fragment_sjjk_care_monitor, together with
 * the static factories that produce a binding for it. A concrete subclass must pass all 47 views
 * to the protected constructor and must implement setPresenter and setConfig; the getters here
 * only read the protected fields that those setters fill. The inflate overloads inflate the layout
 * and return its binding, while bind attaches a binding to a view already inflated from that
 * layout. The overloads without a component argument supply DataBindingUtil's default component
 * and delegate to the ones that take it.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Abstract because setPresenter and setConfig have no body here; the factories cast whatever
 * instance the data binding library returns for this layout id to this type.
 */
public abstract class FragmentSjjkCareMonitorBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor, so it refers to the same view
     * for the whole life of the binding.
     */
    @NonNull
    public final android.widget.ImageView bgGlu;
    @NonNull
    public final android.widget.Button btnBind;
    @NonNull
    public final android.widget.Button btnConnect;
    @NonNull
    public final android.widget.TextView btnConnecting;
    /**
     * The hour buttons are ordered as strings, so btnHour12 and btnHour24 come before btnHour3 and
     * btnHour6 here and in the constructor's parameter list.
     */
    @NonNull
    public final com.telnolia.hihealthy.tools.LWJBaseBtn btnHour12;
    @NonNull
    public final com.telnolia.hihealthy.tools.LWJBaseBtn btnHour24;
    @NonNull
    public final com.telnolia.hihealthy.tools.LWJBaseBtn btnHour3;
    @NonNull
    public final com.telnolia.hihealthy.tools.LWJBaseBtn btnHour6;
    @NonNull
    public final androidx.cardview.widget.CardView btnSlider;
    @NonNull
    public final com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView chart;
    @NonNull
    public final android.widget.ImageView iconQuickGuide;
    @NonNull
    public final android.widget.ImageView iconStatus;
    @NonNull
    public final android.widget.ImageView imageHomeLogo;
    @NonNull
    public final android.widget.ImageView imgUnconnect;
    @NonNull
    public final android.widget.ImageView imgUnconnecting;
    @NonNull
    public final android.widget.RelativeLayout layoutComplete;
    @NonNull
    public final android.widget.RelativeLayout layoutConnect;
    @NonNull
    public final com.telnolia.hihealthy.tools.DecoratedRelativeLayout layoutHour;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOverlay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutOverlayChar;
    @NonNull
    public final android.widget.RelativeLayout layoutPolarity;
    @NonNull
    public final android.widget.RelativeLayout layoutUnbind;
    @NonNull
    public final android.widget.RelativeLayout layoutUnconnect;
    @NonNull
    public final android.widget.RelativeLayout layoutUnconnecting;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final com.telnolia.hihealthy.tools.CircularProgressBar progressBar;
    @NonNull
    public final com.telnolia.hihealthy.tools.CircularProgressBar progressBarComplete;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout quickGuide;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.TextView textBle;
    @NonNull
    public final android.widget.TextView textBlueTitle;
    @NonNull
    public final android.widget.TextView textComplete;
    @NonNull
    public final android.widget.TextView textCompleteUnit;
    @NonNull
    public final android.widget.TextView textDays;
    @NonNull
    public final android.widget.TextView textGlu;
    @NonNull
    public final android.widget.TextView textLoading;
    @NonNull
    public final android.widget.TextView textPoalrityTime;
    @NonNull
    public final android.widget.TextView textPolarityTimeUnit;
    @NonNull
    public final android.widget.TextView textQuickGuide;
    @NonNull
    public final android.widget.TextView textSelGlu;
    @NonNull
    public final android.widget.TextView textSelTime;
    @NonNull
    public final android.widget.TextView textSensor;
    /**
     * Declared as a Button, not a TextView, so callers get Button's type through this field.
     */
    @NonNull
    public final android.widget.Button textSlider;
    @NonNull
    public final android.widget.TextView textStatus;
    @NonNull
    public final android.widget.TextView textTip;
    @NonNull
    public final android.widget.TextView textUnit;
    @NonNull
    public final android.widget.RelativeLayout titleLayout;
    @Bindable
    protected com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter mPresenter;
    /**
     * Follows the same pattern as mPresenter; both stay null on a new binding until a setter runs,
     * so each getter returns null until then.
     */
    @Bindable
    protected com.telnolia.hihealthy.sjjk.config.SJJKConfig mConfig;

    /**
     * View parameters are ordered by field name and must be passed by position. Many share a type,
     * for example the TextViews, so swapping two of them still compiles but binds the wrong views.
     * _localFieldCount tells ViewDataBinding how many observable fields it has to track.
     */
    protected FragmentSjjkCareMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView bgGlu
        , android.widget.Button btnBind
        , android.widget.Button btnConnect
        , android.widget.TextView btnConnecting
        , com.telnolia.hihealthy.tools.LWJBaseBtn btnHour12
        , com.telnolia.hihealthy.tools.LWJBaseBtn btnHour24
        , com.telnolia.hihealthy.tools.LWJBaseBtn btnHour3
        , com.telnolia.hihealthy.tools.LWJBaseBtn btnHour6
        , androidx.cardview.widget.CardView btnSlider
        , com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView chart
        , android.widget.ImageView iconQuickGuide
        , android.widget.ImageView iconStatus
        , android.widget.ImageView imageHomeLogo
        , android.widget.ImageView imgUnconnect
        , android.widget.ImageView imgUnconnecting
        , android.widget.RelativeLayout layoutComplete
        , android.widget.RelativeLayout layoutConnect
        , com.telnolia.hihealthy.tools.DecoratedRelativeLayout layoutHour
        , androidx.constraintlayout.widget.ConstraintLayout layoutOverlay
        , androidx.constraintlayout.widget.ConstraintLayout layoutOverlayChar
        , android.widget.RelativeLayout layoutPolarity
        , android.widget.RelativeLayout layoutUnbind
        , android.widget.RelativeLayout layoutUnconnect
        , android.widget.RelativeLayout layoutUnconnecting
        , android.widget.ProgressBar loadingProgress
        , com.telnolia.hihealthy.tools.CircularProgressBar progressBar
        , com.telnolia.hihealthy.tools.CircularProgressBar progressBarComplete
        , androidx.constraintlayout.widget.ConstraintLayout quickGuide
        , android.widget.ScrollView scrollView
        , android.widget.TextView textBle
        , android.widget.TextView textBlueTitle
        , android.widget.TextView textComplete
        , android.widget.TextView textCompleteUnit
        , android.widget.TextView textDays
        , android.widget.TextView textGlu
        , android.widget.TextView textLoading
        , android.widget.TextView textPoalrityTime
        , android.widget.TextView textPolarityTimeUnit
        , android.widget.TextView textQuickGuide
        , android.widget.TextView textSelGlu
        , android.widget.TextView textSelTime
        , android.widget.TextView textSensor
        , android.widget.Button textSlider
        , android.widget.TextView textStatus
        , android.widget.TextView textTip
        , android.widget.TextView textUnit
        , android.widget.RelativeLayout titleLayout
    ) {
        // The base class records the component, root and field count before any view is stored;
        // the assignments below only copy the arguments.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgGlu = bgGlu;
        this.btnBind = btnBind;
        this.btnConnect = btnConnect;
        this.btnConnecting = btnConnecting;
        this.btnHour12 = btnHour12;
        this.btnHour24 = btnHour24;
        this.btnHour3 = btnHour3;
        this.btnHour6 = btnHour6;
        this.btnSlider = btnSlider;
        this.chart = chart;
        this.iconQuickGuide = iconQuickGuide;
        this.iconStatus = iconStatus;
        this.imageHomeLogo = imageHomeLogo;
        this.imgUnconnect = imgUnconnect;
        this.imgUnconnecting = imgUnconnecting;
        this.layoutComplete = layoutComplete;
        this.layoutConnect = layoutConnect;
        this.layoutHour = layoutHour;
        this.layoutOverlay = layoutOverlay;
        this.layoutOverlayChar = layoutOverlayChar;
        this.layoutPolarity = layoutPolarity;
        this.layoutUnbind = layoutUnbind;
        this.layoutUnconnect = layoutUnconnect;
        this.layoutUnconnecting = layoutUnconnecting;
        this.loadingProgress = loadingProgress;
        this.progressBar = progressBar;
        this.progressBarComplete = progressBarComplete;
        this.quickGuide = quickGuide;
        this.scrollView = scrollView;
        this.textBle = textBle;
        this.textBlueTitle = textBlueTitle;
        this.textComplete = textComplete;
        this.textCompleteUnit = textCompleteUnit;
        this.textDays = textDays;
        this.textGlu = textGlu;
        this.textLoading = textLoading;
        this.textPoalrityTime = textPoalrityTime;
        this.textPolarityTimeUnit = textPolarityTimeUnit;
        this.textQuickGuide = textQuickGuide;
        this.textSelGlu = textSelGlu;
        this.textSelTime = textSelTime;
        this.textSensor = textSensor;
        this.textSlider = textSlider;
        this.textStatus = textStatus;
        this.textTip = textTip;
        this.textUnit = textUnit;
        this.titleLayout = titleLayout;
    }
    /**
     * Left to the subclass; getPresenter below returns whatever that implementation stored in
     * mPresenter and never triggers a rebind.
     */
    public abstract void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter Presenter);
    @Nullable
    public com.telnolia.hihealthy.sjjk.care.monitor.v.SJJKCareMonitorFragment.MonitorPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Also implemented by the subclass; getConfig reads mConfig directly, so its result depends on
     * that setter having stored the value.
     */
    public abstract void setConfig(@Nullable com.telnolia.hihealthy.sjjk.config.SJJKConfig Config);
    @Nullable
    public com.telnolia.hihealthy.sjjk.config.SJJKConfig getConfig() {
        return mConfig;
    }
    /**
     * root supplies layout parameters for the inflated view; when attachToRoot is true, the
     * inflated view is also added to root.
     */
    @NonNull
    public static FragmentSjjkCareMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSjjkCareMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by id and returns its binding, which the cast
        // narrows to this type.
        return ((FragmentSjjkCareMonitorBinding)inflateInternal(inflater, com.telnolia.hihealthy.R.layout.fragment_sjjk_care_monitor, root, attachToRoot, component));
    }

    /**
     * Inflates with no parent and no attachment, so the caller has to add the returned root view
     * to a hierarchy itself.
     */
    @NonNull
    public static FragmentSjjkCareMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSjjkCareMonitorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, which is the same as inflate(inflater) except that the
        // caller chooses the component.
        return ((FragmentSjjkCareMonitorBinding)inflateInternal(inflater, com.telnolia.hihealthy.R.layout.fragment_sjjk_care_monitor, null, false, component));
    }

    /**
     * Expects a view that is the root of a layout inflated from fragment_sjjk_care_monitor, and
     * uses the default component.
     */
    @NonNull
    public static FragmentSjjkCareMonitorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSjjkCareMonitorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Note the argument order of the base method: component first, then the view, then the
        // layout id.
        return ((FragmentSjjkCareMonitorBinding)bind(component, view, com.telnolia.hihealthy.R.layout.fragment_sjjk_care_monitor));
    }
}
