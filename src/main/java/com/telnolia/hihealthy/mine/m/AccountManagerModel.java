/*
 * Plain holder for one label and value pair. Both strings are stored exactly as given, with no
 * checks, so they may be null, and the setters can replace either one after construction.
 */
package com.telnolia.hihealthy.mine.m;

/**
 * One row of the account screen: label and value.
 */
public class AccountManagerModel {
    private String name;
    private String content;

    public AccountManagerModel(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
