/*
 * One event record as shown in EventActivity's list: either a header row carrying a duration, or
 * an item row with a name, amount, unit and optional description. It extends BaseObservable so
 * data binding can watch exec_amount. It is Serializable so EventActivity can put a whole instance
 * into an Intent extra for EventAddActivity. Fields go through plain getters and setters, except
 * fsm_unit, isHead and desc, which callers access directly.
 */
package com.telnolia.hihealthy.event.m;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class EventModel extends BaseObservable implements Serializable {

    private int id;
    private int type;
    private int fsm_type;
    private int fsm_id;
    private String fsm_name;
    private int mood;// 心情
    private String exec_time;
    private String exec_amount;

    /**
     * Appended straight after exec_amount in a list row, so an amount of "2" with unit "kg"
     * displays as "2kg".
     */
    public String fsm_unit;// 单位

    private String create_time;
    private Object update_time;
    private int consumer_id;
    private String sensor_num;
    /**
     * Picks the row delegate in EventActivity: true renders through HeadAdapter, which shows only
     * the duration; false renders through ListAdapter.
     */
    public boolean isHead;
    private String duration;// 时长

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFsm_type() {
        return fsm_type;
    }

    public void setFsm_type(int fsm_type) {
        this.fsm_type = fsm_type;
    }

    public int getConsumer_id() {
        return consumer_id;
    }

    public void setConsumer_id(int consumer_id) {
        this.consumer_id = consumer_id;
    }

    public String getSensor_num() {
        return sensor_num;
    }

    public void setSensor_num(String sensor_num) {
        this.sensor_num = sensor_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFsm_id() {
        return fsm_id;
    }

    public void setFsm_id(int fsm_id) {
        this.fsm_id = fsm_id;
    }

    public String getFsm_name() {
        return fsm_name;
    }

    public void setFsm_name(String fsm_name) {
        this.fsm_name = fsm_name;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public String getExec_time() {
        return exec_time;
    }

    public void setExec_time(String exec_time) {
        this.exec_time = exec_time;
    }

    /**
     * A Bindable getter paired with the notifying setter below, so bound views re-read the amount
     * whenever setExec_amount runs.
     */
    @Bindable
    public String getExec_amount() {
        return exec_amount;
    }

    /**
     * The notification uses a hard-coded number, which must stay equal to exec_amount's binding id
     * for bound views to refresh on this setter.
     */
    public void setExec_amount(String exec_amount) {
        this.exec_amount = exec_amount;
        // generated binding id of exec_amount
        notifyPropertyChanged(7);
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public Object getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(Object update_time) {
        this.update_time = update_time;
    }

    /**
     * A public field: assigning it triggers no notifyPropertyChanged. EventActivity hides the
     * description row when it is null or empty.
     */
    @Bindable
    public String desc;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
