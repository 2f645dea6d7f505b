/*
 * Stand-in for a data point with its own marker of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore, which
 * draws Highcharts in a WebView; the copy is missing from the tree). The app reads the public field y.
 */
package com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel;

public class AADataElement {
    public AAMarker marker;
    public Float y;

    public AADataElement marker(AAMarker prop) {
        marker = prop;
        return this;
    }

    public AADataElement y(Float prop) {
        y = prop;
        return this;
    }
}
