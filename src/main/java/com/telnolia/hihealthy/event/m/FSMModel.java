package com.telnolia.hihealthy.event.m;

import java.io.Serializable;

/**
 * A food, medicine or sport from the server's library or the user's own list (consumer_id is
 * the owner); first_letter is the initial used by the search.
 */
public class FSMModel implements Serializable {
    private int id;
    private String name;
    private String unit;
    private String first_letter;
    private int consumer_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getFirst_letter() {
        return first_letter;
    }

    public void setFirst_letter(String first_letter) {
        this.first_letter = first_letter;
    }

    public int getConsumer_id() {
        return consumer_id;
    }

    public void setConsumer_id(int consumer_id) {
        this.consumer_id = consumer_id;
    }
}
