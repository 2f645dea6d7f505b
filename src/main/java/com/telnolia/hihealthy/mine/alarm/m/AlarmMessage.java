/*
 * Empty event type that AlarmSubActivity posts on the default EventBus when its nav bar view is
 * tapped.
 */
package com.telnolia.hihealthy.mine.alarm.m;

public class AlarmMessage {
}
