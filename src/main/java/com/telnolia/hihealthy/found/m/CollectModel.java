/*
 * Holds one collected-article entry as five private fields behind plain getters and setters.
 * Nothing here checks or converts a value, so a field that was never set keeps its default: 0 for
 * the two ints and null for the three strings.
 */
package com.telnolia.hihealthy.found.m;

/**
 * An article the user collected, as the collect list returns it.
 */
public class CollectModel {
    private int article_id;
    private String article_title;
    private String article_image;
    /**
     * Stored as a bare int. No value has a meaning defined in this class.
     */
    private int article_status;
    /**
     * Kept as text. This class neither parses nor formats it, so it keeps whatever format the
     * setter was given.
     */
    private String create_time;

    public int getArticle_id() {
        return article_id;
    }

    public void setArticle_id(int article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_image() {
        return article_image;
    }

    public void setArticle_image(String article_image) {
        this.article_image = article_image;
    }

    public int getArticle_status() {
        return article_status;
    }

    public void setArticle_status(int article_status) {
        this.article_status = article_status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
