/*
 * Stand-in for the y axis options of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Fluent setters as the app calls them.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AAYAxis {
    public String title;
    public Float gridLineWidth;
    public AAPlotBandsElement[] plotBands;
    public AAPlotLinesElement[] plotLines;
    public Object[] tickPositions;
    public AALabels labels;

    public AAYAxis plotBands(AAPlotBandsElement[] prop) {
        plotBands = prop;
        return this;
    }

    public AAYAxis plotLines(AAPlotLinesElement[] prop) {
        plotLines = prop;
        return this;
    }

    public AAYAxis tickPositions(Object[] prop) {
        tickPositions = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}
