/*
 * Plain data holder for a diet record: its type and name, an average value and time, and a list of
 * timed readings.
 */
package com.telnolia.hihealthy.home.m;

import java.util.List;

public class DietModel {
	public int diet_type;
	public String diet;
	public float avg_value;
	public List<ValueModel> value;
	public String avg_time;
	public static class ValueModel{
		public String datetime;
		public float value;
	}
}
