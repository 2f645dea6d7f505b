/*
 * Holds per-day chart data and button state, and turns them into spline lines for an expanded
 * chart. setData swaps in both lists, with null becoming empty, and rebuilds the lines at once.
 * updateSeries pairs button i with data row i and keeps only rows whose button map has isSel true.
 */
package com.telnolia.hihealthy.sjjk.home.many.vm;

import com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger.AASeriesElement;
import com.telnolia.hihealthy.sjjk.config.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManyExpandViewModel extends BaseViewModel {

    private AASeriesElement[] seriesElements;// 图表线条
    private List<Float[]> seriesDatas = new ArrayList<>();// 存储图表数据
    private List<Map<String, Object>> btnData = new ArrayList<>();// 按钮数据

    public AASeriesElement[] getSeriesElements() {
        return seriesElements;
    }

    public List<Map<String, Object>> getBtnData() {
        return btnData;
    }

    public void setData(List<Float[]> _seriesDatas, List<Map<String, Object>> _btnData) {
        seriesDatas = _seriesDatas == null ? new ArrayList<>() : _seriesDatas;
        btnData = _btnData == null ? new ArrayList<>() : _btnData;
        updateSeries();
    }

    public void updateSeries() {
        List<AASeriesElement> elements = new java.util.ArrayList<>();
        // Rows past the shorter list are ignored: 5 buttons with 3 data rows give at most 3 lines.
        int size = Math.min(btnData.size(), seriesDatas.size());
        for (int i = 0; i < size; i++) {
            Map<String, Object> btnItem = btnData.get(i);
            Object isSel = btnItem.get("isSel");
            // A missing or non-Boolean isSel counts as unselected.
            boolean selected = isSel instanceof Boolean ? (Boolean) isSel : false;
            if (!selected) {
                continue;
            }

            Float[] data = seriesDatas.get(i);
            elements.add(new AASeriesElement()
                    .name("")
                    .type("spline")
                    .data(data)
                    .color(btnItem.get("color"))
                    .lineWidth(2f)
                    .zIndex(0));
        }

        // With nothing selected, one uncoloured line of 480 null points is used instead of an
        // empty array, matching the 480 three-minute slots of a day.
        if (elements.isEmpty()) {
            seriesElements = new AASeriesElement[]{
                    new AASeriesElement()
                            .name("")
                            .type("spline")
                            .data(new Float[480])
                            .lineWidth(2f)
                            .zIndex(0)
            };
        } else {
            seriesElements = elements.toArray(new AASeriesElement[0]);
        }
    }

}
