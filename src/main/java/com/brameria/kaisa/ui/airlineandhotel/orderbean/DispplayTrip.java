/*
 * Serializable holder for one flight leg's display data: departure and arrival date, time, city
 * and terminal, plane type, cabin class and fares, with no logic.
 */
package com.brameria.kaisa.ui.airlineandhotel.orderbean;

import java.io.Serializable;

/**
 * 传递航班信息
 * 
 */
public class DispplayTrip implements Serializable {
	public String startdate;
	public String starttime;
	public String orgcity;
	public String orgterm;
	public String airline;
	public String arrvitime;
	public String arrvidate;
	public String detterm;
	public String detcity;
	public String planetype;
	public String airlineshare;
	public String cangwei;// 机舱类型 头等舱：F，商务舱：C，经济舱：Y

	/**
	 * Tax, fuel tax and ticket price are kept as separate doubles, and nothing here adds them
	 * together.
	 */
	public double taxfee;
	public double fueltax;
	public double price;// 票面价
	
}
