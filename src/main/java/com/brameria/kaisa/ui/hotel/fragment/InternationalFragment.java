/*
 * International tab of the hotel city picker: loads type "2" cities and answers search broadcasts
 * keyed "inter".
 */
package com.brameria.kaisa.ui.hotel.fragment;

/**
 * 国际酒店城市
 */
public class InternationalFragment extends HotelCityListFragment {

    @Override
    protected String getCityType() {
        return "2";
    }

    @Override
    protected String getSearchKey() {
        return "inter";
    }
}
