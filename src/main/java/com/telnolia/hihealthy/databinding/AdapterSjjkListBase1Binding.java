/*
 * Binds the row layout adapter_sjjk_list_base1 and exposes eight child views: three plain
 * background views, an icon_next image, a line view, a SwitchButton and two TextViews. inflate
 * produces the tree and passes it to bind, which resolves every child before the private
 * constructor runs, so no field of a returned instance is null. All eight are required, so a
 * layout lacking any one of them, for example switch_btn, fails bind with a NullPointerException
 * naming that ID.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.suke.widget.SwitchButton;

public final class AdapterSjjkListBase1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bgFooter;

  @NonNull
  public final View bgHeader;

  @NonNull
  public final View bgNormal;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private AdapterSjjkListBase1Binding(@NonNull RelativeLayout rootView, @NonNull View bgFooter,
      @NonNull View bgHeader, @NonNull View bgNormal, @NonNull ImageView iconNext,
      @NonNull View line, @NonNull SwitchButton switchBtn, @NonNull TextView textDesc,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.bgFooter = bgFooter;
    this.bgHeader = bgHeader;
    this.bgNormal = bgNormal;
    this.iconNext = iconNext;
    this.line = line;
    this.switchBtn = switchBtn;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSjjkListBase1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller receives a detached row whose root layout
    // parameters were not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSjjkListBase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sjjk_list_base1, parent, false);
    // The inflater was told not to attach, so this addView is the only place the row joins parent;
    // with attachToParent true, a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSjjkListBase1Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_footer;
      View bgFooter = ViewBindings.findChildViewById(rootView, id);
      if (bgFooter == null) {
        break missingId;
      }

      id = R.id.bg_header;
      View bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }

      id = R.id.bg_normal;
      View bgNormal = ViewBindings.findChildViewById(rootView, id);
      if (bgNormal == null) {
        break missingId;
      }

      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      // SwitchButton is inferred as the lookup's target type; a view of another class at
      // switch_btn throws ClassCastException on this line.
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AdapterSjjkListBase1Binding((RelativeLayout) rootView, bgFooter, bgHeader, bgNormal,
          iconNext, line, switchBtn, textDesc, textTitle);
    }
    // id names the first failed lookup among the eight; with bg_footer present but bg_header
    // absent, the message reports bg_header even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
