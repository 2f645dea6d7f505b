package com.telnolia.hihealthy.message;

/**
 * An article's like or collect state changed on its detail page: id is the article, type 1 like
 * and otherwise collect, value 1 added and otherwise removed.
 */
public class FoundMessage {
    public int id;
    public int type;
    public int value;

    public FoundMessage(int id, int type, int value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }
}
