/*
 * Stand-in for the touch message of the app's vendored chart library (aaChartCoreLib, a copy of
 * AAChartCore; the copy is missing from the tree): the point under the finger. The app's copy declares
 * index as Integer (it is used as an array index and with intValue()).
 */
package com.telnolia.hihealthy.aaChartCoreLib.aaChartConfiger;

public class AAMoveOverEventMessageModel {
    public String name;
    public Double x;
    public Double y;
    public String category;
    public Integer index;
}
