/*
 * Holds the price, status and itinerary data of one issued ticket. Every field, money included, is
 * a String with plain accessors.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

/**
 * 票信息
 */
public class OrderTicketDetail implements Serializable {
	/** 保险编号 */
	private String assuranceNum;
	/** 保险价格 */
	private String assurancePrice;
	/** 航班状态 */
	private String flightStatus;
	/** 航班类型 */
	private String flightType;
	/** 机场燃油费 */
	private String fueltax;
	/** 航信价格 */
	private String hxTicketPrice;
	/** 乘客的名字 */
	private String passengersName;
	/** 票的服务费 */
	private String serviceFee;
	/** 机场建设费 */
	private String taxPrice;
	/** 票价 */
	private String ticketPrice;
	/** 出票状态 */
	private String ticketRecieve;
	/** 行程单号 */
	private String travelItineraryNo;

	public String getAssuranceNum() {
		return assuranceNum;
	}

	public void setAssuranceNum(String assuranceNum) {
		this.assuranceNum = assuranceNum;
	}

	/**
	 * Prices are Strings, so totals need parsing first: "1200" + "50" concatenates to "120050",
	 * while the parsed values give 1250.
	 */
	public String getAssurancePrice() {
		return assurancePrice;
	}

	public void setAssurancePrice(String assurancePrice) {
		this.assurancePrice = assurancePrice;
	}

	/**
	 * flightStatus and ticketRecieve are free-form Strings, and no set of allowed values is
	 * defined here.
	 */
	public String getFlightStatus() {
		return flightStatus;
	}

	public void setFlightStatus(String flightStatus) {
		this.flightStatus = flightStatus;
	}

	public String getFlightType() {
		return flightType;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	/**
	 * The fuel surcharge in fueltax and the airport construction fee in taxPrice are separate
	 * fields; nothing here adds them to ticketPrice.
	 */
	public String getFueltax() {
		return fueltax;
	}

	public void setFueltax(String fueltax) {
		this.fueltax = fueltax;
	}

	/**
	 * hxTicketPrice is kept apart from ticketPrice; this class does not compare or reconcile the
	 * two.
	 */
	public String getHxTicketPrice() {
		return hxTicketPrice;
	}

	public void setHxTicketPrice(String hxTicketPrice) {
		this.hxTicketPrice = hxTicketPrice;
	}

	public String getPassengersName() {
		return passengersName;
	}

	public void setPassengersName(String passengersName) {
		this.passengersName = passengersName;
	}

	public String getServiceFee() {
		return serviceFee;
	}

	public void setServiceFee(String serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getTaxPrice() {
		return taxPrice;
	}

	public void setTaxPrice(String taxPrice) {
		this.taxPrice = taxPrice;
	}

	public String getTicketPrice() {
		return ticketPrice;
	}

	public void setTicketPrice(String ticketPrice) {
		this.ticketPrice = ticketPrice;
	}

	/**
	 * ticketRecieve keeps this spelling in both the field and the accessor names, so callers have
	 * to use it exactly as spelled.
	 */
	public String getTicketRecieve() {
		return ticketRecieve;
	}

	public void setTicketRecieve(String ticketRecieve) {
		this.ticketRecieve = ticketRecieve;
	}

	public String getTravelItineraryNo() {
		return travelItineraryNo;
	}

	public void setTravelItineraryNo(String travelItineraryNo) {
		this.travelItineraryNo = travelItineraryNo;
	}

}
