/*
 * Stand-in for the model-to-options step of the app's vendored chart library (aaChartCoreLib, a copy of
 * AAChartCore; the copy is missing from the tree): builds the AAOptions (chart, axes, tooltip, series)
 * from an AAChartModel, so the app can adjust the axes before drawing.
 */
package com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger;

import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAChart;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AALabels;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAOptions;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAStyle;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AATooltip;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAXAxis;
import com.telnolia.hihealthy.aaChartCoreLib.AAOptionsModel.AAYAxis;

public class AAOptionsConstructor {

    public static AAOptions configureChartOptions(AAChartModel model) {
        AAOptions options = new AAOptions();
        AAChart chart = new AAChart();
        chart.type = model.chartType;
        chart.backgroundColor = model.backgroundColor;
        chart.marginRight = model.marginRight;
        chart.touchEventEnabled = model.touchEventEnabled;
        options.chart = chart;
        options.title = model.title;

        AAXAxis xAxis = new AAXAxis();
        xAxis.categories = model.categories;
        xAxis.labels = new AALabels().style(new AAStyle().color(model.axesTextColor));
        options.xAxis = xAxis;

        AAYAxis yAxis = new AAYAxis();
        yAxis.title = model.yAxisTitle;
        yAxis.gridLineWidth = model.yAxisGridLineWidth;
        yAxis.labels = new AALabels().style(new AAStyle().color(model.axesTextColor));
        options.yAxis = yAxis;

        options.tooltip = new AATooltip().enabled(model.tooltipEnabled == null || model.tooltipEnabled);
        options.legendEnabled = model.legendEnabled;
        options.dataLabelsEnabled = model.dataLabelsEnabled;
        options.markerRadius = model.markerRadius;
        options.series = model.series;
        return options;
    }
}
