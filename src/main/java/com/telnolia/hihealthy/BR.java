/*
 * Holds the data binding variable ids as int constants, numbered consecutively from 0 to 27 in
 * alphabetical order of their names. _all takes 0 and every other name gets its own distinct
 * value, so prensenter, presenter and presnter are three separate ids. The class has no methods
 * and no state; it only supplies these fixed numbers.
 */
package com.telnolia.hihealthy;

public class BR {
    public static final int _all = 0;
    public static final int bodyTemperatureStatus = 1;
    public static final int config = 2;
    public static final int desc = 3;
    public static final int emergencyMethod = 4;
    public static final int emergencyStatus = 5;
    public static final int emergencyThreshold = 6;
    public static final int exec_amount = 7;
    public static final int glucoseEffectiveEndTime = 8;
    public static final int glucoseEffectiveStartTime = 9;
    public static final int glucoseMethod = 10;
    public static final int glucoseStatus = 11;
    public static final int glucoseThreshold = 12;
    public static final int glucoseValueLower = 13;
    public static final int glucoseValueUpper = 14;
    public static final int methodArr = 15;
    public static final int model = 16;
    public static final int name = 17;
    public static final int prensenter = 18;
    public static final int presenter = 19;
    public static final int presnter = 20;
    public static final int rapidGlucoseMethod = 21;
    public static final int rapidGlucoseStatus = 22;
    public static final int rapidGlucoseThreshold = 23;
    public static final int sensorStatus = 24;
    public static final int signalLossStatus = 25;
    public static final int type = 26;
    public static final int user = 27;
}
