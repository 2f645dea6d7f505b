/*
 * Plain mutable bean for one event record, with no logic in its getters and setters. The
 * medication screen fills one instance per list row and posts the list. Gson routes the two time
 * fields through DateToLongTimestampAdapter.
 */
package com.telnolia.hihealthy.sjjk.home.event.m;

import com.telnolia.hihealthy.sjjk.tools.DateToLongTimestampAdapter;
import com.google.gson.annotations.JsonAdapter;

public class SJJKEventModel {

    private String[] images;
    private String userId;

    /**
     * The medication screen sets this to 2 on every row it saves.
     */
    private int type;

    /**
     * The medication screen stores the 1-based position of the chosen meal-timing label here, so
     * the first label gives 1.
     */
    private int duration;

    /**
     * execTime and endTime are boxed Longs, so they stay null until set. The setters take a
     * primitive long, so they cannot set a field back to null.
     */
    @JsonAdapter(DateToLongTimestampAdapter.class)
    private Long execTime;

    @JsonAdapter(DateToLongTimestampAdapter.class)
    private Long endTime;

    /**
     * A null name marks a row the user has not filled in yet. The medication screen rejects or
     * drops such rows on save.
     */
    private String fsmName;

    /**
     * Holds the amount as text, exactly as the bottom sheet's keypad result returns it.
     */
    private String execAmount;

    private String fsmUnit;

    private int id;

    /**
     * Set to 1 when the chosen unit is "u" and to 2 for any other unit. 0 means no unit has been
     * chosen, and the list row then marks neither route.
     */
    private int fsmType;

    public String[] getImages() {
        return images;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public Long getExecTime() {
        return execTime;
    }

    public void setExecTime(long execTime) {
        this.execTime = execTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getFsmName() {
        return fsmName;
    }

    public void setFsmName(String fsmName) {
        this.fsmName = fsmName;
    }

    public String getExecAmount() {
        return execAmount;
    }

    public void setExecAmount(String execAmount) {
        this.execAmount = execAmount;
    }

    public String getFsmUnit() {
        return fsmUnit;
    }

    public void setFsmUnit(String fsmUnit) {
        this.fsmUnit = fsmUnit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFsmType() {
        return fsmType;
    }

    public void setFsmType(int fsmType) {
        this.fsmType = fsmType;
    }
}
