/*
 * Gives typed access to the back button, title, nav bar, WebView and its container in the
 * activity_sjjkcustomerservice layout, and adds static factories that inflate that layout or
 * attach to a view already inflated from it. The layout declares no binding variables, so this
 * binding serves only view lookup. Every factory passes the layout id to the data binding library,
 * which builds the concrete subclass, and that subclass fills the five final fields once in its
 * constructor.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public abstract class ActivitySjjkcustomerserviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webview;

  @NonNull
  public final FrameLayout webviewContainer;

  /**
   * The views arrive already looked up from the inflated tree; no observed local fields are
   * tracked, so the concrete class passes 0 for _localFieldCount.
   */
  protected ActivitySjjkcustomerserviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, LinearLayout nav, TextView textTitle,
      WebView webview, FrameLayout webviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.nav = nav;
    this.textTitle = textTitle;
    this.webview = webview;
    this.webviewContainer = webviewContainer;
  }

  /**
   * Uses the default binding component; root supplies layout params, and the view is attached to
   * it only when attachToRoot is true.
   */
  @NonNull
  public static ActivitySjjkcustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant taking an explicit component; inflateInternal inflates the layout and returns the
   * binding for it.
   */
  @NonNull
  @Deprecated
  public static ActivitySjjkcustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkcustomerserviceBinding>inflateInternal(inflater, R.layout.activity_sjjkcustomerservice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static ActivitySjjkcustomerserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySjjkcustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySjjkcustomerserviceBinding>inflateInternal(inflater, R.layout.activity_sjjkcustomerservice, null, false, component);
  }

  /**
   * Wraps an existing view from this layout; the layout id tells the library which binding class
   * to construct.
   */
  public static ActivitySjjkcustomerserviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySjjkcustomerserviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySjjkcustomerserviceBinding)bind(component, view, R.layout.activity_sjjkcustomerservice);
  }
}
