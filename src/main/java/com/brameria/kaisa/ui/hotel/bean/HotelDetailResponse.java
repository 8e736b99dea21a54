/*
 * Holds the hotel detail reply on top of BaseResponse. The room list goes through accessors, while
 * images, address, phone, coordinates and star are public fields read directly.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/**
 * 酒店详情：房型列表、图片、地址和星级
 */
public class HotelDetailResponse extends BaseResponse {

    private List<HotelDetailInfo> roomList;
    public List<String> imgList;
    public String address;
    public String phone;
    public String lat;
    public String lon;
    public String star;

    public List<HotelDetailInfo> getRoomList() {
        return roomList;
    }

    public void setRoomList(List<HotelDetailInfo> roomList) {
        this.roomList = roomList;
    }
}
