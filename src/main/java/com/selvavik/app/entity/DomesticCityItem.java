package com.selvavik.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvavik.httpdata.SearchCity;

/**
 * A row of the domestic city grid: header (10), city (11) or index letter (12).
 */
public class DomesticCityItem implements MultiItemEntity {
    private final int type;
    private final String text;
    private final SearchCity city;
    /** 4: the located (current) city. */
    public int status;

    public DomesticCityItem(int type, String text, SearchCity city) {
        this.type = type;
        this.text = text;
        this.city = city;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public SearchCity getCity() {
        return city;
    }
}
