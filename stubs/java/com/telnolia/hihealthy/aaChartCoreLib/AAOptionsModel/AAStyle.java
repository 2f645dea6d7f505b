/*
 * Stand-in for text style options of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Fluent setters as the app calls them.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AAStyle {
    public String color;
    public Float fontSize;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }

    public AAStyle fontSize(Float prop) {
        fontSize = prop;
        return this;
    }
}
