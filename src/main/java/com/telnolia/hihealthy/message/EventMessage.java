/*
 * Empty class with no fields, so instances carry only their type.
 */
package com.telnolia.hihealthy.message;

public class EventMessage {
}
