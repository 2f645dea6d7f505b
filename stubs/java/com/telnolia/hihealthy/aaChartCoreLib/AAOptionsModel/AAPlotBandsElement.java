/*
 * Stand-in for a y-axis band of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Fluent setters as the app calls them.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AAPlotBandsElement {
    public Number from;
    public Number to;
    public String color;

    public AAPlotBandsElement from(Number prop) {
        from = prop;
        return this;
    }

    public AAPlotBandsElement to(Number prop) {
        to = prop;
        return this;
    }

    public AAPlotBandsElement color(String prop) {
        color = prop;
        return this;
    }
}
