/*
 * A contact's name and phone number as two plain strings. Neither field is checked, so either may
 * be null or empty.
 */
package com.selvavik.httpdata;

/**
 * A picked contact, as returned to the caller.
 */
public class JsonContactInfo implements java.io.Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
