/*
 * Finds the today-data screen's pager, slider and left and right tab buttons under a root view,
 * and stores them in the activity's fields. It also attaches debouncing click listeners to the two
 * tabs and the back view, each forwarding to the activity's onClick. The clickable views are kept
 * so unbind can detach their listeners after clearing the activity fields. unbind works only once
 * and throws if repeated.
 */
package com.telnolia.hihealthy.home.c;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseViewpager;

public class TodayDataActivity_ViewBinding implements Unbinder {
  private TodayDataActivity target;

  private View btnLeftView;
  private View btnRightView;
  private View backView;

  @UiThread
  public TodayDataActivity_ViewBinding(TodayDataActivity target) {
    // The one-argument form searches from the window's decor view, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayDataActivity_ViewBinding(final TodayDataActivity target, View source) {
    this.target = target;

    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", BaseViewpager.class);
    target.mSlider = Utils.findRequiredView(source, R.id.view_slider, "field 'mSlider'");
    View view;
    // The tab buttons serve both as fields and as click targets, so one lookup feeds both.
    // castView throws if the view under btn_left is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling it lets the fields be cleared here, while a
    // repeated call still throws.
    TodayDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.mSlider = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
