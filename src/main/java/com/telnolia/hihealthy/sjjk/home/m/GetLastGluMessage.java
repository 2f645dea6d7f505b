/*
 * An empty class with no fields or methods, so an instance carries no data beyond its type.
 */
package com.telnolia.hihealthy.sjjk.home.m;

public class GetLastGluMessage {
}
