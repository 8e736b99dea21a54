/*
 * Holds one row of the international grid: an immutable type, label and city, plus flags the
 * adapter can change (status, more and expanded).
 */
package com.selvavik.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvavik.httpdata.SearchCity;

/**
 * A row of the international city grid: header (10), city (11) or recent city (13).
 */
public class NationCityItem implements MultiItemEntity {
    private final int type;
    private final String text;
    private final SearchCity city;
    /** 4: the located (current) city. */
    public int status;
    /**
     * Both flags start false and change only through their setters, with no logic here.
     */
    private boolean more;
    private boolean expanded;

    public boolean hasMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public NationCityItem(int type, String text, SearchCity city) {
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
