/*
 * Holds one flight segment of an order as a serializable bean. Every field is a String with a
 * plain getter and setter, including the times, the terminals and the refund and change rules
 * text. Nothing is parsed, validated or derived, and every value is null until its setter runs.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

/**
 * 机票信息
 * 
 */
public class OrderFightInfo implements Serializable {
	/** businessTypes */
	private String businessTypes;
	/** 航线 */
	private String airline;
	/** 航空公司 */
	private String airlineCompany;
	/** bigplait */
	private String bigplait;
	/** 目标机场 */
	private String destinationAirport;
	/** 目的城市 */
	private String destinationCity;
	/** 目的地时间 */
	private String destinationTime;
	/** 到达航站楼 */
	private String detterm;
	/** 飞机类型 */
	private String flightType;
	/** 出发航站楼 */
	private String orgterm;
	/** 始发机场 */
	private String originAirport;
	/** 始发城市 */
	private String originCity;
	/** 始发时间 */
	private String originTime;
	/** 飞机型号 */
	private String planeType;
	/** PNR */
	private String pnr;
	/** 退改签规则 */
	private String refundChangeRules;
	/** 舱位 */
    private String shippingSpace;
	/**
	 * Accessors follow alphabetical order rather than field order, so businessTypes, which is
	 * declared first, has its accessor pair after bigplait.
	 */
	public String getAirline() {
		return airline;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public String getAirlineCompany() {
		return airlineCompany;
	}

	public void setAirlineCompany(String airlineCompany) {
		this.airlineCompany = airlineCompany;
	}

	public String getBigplait() {
		return bigplait;
	}

	public void setBigplait(String bigplait) {
		this.bigplait = bigplait;
	}

	public String getBusinessTypes() {
		return businessTypes;
	}

	public void setBusinessTypes(String businessTypes) {
		this.businessTypes = businessTypes;
	}

	public String getDestinationAirport() {
		return destinationAirport;
	}

	public void setDestinationAirport(String destinationAirport) {
		this.destinationAirport = destinationAirport;
	}

	public String getDestinationCity() {
		return destinationCity;
	}

	public void setDestinationCity(String destinationCity) {
		this.destinationCity = destinationCity;
	}

	/**
	 * Origin and destination times are Strings; comparing or ordering them as text works only if
	 * both use the same zero-padded format.
	 */
	public String getDestinationTime() {
		return destinationTime;
	}

	public void setDestinationTime(String destinationTime) {
		this.destinationTime = destinationTime;
	}

	/**
	 * detterm and orgterm hold the arrival and departure terminals alongside the airport and city
	 * fields; none of these is checked against the others.
	 */
	public String getDetterm() {
		return detterm;
	}

	public void setDetterm(String detterm) {
		this.detterm = detterm;
	}

	/**
	 * flightType and planeType are two separate Strings, and setting one does not fill the other.
	 */
	public String getFlightType() {
		return flightType;
	}

	public void setFlightType(String flightType) {
		this.flightType = flightType;
	}

	public String getOrgterm() {
		return orgterm;
	}

	public void setOrgterm(String orgterm) {
		this.orgterm = orgterm;
	}

	public String getOriginAirport() {
		return originAirport;
	}

	public void setOriginAirport(String originAirport) {
		this.originAirport = originAirport;
	}

	public String getOriginCity() {
		return originCity;
	}

	public void setOriginCity(String originCity) {
		this.originCity = originCity;
	}

	public String getOriginTime() {
		return originTime;
	}

	public void setOriginTime(String originTime) {
		this.originTime = originTime;
	}

	public String getPlaneType() {
		return planeType;
	}

	public void setPlaneType(String planeType) {
		this.planeType = planeType;
	}

	/**
	 * pnr is stored per segment; AirTicketOrder carries its own detailPnr and TPnrs, which nothing
	 * in this class links to.
	 */
	public String getPnr() {
		return pnr;
	}

	public void setPnr(String pnr) {
		this.pnr = pnr;
	}

	/**
	 * The rules text is stored and returned as one String; this class does not split it into
	 * separate rules.
	 */
	public String getRefundChangeRules() {
		return refundChangeRules;
	}

	public void setRefundChangeRules(String refundChangeRules) {
		this.refundChangeRules = refundChangeRules;
	}

	public String getShippingSpace() {
		return shippingSpace;
	}

	public void setShippingSpace(String shippingSpace) {
		this.shippingSpace = shippingSpace;
	}

	
}
