/*
 * Stand-in for the chart options object of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Holds what the app sets; AAChartView keeps the last one it was given.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;

public class AAOptions {
    public AAChart chart;
    public String title;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public AATooltip tooltip;
    public Boolean legendEnabled;
    public Boolean dataLabelsEnabled;
    public Float markerRadius;
    public AASeriesElement[] series;

    public AAOptions tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }
}
