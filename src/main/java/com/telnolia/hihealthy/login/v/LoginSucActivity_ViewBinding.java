/*
 * Wires the btn_next view of a LoginSucActivity to its onClick handler through a debouncing click
 * listener, and undoes that wiring in unbind, which may run only once.
 */
package com.telnolia.hihealthy.login.v;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class LoginSucActivity_ViewBinding implements Unbinder {
  private LoginSucActivity target;

  private View view2131362084;

  public LoginSucActivity_ViewBinding(LoginSucActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginSucActivity_ViewBinding(final LoginSucActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362084.setOnClickListener(null);
    view2131362084 = null;
  }
}
