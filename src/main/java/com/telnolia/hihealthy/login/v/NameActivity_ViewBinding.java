/*
 * Binds NameActivity's three views and its two handlers: text changes in edit_name call
 * nameListen, and clicks on btn_next call btnClick through a debouncing listener. The edit view,
 * its watcher and the button are kept in fields so unbind can detach the exact listener instances
 * and null the activity's view fields. unbind throws if it is called a second time.
 */
package com.telnolia.hihealthy.login.v;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class NameActivity_ViewBinding implements Unbinder {
  private NameActivity target;

  private View view2131362364;

  private TextWatcher view2131362364TextWatcher;

  private View view2131362084;

  public NameActivity_ViewBinding(NameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NameActivity_ViewBinding(final NameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'mEditName' and method 'nameListen'");
    target.mEditName = Utils.castView(view, R.id.edit_name, "field 'mEditName'", EditText.class);
    view2131362364 = view;
    // Only onTextChanged forwards. nameListen reads the field itself, so the callback arguments
    // are ignored.
    view2131362364TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.nameListen();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362364TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'btnClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it to btnClick.
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
  }

  @Override
  public void unbind() {
    NameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.mBtnNext = null;
    target.mTextName = null;

    ((TextView) view2131362364).removeTextChangedListener(view2131362364TextWatcher);
    view2131362364TextWatcher = null;
    view2131362364 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
  }
}
