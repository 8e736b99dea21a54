/*
 * Carries flight search results on top of BaseResponse. It holds Strings for the cities, airlines,
 * date, trip count and trip type, plus the AirTicket list in dispplayTripInfo. All values are set
 * and read through plain accessors without any checks.
 */
package com.brameria.kaisa.ui.airticket.bean;

import com.obreno.entity.AirTicket;
import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/**
 * 航班信息
 * 
 */
public class DispplayTripInfo extends BaseResponse {
	/** strOrgcity */
	private String strOrgcity;
	/** strDetcity */
	private String strDetcity;
	/** airlines */
	private String airlines;
	/** strTrncity */
	private String strTrncity;
	/** orgDate */
	private String orgDate;
	/** straircomp */
	private String straircomp;
	/** tripCount */
	private String tripCount;
	/** tripType */
	private String tripType;
	/** dispplayTripInfo */
	private List<AirTicket> dispplayTripInfo;
	public String getStrOrgcity() {
		return strOrgcity;
	}
	public void setStrOrgcity(String strOrgcity) {
		this.strOrgcity = strOrgcity;
	}
	public String getStrDetcity() {
		return strDetcity;
	}
	public void setStrDetcity(String strDetcity) {
		this.strDetcity = strDetcity;
	}
	public String getAirlines() {
		return airlines;
	}
	public void setAirlines(String airlines) {
		this.airlines = airlines;
	}
	public String getStrTrncity() {
		return strTrncity;
	}
	public void setStrTrncity(String strTrncity) {
		this.strTrncity = strTrncity;
	}
	public String getOrgDate() {
		return orgDate;
	}
	public void setOrgDate(String orgDate) {
		this.orgDate = orgDate;
	}
	public String getStraircomp() {
		return straircomp;
	}
	public void setStraircomp(String straircomp) {
		this.straircomp = straircomp;
	}
	/**
	 * tripCount is a String, so a count such as "3" has to be parsed before arithmetic; nothing
	 * checks it against the size of the ticket list.
	 */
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
	/**
	 * Returns the list object held in the field, not a copy, or null if it was never set, so
	 * callers must guard against null before iterating.
	 */
	public List<AirTicket> getDispplayTripInfo() {
		return dispplayTripInfo;
	}
	public void setDispplayTripInfo(List<AirTicket> dispplayTripInfo) {
		this.dispplayTripInfo = dispplayTripInfo;
	}
	
	

}
