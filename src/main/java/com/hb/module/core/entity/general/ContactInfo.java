package com.hb.module.core.entity.general;

/**
 * A contact of the phone's address book: name and number.
 */
public class ContactInfo implements java.io.Serializable {
    private String name;
    private String tel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
