package com.selvavik.fragment.city;

import com.selvavik.httpdata.SearchCity;

/**
 * The screen that hosts a city list hears the city picked.
 */
public interface OnCitySelectedListener {
    void onCitySelected(SearchCity city);
}
