package com.telnolia.hihealthy.test;

/**
 * State of the test screen.
 */
public class TestConfig {
    /** Target value typed on the test screen; "" when none is set. */
    public static String num = "";
}
