/*
 * Connects DataManageActivity's fields and click handlers to the views of its layout. The
 * constructor looks up each required view, assigns it to the activity's field, and attaches a
 * debouncing listener that forwards the click to dateClick, btnClick or durationClick. Clickable
 * views are also kept in this object's own fields. unbind() later uses them to detach the
 * listeners after it clears the activity's fields. unbind() can run only after the constructor,
 * and only once.
 */
package com.telnolia.hihealthy.home.c;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AAChartView;

/**
 * Binds DataManageActivity's date, sensor and range controls, its stats and its chart, and routes
 * their clicks to btnClick, dateClick and durationClick.
 */
public class DataManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value here means the bindings are already gone.
   */
  private DataManageActivity target;

  /**
   * One field per view that got a listener, including views the activity has no field for (close,
   * 7 and 14 days), so unbind() can still reach them.
   */
  private View btnStartView;
  private View btnEndView;
  private View btnMoreView;
  private View btnSensorView;
  private View textDay1View;
  private View textDay30View;
  private View textDay90View;
  private View btnCloseView;
  private View textDay7View;
  private View textDay14View;

  @UiThread
  public DataManageActivity_ViewBinding(DataManageActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The view lookups throw as soon as any required id is missing or has the wrong type, so a
   * layout without one of these ids fails here rather than at the first click.
   */
  @UiThread
  public DataManageActivity_ViewBinding(final DataManageActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent.
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'dateClick'");
    target.mBtnStart = Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
    btnStartView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a rapid double tap reaches dateClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    // Start, end and the sensor button all share dateClick, which receives the clicked view and
    // must tell the three apart by it.
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'mBtnEnd' and method 'dateClick'");
    target.mBtnEnd = Utils.castView(view, R.id.btn_end, "field 'mBtnEnd'", Button.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'mBtnMore' and method 'btnClick'");
    target.mBtnMore = Utils.castView(view, R.id.btn_more, "field 'mBtnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // These four stats views have no listener, so a single find-and-cast call is enough and no
    // reference is kept for unbind().
    target.mTextHigh = Utils.findRequiredViewAsType(source, R.id.text_high, "field 'mTextHigh'", TextView.class);
    target.mTextLow = Utils.findRequiredViewAsType(source, R.id.text_low, "field 'mTextLow'", TextView.class);
    target.mTextAverage = Utils.findRequiredViewAsType(source, R.id.text_average, "field 'mTextAverage'", TextView.class);
    target.mTextHba1cLb = Utils.findRequiredViewAsType(source, R.id.text_hba1cLb, "field 'mTextHba1cLb'", TextView.class);
    // The sensor button also goes to dateClick, not btnClick, which matters to whoever edits that
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_sensor, "field 'mBtnSensor' and method 'dateClick'");
    target.mBtnSensor = Utils.castView(view, R.id.btn_sensor, "field 'mBtnSensor'", Button.class);
    btnSensorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClick(p0);
      }
    });
    // Bound by type as AAChartView; a different view class under this id makes the cast throw.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", AAChartView.class);
    target.mLayoutDuration = Utils.findRequiredViewAsType(source, R.id.layout_duration, "field 'mLayoutDuration'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_day1, "field 'mTextDay1' and method 'durationClick'");
    target.mTextDay1 = Utils.castView(view, R.id.text_day1, "field 'mTextDay1'", TextView.class);
    textDay1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to TextView to match durationClick's parameter, and
        // throws if the view is some other type.
        target.durationClick(Utils.castParam(p0, "doClick", 0, "durationClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day30, "field 'mTextDay30' and method 'durationClick'");
    target.mTextDay30 = Utils.castView(view, R.id.text_day30, "field 'mTextDay30'", TextView.class);
    textDay30View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClick(Utils.castParam(p0, "doClick", 0, "durationClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day90, "field 'mTextDay90' and method 'durationClick'");
    target.mTextDay90 = Utils.castView(view, R.id.text_day90, "field 'mTextDay90'", TextView.class);
    textDay90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClick(Utils.castParam(p0, "doClick", 0, "durationClick", 0, TextView.class));
      }
    });
    // Listener only: the activity has no field for the close button, and it reaches btnClick like
    // btn_more.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'btnClick'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The 7- and 14-day views also have no activity field, so durationClick can identify them only
    // through its TextView argument.
    view = Utils.findRequiredView(source, R.id.text_day7, "method 'durationClick'");
    textDay7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClick(Utils.castParam(p0, "doClick", 0, "durationClick", 0, TextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.text_day14, "method 'durationClick'");
    textDay14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.durationClick(Utils.castParam(p0, "doClick", 0, "durationClick", 0, TextView.class));
      }
    });
  }

  /**
   * Call on the UI thread once the activity is done with its views; after this, every field listed
   * below reads null in the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataManageActivity target = this.target;
    // unbind() can be used only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnStart = null;
    target.mBtnEnd = null;
    target.mBtnMore = null;
    target.mTextHigh = null;
    target.mTextLow = null;
    target.mTextAverage = null;
    target.mTextHba1cLb = null;
    target.mBtnSensor = null;
    target.mChart = null;
    target.mLayoutDuration = null;
    target.mTextDay1 = null;
    target.mTextDay30 = null;
    target.mTextDay90 = null;

    // Detaching the listeners drops their captured reference to the activity.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    btnSensorView.setOnClickListener(null);
    btnSensorView = null;
    textDay1View.setOnClickListener(null);
    textDay1View = null;
    textDay30View.setOnClickListener(null);
    textDay30View = null;
    textDay90View.setOnClickListener(null);
    textDay90View = null;
    // The close, 7-day and 14-day listeners are detached too, even though the activity never held
    // those views.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    textDay7View.setOnClickListener(null);
    textDay7View = null;
    textDay14View.setOnClickListener(null);
    textDay14View = null;
  }
}
