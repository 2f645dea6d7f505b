/*
 * Connects the fragment's six TextView fields to views in a layout. The constructor looks up each
 * view by id in the source view and assigns it, and unbind sets all of them back to null.
 */
package com.telnolia.hihealthy.home.c;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class HealthAnalysisFragment_ViewBinding implements Unbinder {
  private HealthAnalysisFragment target;

  public HealthAnalysisFragment_ViewBinding(HealthAnalysisFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a layout lacking any of these ids fails at bind time.
    target.mTextAverage = Utils.findRequiredViewAsType(source, R.id.text_average, "field 'mTextAverage'", TextView.class);
    target.mTextHigh = Utils.findRequiredViewAsType(source, R.id.text_high, "field 'mTextHigh'", TextView.class);
    target.mTextLow = Utils.findRequiredViewAsType(source, R.id.text_low, "field 'mTextLow'", TextView.class);
    target.mTextHighRatio = Utils.findRequiredViewAsType(source, R.id.text_highratio, "field 'mTextHighRatio'", TextView.class);
    target.mTextLowRatio = Utils.findRequiredViewAsType(source, R.id.text_lowratio, "field 'mTextLowRatio'", TextView.class);
    target.mTextHba1cLb = Utils.findRequiredViewAsType(source, R.id.text_hba1cLb, "field 'mTextHba1cLb'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthAnalysisFragment target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the fragment's init returns early instead of touching the views.
    target.mTextAverage = null;
    target.mTextHigh = null;
    target.mTextLow = null;
    target.mTextHighRatio = null;
    target.mTextLowRatio = null;
    target.mTextHba1cLb = null;
  }
}
