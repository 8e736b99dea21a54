/*
 * Extends BaseResponse with a trip summary: a list of AirTicket entries plus text fields for the
 * route, cities, stopover, airline, lowest price, departure date, person and trip counts, trip
 * type and user name. Each member is only stored and returned by its accessor. Nothing here
 * relates the list to the summary fields, so whoever fills the object must keep them consistent.
 */
package com.brameria.kaisa.ui.airlineandhotel.bean;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class DisplayTripInfo extends BaseResponse {

	/**
	 * The m-prefixed field is exposed through getAirticketInfos and setAirticketInfos. The setter
	 * keeps the caller's list reference, so later changes to that list show through the getter.
	 */
	private List<AirTicket> mAirticketInfos;

	public List<AirTicket> getAirticketInfos() {
		return mAirticketInfos;
	}

	public void setAirticketInfos(List<AirTicket> airticketInfos) {
		mAirticketInfos = airticketInfos;
	}

	/** 航线 */
	private String airlines;
	/** 飞行时长 */
	private String flightLength;
	/** 最低价格 */
	private String lstPrice;
	/** 出发日期 */
	private String orgDate;
	/** 人数 */
	private String personCounts;
	/** 目的地 */
	private String strDetcity;
	/** 出发地 */
	private String strOrgcity;
	/** 经停 */
	private String strTrncity;
	private String straircomp;
	/** 行程 */
	private String tripCount;
	/** 行程类型 */
	private String tripType;
	/** 用户名 */
	private String userName;

	public String getAirlines() {
		return airlines;
	}

	public void setAirlines(String airlines) {
		this.airlines = airlines;
	}

	public String getFlightLength() {
		return flightLength;
	}

	public void setFlightLength(String flightLength) {
		this.flightLength = flightLength;
	}

	public String getLstPrice() {
		return lstPrice;
	}

	public void setLstPrice(String lstPrice) {
		this.lstPrice = lstPrice;
	}

	public String getOrgDate() {
		return orgDate;
	}

	public void setOrgDate(String orgDate) {
		this.orgDate = orgDate;
	}

	/**
	 * personCounts and tripCount are text, not numbers: a count of 2 arrives as "2" and must be
	 * parsed before any arithmetic.
	 */
	public String getPersonCounts() {
		return personCounts;
	}

	public void setPersonCounts(String personCounts) {
		this.personCounts = personCounts;
	}

	public String getStrDetcity() {
		return strDetcity;
	}

	public void setStrDetcity(String strDetcity) {
		this.strDetcity = strDetcity;
	}

	public String getStrOrgcity() {
		return strOrgcity;
	}

	public void setStrOrgcity(String strOrgcity) {
		this.strOrgcity = strOrgcity;
	}

	public String getStrTrncity() {
		return strTrncity;
	}

	public void setStrTrncity(String strTrncity) {
		this.strTrncity = strTrncity;
	}

	public String getStraircomp() {
		return straircomp;
	}

	public void setStraircomp(String straircomp) {
		this.straircomp = straircomp;
	}

	public String getTripCount() {
		return tripCount;
	}

	public void setTripCount(String tripCount) {
		this.tripCount = tripCount;
	}

	public String getTripType() {
		return tripType;
	}

	public void setTripType(String tripType) {
		this.tripType = tripType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
