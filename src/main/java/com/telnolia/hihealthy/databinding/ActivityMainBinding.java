/*
 * Binds the activity_main layout, a RelativeLayout root, to twenty-one typed child fields: two
 * RelativeLayouts, six Buttons, eight ImageViews, four TextViews and a BaseViewpager. inflate
 * builds the view tree from activity_main and passes it to bind. bind resolves every id in a fixed
 * order and either returns an instance whose fields are all non-null or throws, naming the first
 * id it could not find. An instance holds nothing beyond these final references, so each binding
 * belongs only to the view tree it was built from.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseViewpager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bgAlarm;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnClose2;

  /**
   * btnTab1 to btnTab4 share their numeric suffixes with the imgTab, imgTabno and textTab fields,
   * but this class only stores them and links none of them to each other.
   */
  @NonNull
  public final Button btnTab1;

  @NonNull
  public final Button btnTab2;

  @NonNull
  public final Button btnTab3;

  @NonNull
  public final Button btnTab4;

  @NonNull
  public final ImageView imgTab1;

  @NonNull
  public final ImageView imgTab2;

  @NonNull
  public final ImageView imgTab3;

  @NonNull
  public final ImageView imgTab4;

  /**
   * imgTabno1 to imgTabno4 are ImageViews separate from imgTab1 to imgTab4, each looked up under
   * its own id, so the layout must declare both sets for bind to succeed.
   */
  @NonNull
  public final ImageView imgTabno1;

  @NonNull
  public final ImageView imgTabno2;

  @NonNull
  public final ImageView imgTabno3;

  @NonNull
  public final ImageView imgTabno4;

  @NonNull
  public final RelativeLayout layoutAlarm;

  @NonNull
  public final TextView textTab1;

  @NonNull
  public final TextView textTab2;

  @NonNull
  public final TextView textTab3;

  @NonNull
  public final TextView textTab4;

  /**
   * The view with id viewpager must be a BaseViewpager or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final BaseViewpager viewpager;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * parameter order must match the argument order in bind's return, because many parameters share
   * a type and a swap would compile without error.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgAlarm,
      @NonNull Button btnClose, @NonNull Button btnClose2, @NonNull Button btnTab1,
      @NonNull Button btnTab2, @NonNull Button btnTab3, @NonNull Button btnTab4,
      @NonNull ImageView imgTab1, @NonNull ImageView imgTab2, @NonNull ImageView imgTab3,
      @NonNull ImageView imgTab4, @NonNull ImageView imgTabno1, @NonNull ImageView imgTabno2,
      @NonNull ImageView imgTabno3, @NonNull ImageView imgTabno4,
      @NonNull RelativeLayout layoutAlarm, @NonNull TextView textTab1, @NonNull TextView textTab2,
      @NonNull TextView textTab3, @NonNull TextView textTab4, @NonNull BaseViewpager viewpager) {
    this.rootView = rootView;
    this.bgAlarm = bgAlarm;
    this.btnClose = btnClose;
    this.btnClose2 = btnClose2;
    this.btnTab1 = btnTab1;
    this.btnTab2 = btnTab2;
    this.btnTab3 = btnTab3;
    this.btnTab4 = btnTab4;
    this.imgTab1 = imgTab1;
    this.imgTab2 = imgTab2;
    this.imgTab3 = imgTab3;
    this.imgTab4 = imgTab4;
    this.imgTabno1 = imgTabno1;
    this.imgTabno2 = imgTabno2;
    this.imgTabno3 = imgTabno3;
    this.imgTabno4 = imgTabno4;
    this.layoutAlarm = layoutAlarm;
    this.textTab1 = textTab1;
    this.textTab2 = textTab2;
    this.textTab3 = textTab3;
    this.textTab4 = textTab4;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, which bind needs, not
    // parent; parent still supplies layout params, and addView attaches the root only when asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that failed; with bg_alarm present but btn_close absent, the search stops at the second
    // lookup, the message names btn_close and no later id is checked.
    missingId: {
      id = R.id.bg_alarm;
      // findChildViewById searches only the descendants of rootView, not rootView itself, so an id
      // placed on the root element would count as missing.
      RelativeLayout bgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (bgAlarm == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close2;
      Button btnClose2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose2 == null) {
        break missingId;
      }

      id = R.id.btn_tab1;
      Button btnTab1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTab1 == null) {
        break missingId;
      }

      id = R.id.btn_tab2;
      Button btnTab2 = ViewBindings.findChildViewById(rootView, id);
      if (btnTab2 == null) {
        break missingId;
      }

      id = R.id.btn_tab3;
      Button btnTab3 = ViewBindings.findChildViewById(rootView, id);
      if (btnTab3 == null) {
        break missingId;
      }

      id = R.id.btn_tab4;
      Button btnTab4 = ViewBindings.findChildViewById(rootView, id);
      if (btnTab4 == null) {
        break missingId;
      }

      id = R.id.img_tab1;
      ImageView imgTab1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab1 == null) {
        break missingId;
      }

      id = R.id.img_tab2;
      ImageView imgTab2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab2 == null) {
        break missingId;
      }

      id = R.id.img_tab3;
      ImageView imgTab3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab3 == null) {
        break missingId;
      }

      id = R.id.img_tab4;
      ImageView imgTab4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTab4 == null) {
        break missingId;
      }

      id = R.id.img_tabno1;
      ImageView imgTabno1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTabno1 == null) {
        break missingId;
      }

      id = R.id.img_tabno2;
      ImageView imgTabno2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTabno2 == null) {
        break missingId;
      }

      id = R.id.img_tabno3;
      ImageView imgTabno3 = ViewBindings.findChildViewById(rootView, id);
      if (imgTabno3 == null) {
        break missingId;
      }

      id = R.id.img_tabno4;
      ImageView imgTabno4 = ViewBindings.findChildViewById(rootView, id);
      if (imgTabno4 == null) {
        break missingId;
      }

      id = R.id.layout_alarm;
      RelativeLayout layoutAlarm = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlarm == null) {
        break missingId;
      }

      id = R.id.text_tab1;
      TextView textTab1 = ViewBindings.findChildViewById(rootView, id);
      if (textTab1 == null) {
        break missingId;
      }

      id = R.id.text_tab2;
      TextView textTab2 = ViewBindings.findChildViewById(rootView, id);
      if (textTab2 == null) {
        break missingId;
      }

      id = R.id.text_tab3;
      TextView textTab3 = ViewBindings.findChildViewById(rootView, id);
      if (textTab3 == null) {
        break missingId;
      }

      id = R.id.text_tab4;
      TextView textTab4 = ViewBindings.findChildViewById(rootView, id);
      if (textTab4 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      BaseViewpager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameter list exactly; the cast requires the
      // layout's root element to be a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, bgAlarm, btnClose, btnClose2,
          btnTab1, btnTab2, btnTab3, btnTab4, imgTab1, imgTab2, imgTab3, imgTab4, imgTabno1,
          imgTabno2, imgTabno3, imgTabno4, layoutAlarm, textTab1, textTab2, textTab3, textTab4,
          viewpager);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message, and throwing here means callers never receive a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
