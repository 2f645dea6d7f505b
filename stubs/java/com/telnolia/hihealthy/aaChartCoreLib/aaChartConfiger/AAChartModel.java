/*
 * Stand-in for the chart model of the app's vendored chart library (aaChartCoreLib, a copy of
 * AAChartCore, which draws Highcharts in a WebView; the copy is missing from the tree). Holds the
 * simple settings the app gives; AAOptionsConstructor turns it into AAOptions.
 */
package com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger;

/**
 * Every field here starts null, and only these settings exist. AAChartCore's AAChartModel has many
 * more settings and its constructor fills in defaults, so a setting the app leaves unset stays
 * null here.
 */
public class AAChartModel {
    public String chartType;
    public Boolean dataLabelsEnabled;
    public String backgroundColor;
    public Float markerRadius;
    public Float marginRight;
    public String axesTextColor;
    public String title;
    public Boolean legendEnabled;
    public String yAxisTitle;
    public Float yAxisGridLineWidth;
    public String[] categories;
    public AASeriesElement[] series;
    public Boolean touchEventEnabled;
    public Boolean tooltipEnabled;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel marginRight(Float prop) {
        marginRight = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean prop) {
        touchEventEnabled = prop;
        return this;
    }

    public AAChartModel tooltipEnabled(Boolean prop) {
        tooltipEnabled = prop;
        return this;
    }
}
