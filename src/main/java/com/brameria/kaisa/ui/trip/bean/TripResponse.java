/*
 * Adds a planeTicket list of TripBean records to BaseResponse; ChildTripFragment treats a null
 * list and an empty list alike as no data.
 */
package com.brameria.kaisa.ui.trip.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class TripResponse extends BaseResponse {

    private List<TripBean> planeTicket;

    public List<TripBean> getPlaneTicket() {
        return planeTicket;
    }

    public void setPlaneTicket(List<TripBean> planeTicket) {
        this.planeTicket = planeTicket;
    }
}
