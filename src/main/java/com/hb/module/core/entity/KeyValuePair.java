package com.hb.module.core.entity;

/**
 * A key with its value, as the server sends options; color is how the option is shown.
 */
public class KeyValuePair implements java.io.Serializable {
    private String key;
    private String value;
    private String color;
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
