/*
 * Observable form state for the add and edit contact screen: the relation name, the phone number
 * and whether to send a notice, seeded by the constructor and then updated by the screen.
 */
package com.telnolia.hihealthy.mine.contact.m;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class ContactAddModel {
    public ObservableField<String> relation = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableBoolean send = new ObservableBoolean();

    public ContactAddModel(String relation, String phone, boolean send) {
        this.relation.set(relation);
        this.phone.set(phone);
        this.send.set(send);
    }
}
