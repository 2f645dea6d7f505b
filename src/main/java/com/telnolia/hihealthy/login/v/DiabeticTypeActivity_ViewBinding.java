/*
 * Binds DiabeticTypeActivity's five type buttons to its fields and sends a click on any of them to
 * its single btnClick method, which tells them apart by id. unbind clears the activity's fields
 * first. It then detaches each listener through the views held here, because the activity no
 * longer references them.
 */
package com.telnolia.hihealthy.login.v;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class DiabeticTypeActivity_ViewBinding implements Unbinder {
  private DiabeticTypeActivity target;

  /**
   * Held only so unbind can remove each button's listener.
   */
  private View btn1View;
  private View btn2View;
  private View btn3View;
  private View btn4View;
  private View btn5View;

  public DiabeticTypeActivity_ViewBinding(DiabeticTypeActivity target) {
    // The decor view is the root, so the lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DiabeticTypeActivity_ViewBinding(final DiabeticTypeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws when btn_1 is missing, with a message naming both mBtn1 and
    // btnClick; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_1, "field 'mBtn1' and method 'btnClick'");
    target.mBtn1 = Utils.castView(view, R.id.btn_1, "field 'mBtn1'", Button.class);
    btn1View = view;
    // All five listeners are identical and pass the clicked view on, so btnClick reads its id. The
    // debouncing listener drops further clicks until the main thread re-enables it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "field 'mBtn2' and method 'btnClick'");
    target.mBtn2 = Utils.castView(view, R.id.btn_2, "field 'mBtn2'", Button.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "field 'mBtn3' and method 'btnClick'");
    target.mBtn3 = Utils.castView(view, R.id.btn_3, "field 'mBtn3'", Button.class);
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_4, "field 'mBtn4' and method 'btnClick'");
    target.mBtn4 = Utils.castView(view, R.id.btn_4, "field 'mBtn4'", Button.class);
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    // Follows the same pattern as the other buttons; btn_5 differs only in how btnClick treats it.
    view = Utils.findRequiredView(source, R.id.btn_5, "field 'mBtn5' and method 'btnClick'");
    target.mBtn5 = Utils.castView(view, R.id.btn_5, "field 'mBtn5'", Button.class);
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    DiabeticTypeActivity target = this.target;
    // Guards against unbinding twice; the field is nulled right after, so a repeat call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's button fields, so the activity no longer holds these views.
    target.mBtn1 = null;
    target.mBtn2 = null;
    target.mBtn3 = null;
    target.mBtn4 = null;
    target.mBtn5 = null;

    // Each listener is removed before its reference is dropped, so the buttons stop calling into
    // the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
