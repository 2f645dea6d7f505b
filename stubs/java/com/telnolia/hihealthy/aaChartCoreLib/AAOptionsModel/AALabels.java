/*
 * Stand-in for axis label options of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). Fluent setters as the app calls them; formatter is JavaScript source.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AALabels {
    public String formatter;
    public Float rotation;
    public Boolean useHTML;
    public AAStyle style;

    public AALabels formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AALabels rotation(Float prop) {
        rotation = prop;
        return this;
    }

    public AALabels useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }
}
