/*
 * Holds one user's alarm settings as a data binding observable. Each setter except setUserId
 * stores its value and then calls notifyPropertyChanged with that property's id, so views bound to
 * the matching @Bindable getter re-read it. userId has neither annotation nor notification, so
 * changing it refreshes no bound view.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.m;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

// The numbers passed to notifyPropertyChanged are the generated data binding property ids.
public class SJJKNoticeModel extends BaseObservable {
    /**
     * Status, method and threshold values are plain ints with no range checks here; whatever a
     * caller or binding writes is stored as given.
     */
    private int signalLossStatus;
    private int sensorStatus;
    private String glucoseEffectiveStartTime;
    private String glucoseEffectiveEndTime;
    private int glucoseStatus;
    private float glucoseValueLower;
    private float glucoseValueUpper;
    private int glucoseMethod;
    private int glucoseThreshold;
    private int rapidGlucoseMethod;
    private int rapidGlucoseThreshold;
    private int rapidGlucoseStatus;
    private int emergencyStatus;
    private int emergencyMethod;
    private int emergencyThreshold;
    private int bodyTemperatureStatus;
    private String userId;


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Bindable
    public int getSignalLossStatus() {
        return signalLossStatus;
    }

    public void setSignalLossStatus(int signalLossStatus) {
        this.signalLossStatus = signalLossStatus;
        // Each literal id must stay equal to the generated id of the getter it refreshes; a
        // mismatch notifies a different property and leaves this one's views stale.
        notifyPropertyChanged(25);
    }

    @Bindable
    public int getSensorStatus() {
        return sensorStatus;
    }

    public void setSensorStatus(int sensorStatus) {
        this.sensorStatus = sensorStatus;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getGlucoseEffectiveStartTime() {
        return glucoseEffectiveStartTime;
    }

    /**
     * Times are kept as strings exactly as given; nothing here parses or validates them or
     * compares start with end.
     */
    public void setGlucoseEffectiveStartTime(String glucoseEffectiveStartTime) {
        this.glucoseEffectiveStartTime = glucoseEffectiveStartTime;
        notifyPropertyChanged(9);
    }

    @Bindable
    public String getGlucoseEffectiveEndTime() {
        return glucoseEffectiveEndTime;
    }

    public void setGlucoseEffectiveEndTime(String glucoseEffectiveEndTime) {
        this.glucoseEffectiveEndTime = glucoseEffectiveEndTime;
        notifyPropertyChanged(8);
    }

    @Bindable
    public int getGlucoseStatus() {
        return glucoseStatus;
    }

    public void setGlucoseStatus(int glucoseStatus) {
        this.glucoseStatus = glucoseStatus;
        notifyPropertyChanged(11);
    }

    @Bindable
    public float getGlucoseValueLower() {
        return glucoseValueLower;
    }

    /**
     * Lower and upper bounds are set independently and each notifies only its own id, so a view
     * bound to both refreshes after either change, and nothing here keeps lower below upper.
     */
    public void setGlucoseValueLower(float glucoseValueLower) {
        this.glucoseValueLower = glucoseValueLower;
        notifyPropertyChanged(13);
    }

    @Bindable
    public float getGlucoseValueUpper() {
        return glucoseValueUpper;
    }

    public void setGlucoseValueUpper(float glucoseValueUpper) {
        this.glucoseValueUpper = glucoseValueUpper;
        notifyPropertyChanged(14);
    }

    @Bindable
    public int getGlucoseMethod() {
        return glucoseMethod;
    }

    /**
     * Method and threshold notify separately; setting both triggers two notifications, one per
     * property.
     */
    public void setGlucoseMethod(int glucoseMethod) {
        this.glucoseMethod = glucoseMethod;
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getGlucoseThreshold() {
        return glucoseThreshold;
    }

    public void setGlucoseThreshold(int glucoseThreshold) {
        this.glucoseThreshold = glucoseThreshold;
        notifyPropertyChanged(12);
    }

    @Bindable
    public int getRapidGlucoseStatus() {
        return rapidGlucoseStatus;
    }

    /**
     * The rapid glucose trio follows the same status, method and threshold pattern as the plain
     * glucose fields, each with its own id.
     */
    public void setRapidGlucoseStatus(int rapidGlucoseStatus) {
        this.rapidGlucoseStatus = rapidGlucoseStatus;
        notifyPropertyChanged(22);
    }

    @Bindable
    public int getRapidGlucoseMethod() {
        return rapidGlucoseMethod;
    }

    public void setRapidGlucoseMethod(int rapidGlucoseMethod) {
        this.rapidGlucoseMethod = rapidGlucoseMethod;
        notifyPropertyChanged(21);
    }

    @Bindable
    public int getRapidGlucoseThreshold() {
        return rapidGlucoseThreshold;
    }

    public void setRapidGlucoseThreshold(int rapidGlucoseThreshold) {
        this.rapidGlucoseThreshold = rapidGlucoseThreshold;
        notifyPropertyChanged(23);
    }

    @Bindable
    public int getEmergencyStatus() {
        return emergencyStatus;
    }

    /**
     * Emergency settings form another status, method and threshold trio, notified per field like
     * the others.
     */
    public void setEmergencyStatus(int emergencyStatus) {
        this.emergencyStatus = emergencyStatus;
        notifyPropertyChanged(5);
    }

    @Bindable
    public int getEmergencyMethod() {
        return emergencyMethod;
    }

    public void setEmergencyMethod(int emergencyMethod) {
        this.emergencyMethod = emergencyMethod;
        notifyPropertyChanged(4);
    }

    @Bindable
    public int getEmergencyThreshold() {
        return emergencyThreshold;
    }

    public void setEmergencyThreshold(int emergencyThreshold) {
        this.emergencyThreshold = emergencyThreshold;
        notifyPropertyChanged(6);
    }

    @Bindable
    public int getBodyTemperatureStatus() {
        return bodyTemperatureStatus;
    }

    public void setBodyTemperatureStatus(int bodyTemperatureStatus) {
        this.bodyTemperatureStatus = bodyTemperatureStatus;
        // Like every other setter, this notifies only listeners registered on this object; a model
        // with no bound views simply stores the value.
        notifyPropertyChanged(1);
    }
}
