/*
 * Holds one String name, stored exactly as passed to the constructor.
 */
package com.telnolia.hihealthy.message;

public class RelationSelMessage {
    public String name;

    public RelationSelMessage(String name) {
        this.name = name;
    }
}
