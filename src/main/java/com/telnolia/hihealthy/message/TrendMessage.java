/*
 * Carries one TrendEnum value, fixed at construction and read through getValue.
 */
package com.telnolia.hihealthy.message;

public class TrendMessage {
    public enum TrendEnum {NORMAL, RISE, TOORISE, FALL, TOOFALL}

    TrendEnum value;

    public TrendMessage(TrendEnum status) {
        this.value = status;
    }

    public TrendEnum getValue() {
        return value;
    }
}
