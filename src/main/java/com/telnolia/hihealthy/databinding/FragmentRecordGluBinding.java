/*
 * Binds the fragment_record_glu layout to typed view fields without any binding variables. inflate
 * loads the layout and passes its root to bind. bind looks up each required child by id and builds
 * the holder only when all eleven are present. Lookup stops at the first missing view and throws
 * with that view's resource name, so a layout edit that drops or renames one of these ids fails at
 * bind time. The root must be a RelativeLayout, because bind casts it and getRoot returns that
 * type.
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
import com.telnolia.hihealthy.tools.StrokeTextView;
import com.telnolia.hihealthy.tools.WaveFunctionView;

public final class FragmentRecordGluBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFull;

  @NonNull
  public final AAChartView chart;

  @NonNull
  public final RelativeLayout layoutFood;

  @NonNull
  public final RelativeLayout layoutMedicine;

  @NonNull
  public final RelativeLayout layoutSport;

  @NonNull
  public final TextView textFood;

  @NonNull
  public final StrokeTextView textGlu;

  @NonNull
  public final TextView textMedicine;

  @NonNull
  public final TextView textSport;

  @NonNull
  public final WaveFunctionView wave;

  @NonNull
  public final View waveBg;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentRecordGluBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFull,
      @NonNull AAChartView chart, @NonNull RelativeLayout layoutFood,
      @NonNull RelativeLayout layoutMedicine, @NonNull RelativeLayout layoutSport,
      @NonNull TextView textFood, @NonNull StrokeTextView textGlu, @NonNull TextView textMedicine,
      @NonNull TextView textSport, @NonNull WaveFunctionView wave, @NonNull View waveBg) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.chart = chart;
    this.layoutFood = layoutFood;
    this.layoutMedicine = layoutMedicine;
    this.layoutSport = layoutSport;
    this.textFood = textFood;
    this.textGlu = textGlu;
    this.textMedicine = textMedicine;
    this.textSport = textSport;
    this.wave = wave;
    this.waveBg = waveBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordGluBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false yield a detached root whose layout params are not derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordGluBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the inflated view, not the parent, is returned.
    // Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_record_glu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRecordGluBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    // Lookups run in the order written, and the first missing view wins. For example, if both
    // text_food and wave are absent, id ends as R.id.text_food and the message names that view.
    missingId: {
      id = R.id.btn_full;
      // findChildViewById searches below rootView, so each id must belong to a descendant rather
      // than the root itself.
      Button btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.chart;
      AAChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.layout_food;
      RelativeLayout layoutFood = ViewBindings.findChildViewById(rootView, id);
      if (layoutFood == null) {
        break missingId;
      }

      id = R.id.layout_medicine;
      RelativeLayout layoutMedicine = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicine == null) {
        break missingId;
      }

      id = R.id.layout_sport;
      RelativeLayout layoutSport = ViewBindings.findChildViewById(rootView, id);
      if (layoutSport == null) {
        break missingId;
      }

      id = R.id.text_food;
      TextView textFood = ViewBindings.findChildViewById(rootView, id);
      if (textFood == null) {
        break missingId;
      }

      id = R.id.text_glu;
      StrokeTextView textGlu = ViewBindings.findChildViewById(rootView, id);
      if (textGlu == null) {
        break missingId;
      }

      id = R.id.text_medicine;
      TextView textMedicine = ViewBindings.findChildViewById(rootView, id);
      if (textMedicine == null) {
        break missingId;
      }

      id = R.id.text_sport;
      TextView textSport = ViewBindings.findChildViewById(rootView, id);
      if (textSport == null) {
        break missingId;
      }

      id = R.id.wave;
      WaveFunctionView wave = ViewBindings.findChildViewById(rootView, id);
      if (wave == null) {
        break missingId;
      }

      id = R.id.wave_bg;
      // waveBg is typed as a plain View, so a view of any class carrying this id satisfies the
      // lookup.
      View waveBg = ViewBindings.findChildViewById(rootView, id);
      if (waveBg == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentRecordGluBinding((RelativeLayout) rootView, btnFull, chart, layoutFood,
          layoutMedicine, layoutSport, textFood, textGlu, textMedicine, textSport, wave, waveBg);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this exception, so it propagates to whoever called inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
