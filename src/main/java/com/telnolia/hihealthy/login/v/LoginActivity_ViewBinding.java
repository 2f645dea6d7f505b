/*
 * Connects LoginActivity's fields and handlers by looking up each view by id under a root view.
 * Both text fields get a TextWatcher that calls onTextChanged on every change. Five buttons get
 * debouncing click listeners that pass the clicked view to onClick, which then branches on its id.
 * unbind undoes all of this exactly once: it nulls the activity's fields and detaches each watcher
 * and listener, and a second call throws.
 */
package com.telnolia.hihealthy.login.v;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; unbind also uses it as the already-cleared flag.
   */
  private LoginActivity target;

  /**
   * Views and watchers are kept so that unbind can remove exactly the instances that were added.
   */
  private View phoneView;
  private TextWatcher phoneTextWatcher;
  private View passwordView;
  private TextWatcher passwordTextWatcher;
  private View clearView;
  private View nextView;
  private View eyeView;
  private View registerView;
  private View forgetView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, as init does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone' and method 'onTextChanged'");
    target.mEditPhone = Utils.castView(view, R.id.edit_phone, "field 'mEditPhone'", ZpPhoneEditText.class);
    phoneView = view;
    phoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.edit_password, "field 'mEditPassword' and method 'onTextChanged'");
    target.mEditPassword = Utils.castView(view, R.id.edit_password, "field 'mEditPassword'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'onClick'");
    target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", ImageButton.class);
    clearView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click has
    // been handled, so rapid taps run onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_eye, "field 'mBtnEye' and method 'onClick'");
    target.mBtnEye = Utils.castView(view, R.id.btn_eye, "field 'mBtnEye'", ImageButton.class);
    eyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar is bound only as a field; its click listener is set in init.
    target.mIconHead = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'mIconHead'", CircleImageView.class);
    // Register and forgot-password have no fields, only click handlers into onClick.
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled first; the stored views are then used to detach the watchers and
    // listeners.
    target.mEditPhone = null;
    target.mEditPassword = null;
    target.mBtnClear = null;
    target.mBtnNext = null;
    target.mBtnEye = null;
    target.mIconHead = null;

    ((TextView) phoneView).removeTextChangedListener(phoneTextWatcher);
    phoneTextWatcher = null;
    phoneView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    eyeView.setOnClickListener(null);
    eyeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
  }
}
