/*
 * Serializable city with a name, a pinyin spelling and a code; being Serializable lets it travel
 * in Intent and Bundle extras, as the city picker and search forms do, and the picker may fill in
 * its pinyin after loading.
 */
package com.brameria.kaisa.ui.city.model;

import java.io.Serializable;

/**
 * 城市：名称、拼音和三字码
 */
public class City implements Serializable {

    private String dictname;
    private String pinyin;
    /**
     * May be null; the picker's search checks it before matching.
     */
    private String dictcode;

    public City() {
    }

    public City(String dictname, String pinyin, String dictcode) {
        this.dictname = dictname;
        this.pinyin = pinyin;
        this.dictcode = dictcode;
    }

    public String getDictname() {
        return dictname;
    }

    public void setDictname(String dictname) {
        this.dictname = dictname;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getDictcode() {
        return dictcode;
    }

    public void setDictcode(String dictcode) {
        this.dictcode = dictcode;
    }
}
