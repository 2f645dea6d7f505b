package com.telnolia.hihealthy.tools;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic on numbers given as text.
 */
public class BigDecimalTool {
    /**
     * Digits kept after the point by div.
     */
    private static final int DIV_SCALE = 10;

    public static double mul(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * v1 / v2 rounded half-up to 10 decimals; dividing by zero gives 0.
     */
    public static double div(String v1, String v2) {
        BigDecimal divisor = new BigDecimal(v2);
        if (divisor.signum() == 0) return 0;
        return new BigDecimal(v1).divide(divisor, DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
