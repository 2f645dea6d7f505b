/*
 * Local, editable copy of one alarm setting, filled from Config.alarmModel through fastjson.
 */
package com.telnolia.hihealthy.mine.alarm.m;

public class AlarmSubModel {
    /**单位**/
    public String unit;
    /**
     * 1 means the alarm is switched on and 0 means it is off; AlarmSubActivity blocks its pickers
     * while this is 0.
     */
    public int status;
    public int interval;
    public String value;
}
