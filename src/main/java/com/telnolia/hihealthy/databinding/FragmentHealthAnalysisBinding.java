/*
 * Holds typed references to the six text views of the fragment_health_analysis layout, whose root
 * is a ScrollView. Both inflate methods go through bind, which looks up each view by id once and
 * throws if any view is absent. A built instance therefore never holds a null view. There is no
 * rebind cycle; callers write to the views themselves.
 */
package com.telnolia.hihealthy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnolia.hihealthy.R;

public final class FragmentHealthAnalysisBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textHba1cLb;

  @NonNull
  public final TextView textHigh;

  @NonNull
  public final TextView textHighratio;

  @NonNull
  public final TextView textLow;

  @NonNull
  public final TextView textLowratio;

  /**
   * Private, so every instance comes from bind, which has already checked each view.
   */
  private FragmentHealthAnalysisBinding(@NonNull ScrollView rootView,
      @NonNull TextView textAverage, @NonNull TextView textHba1cLb, @NonNull TextView textHigh,
      @NonNull TextView textHighratio, @NonNull TextView textLow, @NonNull TextView textLowratio) {
    this.rootView = rootView;
    this.textAverage = textAverage;
    this.textHba1cLb = textHba1cLb;
    this.textHigh = textHigh;
    this.textHighratio = textHighratio;
    this.textLow = textLow;
    this.textLowratio = textLowratio;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that bind cast the inflated root to.
    return rootView;
  }

  @NonNull
  public static FragmentHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view by hand, so root is the layout's own view
    // rather than the parent; when attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_health_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthAnalysisBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.text_average;
      TextView textAverage = ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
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

      id = R.id.text_highratio;
      TextView textHighratio = ViewBindings.findChildViewById(rootView, id);
      if (textHighratio == null) {
        break missingId;
      }

      id = R.id.text_low;
      TextView textLow = ViewBindings.findChildViewById(rootView, id);
      if (textLow == null) {
        break missingId;
      }

      id = R.id.text_lowratio;
      TextView textLowratio = ViewBindings.findChildViewById(rootView, id);
      if (textLowratio == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ScrollView, for example a view
      // taken from some other layout.
      return new FragmentHealthAnalysisBinding((ScrollView) rootView, textAverage, textHba1cLb,
          textHigh, textHighratio, textLow, textLowratio);
    }
    // Turns the numeric id into its resource name, such as com.telnolia.hihealthy:id/text_low, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
