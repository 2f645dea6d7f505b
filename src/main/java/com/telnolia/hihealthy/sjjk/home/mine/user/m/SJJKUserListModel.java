/*
 * Holds one row of a user information list: a title and description, plus flags for header,
 * footer, hasNext and hasLine.
 */
package com.telnolia.hihealthy.sjjk.home.mine.user.m;

public class SJJKUserListModel {
    private String title;
    private String desc;
    private boolean isHeader;
    private boolean hasNext;
    private boolean hasLine;
    private boolean isFooter;

    /**
     * The flag arguments come in the order header, footer, hasNext, hasLine, which differs from
     * the field order, so positional calls must follow the parameters.
     */
    public SJJKUserListModel(String title, String desc, boolean isHeader, boolean isFooter, boolean hasNext,
                             boolean hasLine) {
        this.title = title;
        this.desc = desc;
        this.isHeader = isHeader;
        this.hasNext = hasNext;
        this.hasLine = hasLine;
        this.isFooter = isFooter;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    /**
     * Only title, desc and the header flag have setters; hasNext, hasLine and the footer flag are
     * fixed once the row is built.
     */
    public boolean isHasNext() {
        return hasNext;
    }

    public boolean isHasLine() {
        return hasLine;
    }

    public boolean isFooter() {
        return isFooter;
    }

}
