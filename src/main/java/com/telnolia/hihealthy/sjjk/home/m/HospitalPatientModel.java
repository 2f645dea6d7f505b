package com.telnolia.hihealthy.sjjk.home.m;

/**
 * A hospital's alert range for this patient's sensor (system/patient/check/alarm), in mmol/L;
 * readings outside [lowValue, highValue] are reported to the hospital.
 */
public class HospitalPatientModel {
    private float lowValue;
    private float highValue;
    private int deptId;
    private String patientId;

    public float getLowValue() {
        return lowValue;
    }

    public void setLowValue(float lowValue) {
        this.lowValue = lowValue;
    }

    public float getHighValue() {
        return highValue;
    }

    public void setHighValue(float highValue) {
        this.highValue = highValue;
    }

    public int getDeptId() {
        return deptId;
    }

    public void setDeptId(int deptId) {
        this.deptId = deptId;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }
}
