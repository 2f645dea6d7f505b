/*
 * Plain holder that HomeVM fills with Gson from the stats object of the glucose response.
 */
package com.telnolia.hihealthy.home.m;

public class HealthyModel {
    public float low_rate;
    public float high_rate;
    public String min;
    public String max;
    public String avg;
}
