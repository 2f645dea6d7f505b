/*
 * Stand-in for a y-axis line of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Fluent setters as the app calls them.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AAPlotLinesElement {
    public String color;
    public String dashStyle;
    public Number width;
    public Number value;
    public Integer zIndex;

    public AAPlotLinesElement color(String prop) {
        color = prop;
        return this;
    }

    public AAPlotLinesElement dashStyle(String prop) {
        dashStyle = prop;
        return this;
    }

    public AAPlotLinesElement width(Number prop) {
        width = prop;
        return this;
    }

    public AAPlotLinesElement value(Number prop) {
        value = prop;
        return this;
    }

    public AAPlotLinesElement zIndex(Integer prop) {
        zIndex = prop;
        return this;
    }
}
