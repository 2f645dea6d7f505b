/*
 * Declares the typed view holder for the fragment_found layout: a data-binding class whose public
 * fields give direct access to a search box, a collect button, three title buttons, a top bar, a
 * slider view, a refresh container, a list and an image. Callers get an instance only through the
 * static inflate or bind methods, and each of them passes R.layout.fragment_found to the
 * data-binding library. The library builds the concrete subclass, which finds the views and hands
 * them to the constructor.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telnolia.hihealthy.R;

public abstract class FragmentFoundBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnTitle1;

  @NonNull
  public final Button btnTitle2;

  @NonNull
  public final Button btnTitle3;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final View slider;

  @NonNull
  public final RecyclerView tb;

  /**
   * Stores each view that the subclass found in the inflated tree; _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected FragmentFoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCollect, Button btnTitle1, Button btnTitle2, Button btnTitle3,
      EditText editSearch, ImageView empty, SwipeRefreshLayout layoutRefresh,
      LinearLayout layoutTop, View slider, RecyclerView tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCollect = btnCollect;
    this.btnTitle1 = btnTitle1;
    this.btnTitle2 = btnTitle2;
    this.btnTitle3 = btnTitle3;
    this.editSearch = editSearch;
    this.empty = empty;
    this.layoutRefresh = layoutRefresh;
    this.layoutTop = layoutTop;
    this.slider = slider;
    this.tb = tb;
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component, so the result is the same as the
    // four-argument form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentFoundBinding>inflateInternal(inflater, R.layout.fragment_found, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view tree is detached and its root gets no
    // parent layout parameters.
    return ViewDataBinding.<FragmentFoundBinding>inflateInternal(inflater, R.layout.fragment_found, null, false, component);
  }

  public static FragmentFoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_found, because the library picks
    // the binding class by the layout id.
    return (FragmentFoundBinding)bind(component, view, R.layout.fragment_found);
  }
}
