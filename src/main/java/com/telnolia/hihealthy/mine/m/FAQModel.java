/*
 * Holds one question-and-answer entry plus whether its row is expanded.
 */
package com.telnolia.hihealthy.mine.m;

public class FAQModel {

    public String title;
    public String desc;
    public boolean isExpand;
}
