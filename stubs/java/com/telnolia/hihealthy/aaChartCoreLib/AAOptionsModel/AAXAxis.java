/*
 * Stand-in for the x axis options of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Fluent setters as the app calls them.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AAXAxis {
    public String[] categories;
    public Number tickInterval;
    public String lineColor;
    public AALabels labels;

    public AAXAxis tickInterval(Number prop) {
        tickInterval = prop;
        return this;
    }

    public AAXAxis lineColor(String prop) {
        lineColor = prop;
        return this;
    }

    public AAXAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}
