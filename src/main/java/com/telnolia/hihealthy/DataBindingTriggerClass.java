/*
 * Empty class with a public no-argument constructor, no fields and no behavior.
 */
package com.telnolia.hihealthy;

public class DataBindingTriggerClass {
    public DataBindingTriggerClass() {
    }
}
