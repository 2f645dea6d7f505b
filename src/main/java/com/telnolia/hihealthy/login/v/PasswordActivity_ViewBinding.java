/*
 * Connects PasswordActivity's seven views to its fields and handlers. The eye, both clear buttons
 * and next share one debouncing click route into btnClick, and each password field gets its own
 * text watcher that calls password1Listen or password2Listen. Each view that carries a listener,
 * and both watchers, are held in fields so unbind can remove exactly those listeners. A second
 * unbind call throws, because target is already null.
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

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  /**
   * Each view field here holds the view found for one id in the constructor, so unbind can detach
   * that view's listener.
   */
  private View view2131362042;

  private View view2131362366;

  private TextWatcher view2131362366TextWatcher;

  private View view2131362367;

  private TextWatcher view2131362367TextWatcher;

  private View view2131362021;

  private View view2131362022;

  private View view2131362084;

  /**
   * Binds against the window's decor view, so setContentView must have run before this
   * constructor.
   */
  public PasswordActivity_ViewBinding(PasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    // Every findRequiredView call throws if its id is missing, so the layout must contain all
    // these ids. The description string appears in that error.
    view = Utils.findRequiredView(source, R.id.btn_eye, "field 'mBtnEye' and method 'btnClick'");
    target.mBtnEye = Utils.castView(view, R.id.btn_eye, "field 'mBtnEye'", Button.class);
    view2131362042 = view;
    // Butter Knife's debouncing ignores a click that arrives before the reset posted after the
    // previous click has run, so a fast double tap on next dispatches only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_password1, "field 'mEditPassword1' and method 'password1Listen'");
    target.mEditPassword1 = Utils.castView(view, R.id.edit_password1, "field 'mEditPassword1'", EditText.class);
    view2131362366 = view;
    // Only onTextChanged forwards. setText("") from a clear button also triggers it, which is how
    // clearing updates the buttons.
    view2131362366TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.password1Listen();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362366TextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_password2, "field 'mEditPassword2' and method 'password2Listen'");
    target.mEditPassword2 = Utils.castView(view, R.id.edit_password2, "field 'mEditPassword2'", EditText.class);
    view2131362367 = view;
    view2131362367TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.password2Listen();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131362367TextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear1, "field 'mBtnClear1' and method 'btnClick'");
    target.mBtnClear1 = Utils.castView(view, R.id.btn_clear1, "field 'mBtnClear1'", Button.class);
    view2131362021 = view;
    // The clear buttons and next all route into the same btnClick, which tells them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear2, "field 'mBtnClear2' and method 'btnClick'");
    target.mBtnClear2 = Utils.castView(view, R.id.btn_clear2, "field 'mBtnClear2'", Button.class);
    view2131362022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'btnClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    view2131362084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(Utils.castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
      }
    });
    // mTextTitle has no handler, so it is found and cast in one call and no view field is kept for
    // it.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first. The listener removal below uses the views
    // stored in this binding, not those fields.
    target.mBtnEye = null;
    target.mEditPassword1 = null;
    target.mEditPassword2 = null;
    target.mBtnClear1 = null;
    target.mBtnClear2 = null;
    target.mBtnNext = null;
    target.mTextTitle = null;

    view2131362042.setOnClickListener(null);
    view2131362042 = null;
    ((TextView) view2131362366).removeTextChangedListener(view2131362366TextWatcher);
    view2131362366TextWatcher = null;
    view2131362366 = null;
    ((TextView) view2131362367).removeTextChangedListener(view2131362367TextWatcher);
    view2131362367TextWatcher = null;
    view2131362367 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
    view2131362022.setOnClickListener(null);
    view2131362022 = null;
    view2131362084.setOnClickListener(null);
    view2131362084 = null;
  }
}
