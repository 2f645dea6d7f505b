/*
 * Stand-in for the chart area options of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Fluent setters as the app calls them.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AAChart {
    public String type;
    public String backgroundColor;
    public Float marginRight;
    public Float marginBottom;
    public Boolean touchEventEnabled;

    public AAChart marginBottom(Float prop) {
        marginBottom = prop;
        return this;
    }
}
