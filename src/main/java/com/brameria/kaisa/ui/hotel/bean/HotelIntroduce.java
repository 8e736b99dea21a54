package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 
 * 酒店介绍bean
 *
 */
public class HotelIntroduce implements Serializable {
	/**
	 * Both fields are raw strings, and type holds one of the listed codes.
	 */
	public String type; //BROADBAND 宽带 REST-SERVICE 餐饮 CFUN 休闲娱乐设施 BUSINESS-SERVICE 商务 租赁处 COMMON-SERVICE 综合服务 BABY-SERVICE  儿童相关设施 COACH 交通用车 其他
	public String describe;
}
