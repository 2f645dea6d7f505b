/*
 * Holds one glucose reading: its time, product ID, value, raw value, enzyme current and
 * temperature.
 */
package com.telnolia.hihealthy.DB;

public class GluModel {
    public String time;// 日期
    public int id; // 产品ID
    public String value; //血糖值
    public String originalValue; //原始值
    public float originalGlu; //酶电流
    public float temp;  //温度

    public GluModel() {

    }

    /**
     * Leaves time null and originalGlu at 0.
     */
    public GluModel(int id, String value, String originalValue, float temp) {
        this.id = id;
        this.value = value;
        this.originalValue = originalValue;
        this.temp = temp;
    }
}
