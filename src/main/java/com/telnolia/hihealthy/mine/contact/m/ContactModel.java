/*
 * Serializable contact passed as an Intent extra; a notice value of 1 turns the notice switch on.
 */
package com.telnolia.hihealthy.mine.contact.m;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

public class ContactModel extends BaseObservable implements Serializable {
    public int id;
    @Bindable
    public String name;
    public String phone;
    public int notice;
}
