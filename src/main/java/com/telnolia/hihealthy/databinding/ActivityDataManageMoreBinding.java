/*
 * Ties the views of the activity_data_manage_more layout to typed fields: a RelativeLayout root
 * holding four buttons, two AAChartView charts and three text views. Both inflate overloads end in
 * bind. bind looks up each required view by id in a fixed order and builds the instance only when
 * all nine are found. The fields are final and set once in the private constructor, so an instance
 * can only come from inflate or bind.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;

public final class ActivityDataManageMoreBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. Its type is RelativeLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnHigh;

  @NonNull
  public final Button btnLow;

  @NonNull
  public final AAChartView chartLeft;

  @NonNull
  public final AAChartView chartRight;

  @NonNull
  public final TextView textHigh;

  @NonNull
  public final TextView textLow;

  @NonNull
  public final TextView textTipRight;

  private ActivityDataManageMoreBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnClose, @NonNull Button btnHigh, @NonNull Button btnLow,
      @NonNull AAChartView chartLeft, @NonNull AAChartView chartRight, @NonNull TextView textHigh,
      @NonNull TextView textLow, @NonNull TextView textTipRight) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnHigh = btnHigh;
    this.btnLow = btnLow;
    this.chartLeft = chartLeft;
    this.chartRight = chartRight;
    this.textHigh = textHigh;
    this.textLow = textLow;
    this.textTipRight = textTipRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ActivityDataManageMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false, so parent only supplies layout params. Attaching
   * is done afterwards by addView, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityDataManageMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_data_manage_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException at the first required view not found, and id holds that view's id
   * so the message can name it. Example: if btn_high is absent, the btn_back and btn_close lookups
   * succeed, id is R.id.btn_high at the break, and the message ends with its resource name in
   * package:id/btn_high form.
   */
  @NonNull
  public static ActivityDataManageMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_high;
      Button btnHigh = ViewBindings.findChildViewById(rootView, id);
      if (btnHigh == null) {
        break missingId;
      }

      id = R.id.btn_low;
      Button btnLow = ViewBindings.findChildViewById(rootView, id);
      if (btnLow == null) {
        break missingId;
      }

      id = R.id.chart_left;
      AAChartView chartLeft = ViewBindings.findChildViewById(rootView, id);
      if (chartLeft == null) {
        break missingId;
      }

      id = R.id.chart_right;
      AAChartView chartRight = ViewBindings.findChildViewById(rootView, id);
      if (chartRight == null) {
        break missingId;
      }

      id = R.id.text_high;
      TextView textHigh = ViewBindings.findChildViewById(rootView, id);
      if (textHigh == null) {
        break missingId;
      }

      id = R.id.text_low;
      TextView textLow = ViewBindings.findChildViewById(rootView, id);
      if (textLow == null) {
        break missingId;
      }

      id = R.id.text_tip_right;
      TextView textTipRight = ViewBindings.findChildViewById(rootView, id);
      if (textTipRight == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root must itself be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new ActivityDataManageMoreBinding((RelativeLayout) rootView, btnBack, btnClose,
          btnHigh, btnLow, chartLeft, chartRight, textHigh, textLow, textTipRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
