/*
 * Finds each view of the data-management screen by id once and keeps direct references to them,
 * using plain view binding with no data or change tracking. Both inflate paths go through bind,
 * which looks up the ids in a fixed order inside a labelled block and leaves it at the first view
 * not found. After the block, the last id tried is turned into a resource name for the error. The
 * root must be a RelativeLayout, because bind casts it to one.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;

public final class ActivityDataManageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnSensor;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textDay1;

  @NonNull
  public final TextView textDay14;

  @NonNull
  public final TextView textDay30;

  @NonNull
  public final TextView textDay7;

  @NonNull
  public final TextView textDay90;

  @NonNull
  public final TextView textHba1cLb;

  @NonNull
  public final TextView textHigh;

  @NonNull
  public final TextView textLow;

  /**
   * Private, so instances only come from bind after it has found every view.
   */
  private ActivityDataManageBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnEnd, @NonNull Button btnMore, @NonNull Button btnSensor,
      @NonNull Button btnStart, @NonNull AAChartView chart, @NonNull LinearLayout layoutDuration,
      @NonNull TextView textAverage, @NonNull TextView textDay1, @NonNull TextView textDay14,
      @NonNull TextView textDay30, @NonNull TextView textDay7, @NonNull TextView textDay90,
      @NonNull TextView textHba1cLb, @NonNull TextView textHigh, @NonNull TextView textLow) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEnd = btnEnd;
    this.btnMore = btnMore;
    this.btnSensor = btnSensor;
    this.btnStart = btnStart;
    this.chart = chart;
    this.layoutDuration = layoutDuration;
    this.textAverage = textAverage;
    this.textDay1 = textDay1;
    this.textDay14 = textDay14;
    this.textDay30 = textDay30;
    this.textDay7 = textDay7;
    this.textDay90 = textDay90;
    this.textHba1cLb = textHba1cLb;
    this.textHigh = textHigh;
    this.textLow = textLow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_data_manage, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDataManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById returns null when no child has the id, which sends control to the error
      // path.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_end;
      Button btnEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_sensor;
      Button btnSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnSensor == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.chart;
      // If chart is missing, id stays R.id.chart and the exception names that resource.
      AAChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layout_duration;
      LinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.text_average;
      TextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.text_day1;
      TextView textDay1 = ViewBindings.findChildViewById(rootView, id);
      if (textDay1 == null) {
        break missingId;
      }

      id = R.id.text_day14;
      TextView textDay14 = ViewBindings.findChildViewById(rootView, id);
      if (textDay14 == null) {
        break missingId;
      }

      id = R.id.text_day30;
      TextView textDay30 = ViewBindings.findChildViewById(rootView, id);
      if (textDay30 == null) {
        break missingId;
      }

      id = R.id.text_day7;
      TextView textDay7 = ViewBindings.findChildViewById(rootView, id);
      if (textDay7 == null) {
        break missingId;
      }

      id = R.id.text_day90;
      TextView textDay90 = ViewBindings.findChildViewById(rootView, id);
      if (textDay90 == null) {
        break missingId;
      }

      id = R.id.text_hba1cLb;
      TextView textHba1cLb = ViewBindings.findChildViewById(rootView, id);
      if (textHba1cLb == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityDataManageBinding((RelativeLayout) rootView, btnClose, btnEnd, btnMore,
          btnSensor, btnStart, chart, layoutDuration, textAverage, textDay1, textDay14, textDay30,
          textDay7, textDay90, textHba1cLb, textHigh, textLow);
    }
    // Reached only through a break, so id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, including package and
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
