package com.telnolia.hihealthy.sjjk.home.mine.m;

/**
 * One row of the mine list: icon, title and the value shown on the right.
 */
public class SJJKMineModel {
    private int iconRes;
    private String title;
    private String desc;

    public SJJKMineModel(int iconRes, String title, String desc) {
        this.iconRes = iconRes;
        this.title = title;
        this.desc = desc;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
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
}
