/*
 * Response holding the city list; the list may be null, which the picker checks before reading it.
 */
package com.brameria.kaisa.ui.city.model;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/**
 * 城市列表
 */
public class CityResponse extends BaseResponse {

    private List<City> cityList;

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }
}
