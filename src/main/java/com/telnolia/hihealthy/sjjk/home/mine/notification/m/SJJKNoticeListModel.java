/*
 * Describes one row of a notification settings list: title and description text that setters can
 * change later, an isHeader flag that can also change, and hasSwitch, hasLine and isFooter flags
 * fixed at construction.
 */
package com.telnolia.hihealthy.sjjk.home.mine.notification.m;

public class SJJKNoticeListModel {
    private String title;
    private String desc;
    private boolean isHeader;
    private final boolean hasSwitch;
    private final boolean hasLine;
    private final boolean isFooter;

    /**
     * Argument order is isHeader, isFooter, hasSwitch, hasLine, which differs from the field
     * order; two adjacent booleans swapped at a call site still compile.
     */
    public SJJKNoticeListModel(String title, String desc, boolean isHeader,boolean isFooter, boolean hasSwitch, boolean hasLine) {
        this.title = title;
        this.desc = desc;
        this.isHeader = isHeader;
        this.hasSwitch = hasSwitch;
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



    public boolean isHasLine() {
        return hasLine;
    }



    public boolean isFooter() {
        return isFooter;
    }

    public boolean isHasSwitch() {
        return hasSwitch;
    }
}
