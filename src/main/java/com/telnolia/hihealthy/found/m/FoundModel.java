/*
 * Holds one row of the discover feed: six private fields behind plain getters and setters, plus
 * the public isHead flag. isHead has no accessor and starts as false, so a row becomes the banner
 * placeholder only when code sets the field directly.
 */
package com.telnolia.hihealthy.found.m;

/**
 * An article of the discover feed. isHead marks the placeholder row that shows the banner instead
 * of an article.
 */
public class FoundModel {
    /**
     * On a head row the article fields can stay at their defaults (0 or null), because the row
     * stands for the banner rather than an article.
     */
    public boolean isHead;
    private int id;
    private String title;
    private String image;
    /**
     * Held as a string with no parsing, like the title and image.
     */
    private String on_time;
    private int like_num;
    private int collect_num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }
}
