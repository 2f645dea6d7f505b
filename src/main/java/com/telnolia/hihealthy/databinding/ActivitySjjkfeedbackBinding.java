/*
 * Gives typed access to the views of the activity_sjjkfeedback layout and holds the Presenter
 * whose click handlers are attached to them. Callers get an instance from one of the static
 * inflate or bind methods, and each of these passes this layout's id to ViewDataBinding. The
 * concrete subclass then receives the views already found in the hierarchy through the
 * constructor. After that, setPresenter stores the presenter in mPresenter and the subclass
 * applies it to the views on its next binding pass.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKFeedbackActivity;
import com.telnolia.hihealthy.tools.ZpPhoneEditText;

/**
 * The public view fields are final, so each points at the same view for the whole life of the
 * binding.
 */
public abstract class ActivitySjjkfeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView count;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final ZpPhoneEditText editPhone;

  @NonNull
  public final ConstraintLayout feedbackCon;

  @NonNull
  public final EditText input;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout phoneCon;

  @NonNull
  public final ImageView upload;

  @NonNull
  public final ConstraintLayout uploadCon;

  @NonNull
  public final ConstraintLayout uploadPictureCon;

  @Bindable
  protected SJJKFeedbackActivity.Presenter mPresenter;

  /**
   * Each view argument must already have been found in the inflated hierarchy, and the fields copy
   * them once. _localFieldCount goes to ViewDataBinding as the number of observable fields the
   * binding watches.
   */
  protected ActivitySjjkfeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, TextView count, EditText editEmail, ZpPhoneEditText editPhone,
      ConstraintLayout feedbackCon, EditText input, ConstraintLayout main, ConstraintLayout phoneCon,
      ImageView upload, ConstraintLayout uploadCon, ConstraintLayout uploadPictureCon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.count = count;
    this.editEmail = editEmail;
    this.editPhone = editPhone;
    this.feedbackCon = feedbackCon;
    this.input = input;
    this.main = main;
    this.phoneCon = phoneCon;
    this.upload = upload;
    this.uploadCon = uploadCon;
    this.uploadPictureCon = uploadPictureCon;
  }

  public abstract void setPresenter(@Nullable SJJKFeedbackActivity.Presenter presenter);

  @Nullable
  public SJJKFeedbackActivity.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ActivitySjjkfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. root and attachToRoot keep LayoutInflater's meaning,
    // so with attachToRoot false the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfeedbackBinding>inflateInternal(inflater, R.layout.activity_sjjkfeedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySjjkfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkfeedbackBinding>inflateInternal(inflater, R.layout.activity_sjjkfeedback, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_sjjkfeedback. It passes the
   * default component through to the two-argument form.
   */
  public static ActivitySjjkfeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkfeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns a general binding type.
    return (ActivitySjjkfeedbackBinding)bind(component, view, R.layout.activity_sjjkfeedback);
  }
}
