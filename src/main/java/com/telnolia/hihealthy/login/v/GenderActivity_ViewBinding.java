/*
 * Binds GenderActivity's two buttons to its fields and routes both to btnClick, which branches on
 * the clicked id. unbind clears the fields and detaches both listeners.
 */
package com.telnolia.hihealthy.login.v;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class GenderActivity_ViewBinding implements Unbinder {
  private GenderActivity target;

  private View btnManView;
  private View btnWomanView;

  public GenderActivity_ViewBinding(GenderActivity target) {
    // Searches from the window's decor view, so both ids must be somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public GenderActivity_ViewBinding(final GenderActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if btn_man is absent, and castView checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_man, "field 'mBtnMan' and method 'btnClick'");
    target.mBtnMan = Utils.castView(view, R.id.btn_man, "field 'mBtnMan'", Button.class);
    btnManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_womman, "field 'mBtnWoman' and method 'btnClick'");
    target.mBtnWoman = Utils.castView(view, R.id.btn_womman, "field 'mBtnWoman'", Button.class);
    btnWomanView = view;
    // Same listener as the man button; castParam turns the clicked view into a Button before
    // calling btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    GenderActivity target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnMan = null;
    target.mBtnWoman = null;

    // Removes the listeners so the buttons no longer call into the activity after unbind.
    btnManView.setOnClickListener(null);
    btnManView = null;
    btnWomanView.setOnClickListener(null);
    btnWomanView = null;
  }
}
