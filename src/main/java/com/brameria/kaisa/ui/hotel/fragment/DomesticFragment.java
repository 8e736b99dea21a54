/*
 * Domestic tab of the hotel city picker: loads type "1" cities and answers search broadcasts keyed
 * "domext".
 */
package com.brameria.kaisa.ui.hotel.fragment;

/**
 * 国内酒店城市
 */
public class DomesticFragment extends HotelCityListFragment {

    @Override
    protected String getCityType() {
        return "1";
    }

    @Override
    protected String getSearchKey() {
        return "domext";
    }
}
