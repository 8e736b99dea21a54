package com.brameria.kaisa.ui.hotel.adapter;

/**
 * 酒店预订的通知人列表（预订页只声明了这个字段，通知人由 NoticePeopleTzrLayout 逐行显示）
 */
public class HotelReserveNotifyAdapter {
}
