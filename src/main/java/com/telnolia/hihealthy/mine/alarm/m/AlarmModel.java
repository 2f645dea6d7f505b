/*
 * Holds the user's alarm configuration as a deserialized response, with one field per alarm kind,
 * each typed as a subclass of AlarmBean. The subclasses add no fields, so any entry can be read
 * and written as an AlarmBean through the same getters. Only the low and high kinds have
 * constructors that take values, for building entries in code; the others start empty and are
 * filled through setters.
 */
package com.telnolia.hihealthy.mine.alarm.m;

/**
 * The user's alarm settings as the alarm-setting endpoint returns them, one entry per alarm.
 * Every entry has the same shape: status 1 on / 0 off, value (mmol/L, or mmol/L/min for the fast
 * rise and fall), repeat interval in minutes, and unit.
 */
public class AlarmModel {
    /**
     * Field and accessor names follow the response's snake_case keys, which is what lets a
     * name-based JSON mapper fill them. Renaming one would leave that entry null after parsing.
     */
    private UrgencyGluBean urgency_glu;
    private LowGluBean low_glu;
    private HighGluBean high_glu;
    private FastRiseGluBean fast_rise_glu;
    private FastFallGluBean fast_fall_glu;
    private LoseBluetoothBean lose_bluetooth;
    private NoGluBean no_glu;

    public UrgencyGluBean getUrgency_glu() {
        return urgency_glu;
    }

    public void setUrgency_glu(UrgencyGluBean urgency_glu) {
        this.urgency_glu = urgency_glu;
    }

    public LowGluBean getLow_glu() {
        return low_glu;
    }

    public void setLow_glu(LowGluBean low_glu) {
        this.low_glu = low_glu;
    }

    public HighGluBean getHigh_glu() {
        return high_glu;
    }

    public void setHigh_glu(HighGluBean high_glu) {
        this.high_glu = high_glu;
    }

    public FastRiseGluBean getFast_rise_glu() {
        return fast_rise_glu;
    }

    public void setFast_rise_glu(FastRiseGluBean fast_rise_glu) {
        this.fast_rise_glu = fast_rise_glu;
    }

    public FastFallGluBean getFast_fall_glu() {
        return fast_fall_glu;
    }

    public void setFast_fall_glu(FastFallGluBean fast_fall_glu) {
        this.fast_fall_glu = fast_fall_glu;
    }

    public LoseBluetoothBean getLose_bluetooth() {
        return lose_bluetooth;
    }

    public void setLose_bluetooth(LoseBluetoothBean lose_bluetooth) {
        this.lose_bluetooth = lose_bluetooth;
    }

    public NoGluBean getNo_glu() {
        return no_glu;
    }

    public void setNo_glu(NoGluBean no_glu) {
        this.no_glu = no_glu;
    }

    /**
     * Fields shared by every alarm entry.
     */
    public static class AlarmBean {
        /**
         * The threshold is kept as text, so it must be parsed before any numeric comparison. It is
         * null until set.
         */
        private String value;
        private int interval;
        private int status;
        private String unit;

        /**
         * No-argument constructor for deserialization. It leaves value and unit null and interval
         * and status at 0, so a new entry starts switched off.
         */
        public AlarmBean() {
        }

        /**
         * unit is not set here and stays null.
         */
        public AlarmBean(String value, int interval, int status) {
            this.value = value;
            this.interval = interval;
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }

    /** Urgent low. */
    public static class UrgencyGluBean extends AlarmBean {
    }

    public static class LowGluBean extends AlarmBean {
        public LowGluBean() {
        }

        /**
         * Passes straight to AlarmBean, so unit stays null here as well.
         */
        public LowGluBean(String value, int interval, int status) {
            super(value, interval, status);
        }
    }

    public static class HighGluBean extends AlarmBean {
        public HighGluBean() {
        }

        /**
         * Same as LowGluBean: the values go to AlarmBean unchanged, with unit left null.
         */
        public HighGluBean(String value, int interval, int status) {
            super(value, interval, status);
        }
    }

    public static class FastRiseGluBean extends AlarmBean {
    }

    public static class FastFallGluBean extends AlarmBean {
    }

    /** Signal (Bluetooth) loss. */
    public static class LoseBluetoothBean extends AlarmBean {
    }

    /** No glucose data. */
    public static class NoGluBean extends AlarmBean {
    }
}
