/*
 * Finds the view with id list under the given root, casts it to ListView and stores it in the
 * activity's mList; unbind reverses this once, clearing both that field and the held activity.
 */
package com.telnolia.hihealthy.home.c;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

/**
 * Binds the device list into BleListActivity. Row clicks are set by the adapter, not here.
 */
public class BleListActivity_ViewBinding implements Unbinder {
  private BleListActivity target;

  @UiThread
  public BleListActivity_ViewBinding(BleListActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BleListActivity_ViewBinding(BleListActivity target, View source) {
    this.target = target;

    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BleListActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
  }
}
