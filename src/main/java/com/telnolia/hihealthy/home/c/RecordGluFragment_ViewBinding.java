/*
 * Looks up the glucose record fragment's chart, wave, glucose text, wave background and food,
 * medicine and sport texts under a given root view, and stores them in the fragment's fields. It
 * then attaches click listeners to the full button and to the food, medicine and sport layouts.
 * Each listener forwards to the fragment's single onClick, which must tell them apart by view id.
 * The binding holds the fragment and the four clickable views until unbind, which clears the
 * fragment fields and detaches the listeners, and it can run only once.
 */
package com.telnolia.hihealthy.home.c;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;
import com.telnolia.hihealthy.tools.WaveFunctionView;

public class RecordGluFragment_ViewBinding implements Unbinder {
  private RecordGluFragment target;

  private View btnFullView;
  private View layoutFoodView;
  private View layoutMedicineView;
  private View layoutSportView;

  /**
   * source is the root to search, such as the fragment's inflated layout. Each required lookup
   * throws if its id is missing, and a typed lookup also throws if the view has the wrong class,
   * so the layout must contain all eleven ids.
   */
  @UiThread
  public RecordGluFragment_ViewBinding(final RecordGluFragment target, View source) {
    this.target = target;

    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", AAChartView.class);
    target.mWave = Utils.findRequiredViewAsType(source, R.id.wave, "field 'mWave'", WaveFunctionView.class);
    target.mTextGlu = Utils.findRequiredViewAsType(source, R.id.text_glu, "field 'mTextGlu'", TextView.class);
    target.mWaveBg = Utils.findRequiredView(source, R.id.wave_bg, "field 'mWaveBg'");
    target.mTextFood = Utils.findRequiredViewAsType(source, R.id.text_food, "field 'mTextFood'", TextView.class);
    target.mTextMedicine = Utils.findRequiredViewAsType(source, R.id.text_medicine, "field 'mTextMedicine'", TextView.class);
    target.mTextSport = Utils.findRequiredViewAsType(source, R.id.text_sport, "field 'mTextSport'", TextView.class);
    View view;
    // The clickable views are kept in fields only so unbind can later remove their listeners. The
    // debouncing listener drops rapid repeat taps before they reach onClick.
    view = Utils.findRequiredView(source, R.id.btn_full, "method 'onClick'");
    btnFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_food, "method 'onClick'");
    layoutFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_medicine, "method 'onClick'");
    layoutMedicineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sport, "method 'onClick'");
    layoutSportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw instead of
    // touching views it already cleared.
    RecordGluFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.mWave = null;
    target.mTextGlu = null;
    target.mWaveBg = null;
    target.mTextFood = null;
    target.mTextMedicine = null;
    target.mTextSport = null;

    // Removing the listeners stops these views from calling onClick on the fragment after
    // unbinding.
    btnFullView.setOnClickListener(null);
    btnFullView = null;
    layoutFoodView.setOnClickListener(null);
    layoutFoodView = null;
    layoutMedicineView.setOnClickListener(null);
    layoutMedicineView = null;
    layoutSportView.setOnClickListener(null);
    layoutSportView = null;
  }
}
