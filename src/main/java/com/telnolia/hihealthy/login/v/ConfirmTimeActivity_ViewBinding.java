/*
 * Binds ConfirmTimeActivity's two view fields and sends clicks on btn_next and btn_confirm to its
 * single btnClick method, then undoes all of this in unbind. It keeps the clicked views in its own
 * fields so unbind can still detach their listeners after it has cleared the activity's
 * references.
 */
package com.telnolia.hihealthy.login.v;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class ConfirmTimeActivity_ViewBinding implements Unbinder {
  private ConfirmTimeActivity target;

  private View btnNextView;
  private View btnConfirmView;

  public ConfirmTimeActivity_ViewBinding(ConfirmTimeActivity target) {
    // Uses the window's decor view as the root, so both ids are searched for in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmTimeActivity_ViewBinding(final ConfirmTimeActivity target, View source) {
    this.target = target;

    View view;
    target.mTextConfirm = Utils.findRequiredViewAsType(source, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    // One lookup serves both the field and the click listener; the required lookup throws if the
    // id is absent, and its message names this field and method.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'btnClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops further clicks until the main thread re-enables it. castParam
    // fails if the clicked view is not a Button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    // btn_confirm has no field in the activity, only a click handler, so this view is kept only
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'btnClick'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmTimeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextConfirm = null;
    target.mBtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
