package com.hb.module.core.entity.city;

import java.io.Serializable;

/**
 * A label shown on a city, drawn with a gradient from startColor to endColor.
 */
public class SearchCityTag implements Serializable {
    public String name;
    public String startColor;
    public String endColor;
}
