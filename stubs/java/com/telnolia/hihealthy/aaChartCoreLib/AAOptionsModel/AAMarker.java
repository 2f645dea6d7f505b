/*
 * Stand-in for a point marker of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). symbol is an image URL (the app passes data URLs).
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AAMarker {
    public String symbol;

    public AAMarker symbol(String prop) {
        symbol = prop;
        return this;
    }
}
