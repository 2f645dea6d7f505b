package com.telnolia.hihealthy.mine.m;

/**
 * One row of the hidden control screen: setting and its value.
 */
public class ControlModel {
    private String title;
    private String content;

    public ControlModel(String title, String content) {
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
