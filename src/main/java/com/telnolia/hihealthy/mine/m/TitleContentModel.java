/*
 * Plain holder for a title and content string, stored as given without checks. The setters can
 * change either text after construction without touching the other.
 */
package com.telnolia.hihealthy.mine.m;

/**
 * One row of the profile screen: label and value.
 */
public class TitleContentModel {
    private String title;
    private String content;

    public TitleContentModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
