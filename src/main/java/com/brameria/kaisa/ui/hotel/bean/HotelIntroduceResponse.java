/*
 * Response with hotel text sections as strings, plus a list of typed service descriptions.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class HotelIntroduceResponse extends BaseResponse {
	public String hotel_description;// 1.酒店简介
	public String introeditor;// 2.酒店贴士
	public String availpolicy;// 3.入住政策
	public List<HotelIntroduce> service_description; // 4.服务描述
}
