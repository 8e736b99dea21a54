/*
 * One booked room: the guests staying in it and the extra services attached to it.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一间房：入住人和附加服务
 */
public class RoomInfoBean implements Serializable {

    public List<RzrBean> rzrList;
    public List<OtherServicesBean> otherServicesList;
}
