/*
 * Declares an empty class with no fields or behaviour.
 */
package com.telnolia.hihealthy.sjjk.home.event.m;

public class SJJKEventMessage {
}
