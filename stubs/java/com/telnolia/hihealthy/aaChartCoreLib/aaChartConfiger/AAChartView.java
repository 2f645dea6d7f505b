/*
 * Stand-in for the chart view of the app's vendored chart library (aaChartCoreLib, a copy of
 * AAChartCore that renders Highcharts in a WebView; the copy is missing from the tree). A plain View:
 * it keeps the last options it was given (getOptions(), for tests), reports "finished loading" to
 * callBack after each draw, and moveOver(index) delivers the touch message a finger on that point
 * would give.
 */
package com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AADataElement;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;

public class AAChartView extends View {

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }

    public AAChartViewCallBack callBack;
    private AAOptions options;
    private int drawCount;

    public AAChartView(Context context) {
        super(context);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void aa_drawChartWithChartOptions(AAOptions chartOptions) {
        options = chartOptions;
        drawCount++;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callBack != null) callBack.chartViewDidFinishLoad(this);
        });
    }

    public void aa_refreshChartWithChartOptions(AAOptions chartOptions) {
        options = chartOptions;
        drawCount++;
    }

    public void setIsClearBackgroundColor(boolean clear) {
        if (clear) setBackgroundColor(Color.TRANSPARENT);
    }

    /** Lets go of the chart (the WebView original frees its page here). */
    public void destroy() {
        options = null;
        callBack = null;
    }

    /** The last options drawn or refreshed, or null. */
    public AAOptions getOptions() {
        return options;
    }

    /** How many times options were drawn or refreshed. */
    public int getDrawCount() {
        return drawCount;
    }

    /**
     * Sends callBack the touch message for point index of the first series, as a finger on that point
     * would. Does nothing without options, callBack or a value at that index.
     */
    public void moveOver(int index) {
        if (callBack == null || options == null || options.series == null || options.series.length == 0) return;
        AASeriesElement series = options.series[0];
        Object[] data = series.getData();
        if (data == null || index < 0 || index >= data.length) return;
        Object point = data[index];
        Number y = point instanceof AADataElement ? ((AADataElement) point).y : point instanceof Number ? (Number) point : null;
        if (y == null) return;
        AAMoveOverEventMessageModel message = new AAMoveOverEventMessageModel();
        message.name = series.name;
        message.x = (double) index;
        message.y = y.doubleValue();
        message.index = index;
        if (options.xAxis != null && options.xAxis.categories != null && index < options.xAxis.categories.length) {
            message.category = options.xAxis.categories[index];
        }
        callBack.chartViewMoveOverEventMessage(this, message);
    }
}
