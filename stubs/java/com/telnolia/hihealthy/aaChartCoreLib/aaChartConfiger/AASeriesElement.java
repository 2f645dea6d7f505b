/*
 * Stand-in for a series of the app's vendored chart library (aaChartCoreLib, a copy of AAChartCore;
 * the copy is missing from the tree). The app's copy also had the plain getData()/setData(Object[]),
 * which SJJKManyExpandActivity uses; data holds Numbers, AADataElements or nulls (gaps).
 */
package com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger;

import java.util.Map;

public class AASeriesElement {
    public String type;
    public String name;
    public Object[] data;
    public Float lineWidth;
    public Integer zIndex;
    public Map[] zones;
    public Object color;

    public AASeriesElement type(String prop) {
        type = prop;
        return this;
    }

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement zIndex(Integer prop) {
        zIndex = prop;
        return this;
    }

    public AASeriesElement zones(Map[] prop) {
        zones = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    public Object[] getData() {
        return data;
    }

    public void setData(Object[] data) {
        this.data = data;
    }
}
