/*
 * Connects DiseaseActivity's input field, next button and counter label. It forwards each text
 * change to textChanged and each click on next to onClick. The listener objects and views are kept
 * so unbind can remove exactly what was added.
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

public class DiseaseActivity_ViewBinding implements Unbinder {
  private DiseaseActivity target;

  private View editInputView;
  /**
   * The watcher instance is stored because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher editInputWatcher;
  private View btnNextView;

  public DiseaseActivity_ViewBinding(DiseaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiseaseActivity_ViewBinding(final DiseaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edit_input, "field 'mEditInput' and method 'textChanged'");
    target.mEditInput = Utils.castView(view, R.id.edit_input, "field 'mEditInput'", EditText.class);
    editInputView = view;
    editInputWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.textChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(editInputWatcher);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The raw view is passed on, so onClick checks the id itself.
        target.onClick(p0);
      }
    });
    // text_total is bound only as a field with no listener, so unbind just nulls it.
    target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTextNum'", TextView.class);
  }

  @Override
  public void unbind() {
    DiseaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields first, then detaches the watcher from the stored view before dropping both
    // references.
    target.mEditInput = null;
    target.mBtnNext = null;
    target.mTextNum = null;

    ((TextView) editInputView).removeTextChangedListener(editInputWatcher);
    editInputWatcher = null;
    editInputView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
