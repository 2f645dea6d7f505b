/*
 * Reads the blood glucose readings stored for a sensor in the DBGluModel table and returns them as
 * GluModel lists. Each method selects rows by sensor number, either the current BLEConfig.sensorID
 * or a given one, and reads only the first row. It parses that row's values column as a fastjson
 * array and converts each element to GluModel. Some variants then filter the readings, either by
 * today's date plus an id threshold or by an inclusive day range. When no row exists, the result
 * is an empty list.
 */
package com.telnolia.hihealthy.DB;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnolia.hihealthy.tools.BLEConfig;
import com.telnolia.hihealthy.tools.Tools;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds only static methods and keeps no instance state.
 */
public class DBTool {

    /**
     * 获取当前传感器中所有的血糖数值
     *
     * @return values集合
     */
    public static List<GluModel> getAllValues() {
        List<GluModel> tempGluList = new ArrayList<>();
        // sensorId is the table's primary key, so the query yields at most one row, which is why
        // only index 0 is read.
        List<DBGluModel> List = SQLite.select()
                .from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID))
                .queryList();
        if (List.size() != 0) {
            // Each array element must be a JSON object, because the cast to JSONObject fails
            // otherwise.
            for (Object gluModel : JSON.parseArray(List.get(0).getValues())) {
                GluModel temp_glu = JSON.toJavaObject((JSONObject) gluModel, GluModel.class);
                tempGluList.add(temp_glu);
            }
        }
        return tempGluList;
    }

    /**
     * 获取指定传感器中所有的血糖数值
     *
     * @param sensor_num 传感器编号
     * @return values集合
     */
    public static List<GluModel> getAllValues(String sensor_num) {
        List<GluModel> tempGluList = new ArrayList<>();
        List<DBGluModel> List = SQLite.select()
                .from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(sensor_num))
                .queryList();
        if (List.size() != 0) {
            for (Object gluModel : JSON.parseArray(List.get(0).getValues())) {
                GluModel temp_glu = JSON.toJavaObject((JSONObject) gluModel, GluModel.class);
                tempGluList.add(temp_glu);
            }
        }
        return tempGluList;
    }

    /**
     * 获取当前传感器今天的血糖数值（id大于19），时间只保留时分部分
     *
     * @return values集合
     */
    public static List<GluModel> getDataToday() {
        List<GluModel> tempGluList = new ArrayList<>();
        List<DBGluModel> List = SQLite.select()
                .from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID))
                .queryList();
        if (List.size() != 0) {
            // The parse result is checked for null before the loop, and the array is then parsed a
            // second time for iteration.
            if (JSON.parseArray(List.get(0).getValues()) != null) {
                for (Object gluModel : JSON.parseArray(List.get(0).getValues())) {
                    GluModel temp_glu = JSON.toJavaObject((JSONObject) gluModel, GluModel.class);
                    // Today's date is recomputed for every record.
                    String today = Tools.getDateStr(new Date(), "yyyy-MM-dd");
                    // The record time, in "yyyy-MM-dd HH:mm" form, is reduced through
                    // Tools.StringToDate to the same day pattern so it can be compared as a string
                    // with today.
                    String record_time = Tools.StringToDate(temp_glu.time, "yyyy-MM-dd", "yyyy-MM-dd HH:mm");
                    if (today.equals(record_time)) {
                        // Records with id 19 or below are dropped even when they fall on today.
                        if (temp_glu.id > 19) {
                            // Keeps the text after the first space, the "HH:mm" part, and
                            // overwrites the object's time before adding it.
                            temp_glu.time = temp_glu.time.split(" ")[1];
                            tempGluList.add(temp_glu);
                        }
                    }

                }
            }
        }
        return tempGluList;
    }

    /**
     * 获取当前传感器日期段所有的血糖数值
     *
     * @return values集合
     */
    public static List<GluModel> getDuraionData(String start, String end) {
        List<GluModel> tempGluList = new ArrayList<>();
        List<DBGluModel> List = SQLite.select()
                .from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(BLEConfig.sensorID))
                .queryList();
        if (List.size() != 0) {
            for (Object gluModel : JSON.parseArray(List.get(0).getValues())) {
                GluModel temp_glu = JSON.toJavaObject((JSONObject) gluModel, GluModel.class);
                // Days become eight-digit yyyyMMdd integers, whose numeric order equals calendar
                // order because the fixed-width fields run from most to least significant; e.g.
                // within one year an ending of 0305 exceeds 0212. start and end must use the same
                // "yyyy-MM-dd HH:mm" pattern as record times, and a non-numeric conversion result
                // makes Integer.valueOf throw NumberFormatException.
                int current_date = Integer.valueOf(Tools.StringToDate(temp_glu.time, "yyyyMMdd", "yyyy-MM-dd HH:mm"));
                int start_date = Integer.valueOf(Tools.StringToDate(start, "yyyyMMdd", "yyyy-MM-dd HH:mm"));
                int end_date = Integer.valueOf(Tools.StringToDate(end, "yyyyMMdd", "yyyy-MM-dd HH:mm"));

                // Both bounds are inclusive, so records on the start or end day are kept
                // regardless of their hour.
                if (current_date >= start_date && current_date <= end_date) {
                    tempGluList.add(temp_glu);
                }
            }
        }
        return tempGluList;
    }

    /**
     * 获取指定传感器日期段所有的血糖数值
     *
     * @param sensor_num 传感器编号
     * @return values集合
     */
    public static List<GluModel> getDuraionData(String sensor_num, String start, String end) {
        List<GluModel> tempGluList = new ArrayList<>();
        List<DBGluModel> List = SQLite.select()
                .from(DBGluModel.class).where(DBGluModel_Table.sensorId.eq(sensor_num))
                .queryList();
        if (List.size() != 0) {
            for (Object gluModel : JSON.parseArray(List.get(0).getValues())) {
                GluModel temp_glu = JSON.toJavaObject((JSONObject) gluModel, GluModel.class);
                // Uses the same conversion and inclusive comparison as the current-sensor variant,
                // but the sensor comes from sensor_num.
                int current_date = Integer.valueOf(Tools.StringToDate(temp_glu.time, "yyyyMMdd", "yyyy-MM-dd HH:mm"));
                int start_date = Integer.valueOf(Tools.StringToDate(start, "yyyyMMdd", "yyyy-MM-dd HH:mm"));
                int end_date = Integer.valueOf(Tools.StringToDate(end, "yyyyMMdd", "yyyy-MM-dd HH:mm"));

                if (current_date >= start_date && current_date <= end_date) {
                    tempGluList.add(temp_glu);
                }
            }
        }
        return tempGluList;
    }

}
