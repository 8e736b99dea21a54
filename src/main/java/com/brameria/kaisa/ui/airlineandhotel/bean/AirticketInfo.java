/*
 * Carries one air-ticket offer as a flat set of String fields: airline, route, terminals, dates
 * and times, cabin, plane, fares, taxes and seats. Each field is read and written only through its
 * own getter and setter, with no checks or conversion. Nothing is computed or validated here, and
 * every value stays null until it is set. Implementing Serializable lets Java serialization write
 * the whole object, including each of these String fields.
 */
package com.brameria.kaisa.ui.airlineandhotel.bean;

import java.io.Serializable;

/**
 * Every field is a String, including the fares, tax, discount and seat count. An unset value reads
 * as null, and text such as "1200" must be parsed before any sum; Integer.parseInt throws
 * NumberFormatException on null or non-numeric text.
 */
public class AirticketInfo implements Serializable {

	/**
	 * Sits beside airCompanyStr and is set separately from it, so nothing here keeps the two
	 * consistent.
	 */
	private String airCompany;

	/**
	 * 启用、关闭机票价格使用标志（个人为空）
	 */
	private String isLower;
	/**
	 * 航站楼
	 */
	private String detterm;

	/**
	 * This fare string is set and read only through setAprice and getAprice. Nothing links it to
	 * price, fprice or yprice below.
	 */
	private String aprice;
	
	/**
	 * 航空公司
	 */
	private String airCompanyStr;

	public String getAirCompanyStr() {
		return airCompanyStr;
	}

	public void setAirCompanyStr(String airCompanyStr) {
		this.airCompanyStr = airCompanyStr;
	}

	public String getAirCompany() {
		return airCompany;
	}

	public void setAirCompany(String airCompany) {
		this.airCompany = airCompany;
	}

	/**
	 * Declared between accessor methods, but it is an ordinary String field like the rest; its
	 * accessors only store and return it.
	 */
	private String ffstr;

	public String getIsLower() {
		return isLower;
	}

	public void setIsLower(String isLower) {
		this.isLower = isLower;
	}

	public String getFfstr() {
		return ffstr;
	}

	public void setFfstr(String ffstr) {
		this.ffstr = ffstr;
	}

	public String getAprice() {
		return aprice;
	}

	public void setAprice(String aprice) {
		this.aprice = aprice;
	}

	public String getDetterm() {
		return detterm;
	}

	public void setDetterm(String detterm) {
		this.detterm = detterm;
	}

	/** 航线标记 */
	private String airline;
	/** 班机号 */
	private String airlineshare;
	/** 到达日期 */
	private String arrvidateStr;
	/**到达时间*/
	
	private String arrvitime;

	/**
	 * Arrival time is held apart from arrvidateStr, so a full arrival moment needs both fields
	 * read together.
	 */
	public String getArrvitime() {
		return arrvitime;
	}

	public void setArrvitime(String arrvitime) {
		this.arrvitime = arrvitime;
	}

	/*
	 * 舱位
	 */
	private String cangwei;

	public String getCangwei() {
		return cangwei;
	}

	public void setCangwei(String cangwei) {
		this.cangwei = cangwei;
	}

	/**
	 * 舱位描述
	 */
	private String cangweiDesc;

	/*
	 * 目的地
	 */
	private String detcity;
	/**
	 * 目的地描述
	 */
	private String detcityStr;
	/**
	 * 折扣率
	 */
	private String discountrate;
	/**
	 * 可预订日期
	 */
	private String enddate;
	/**
	 * 燃油税
	 */
	private String fueltax;
	/**
	 * 餐的描述（飞机上的餐）
	 */
	private String food;
	/**
	 * 舱等价
	 */
	private String fprice;

	/**
	 * 出发地
	 */
	private String orgcity;
	/**
	 * 出发地描述
	 */

	private String orgcityStr;

	/**
	 * orgcityStr pairs with orgcity the way detcityStr pairs with detcity, and updating one never
	 * updates the other.
	 */
	public String getOrgcityStr() {
		return orgcityStr;
	}

	public void setOrgcityStr(String orgcityStr) {
		this.orgcityStr = orgcityStr;
	}

	/**
	 *  出发航站楼
	 */
	private String orgterm;

	/**
	 * 飞机描述
	 */
	private String planeName;
	/**
	 * 机型版本
	 */
	private String planeVersion;
	/**
	 * 机型
	 */
	private String planetype;
	/**
	 * 结算价
	 */
	private String price;
	/**
	 * 启用结算价标志
	 */
	private String priceType;
	/**
	 * 规则代码
	 */
	private String rulecode;
	/**
	 * 剩余座位数
	 */
	private String seatsLeft;
	/**
	 * 始发日期
	 */
	private String startdateStr;
	/**
	 * 出发时间
	 */
	private String starttime;
	/**
	 * 税费
	 */
	private String taxfee;
	/**
	 * Y舱价
	 */
	private String yprice;

	/**
	 * Like every setter here, this stores the value as passed, so an empty string and null stay
	 * distinct.
	 */
	public void setCangweiDesc(String cangweiDesc) {
		this.cangweiDesc = cangweiDesc;
	}

	public String getCangweiDesc() {
		return cangweiDesc;
	}

	public void setAirline(String airline) {
		this.airline = airline;
	}

	public void setAirlineshare(String airlineshare) {
		this.airlineshare = airlineshare;
	}

	public void setArrvidateStr(String arrvidateStr) {
		this.arrvidateStr = arrvidateStr;
	}

	public void setDetcity(String detcity) {
		this.detcity = detcity;
	}

	public void setDetcityStr(String detcityStr) {
		this.detcityStr = detcityStr;
	}

	public void setDiscountrate(String discountrate) {
		this.discountrate = discountrate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setFueltax(String fueltax) {
		this.fueltax = fueltax;
	}

	public void setFood(String food) {
		this.food = food;
	}

	public void setFprice(String fprice) {
		this.fprice = fprice;
	}

	public void setOrgcity(String orgcity) {
		this.orgcity = orgcity;
	}

	public void setOrgterm(String orgterm) {
		this.orgterm = orgterm;
	}

	public void setPlaneName(String planeName) {
		this.planeName = planeName;
	}

	public void setPlaneVersion(String planeVersion) {
		this.planeVersion = planeVersion;
	}

	public void setPlanetype(String planetype) {
		this.planetype = planetype;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * The flag is a String rather than a boolean, so its on and off values are whatever text
	 * callers use; this class does not check them.
	 */
	public void setPriceType(String priceType) {
		this.priceType = priceType;
	}

	public void setRulecode(String rulecode) {
		this.rulecode = rulecode;
	}

	/**
	 * Takes the seat count as text, so "" or "A" is accepted here and would only fail when a
	 * caller parses it.
	 */
	public void setSeatsLeft(String seatsLeft) {
		this.seatsLeft = seatsLeft;
	}

	public void setStartdateStr(String startdateStr) {
		this.startdateStr = startdateStr;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public void setTaxfee(String taxfee) {
		this.taxfee = taxfee;
	}

	public void setYprice(String yprice) {
		this.yprice = yprice;
	}

	public String getAirline() {
		return airline;
	}

	public String getAirlineshare() {
		return airlineshare;
	}

	public String getArrvidateStr() {
		return arrvidateStr;
	}

	public String getDetcity() {
		return detcity;
	}

	public String getDetcityStr() {
		return detcityStr;
	}

	public String getDiscountrate() {
		return discountrate;
	}

	public String getEnddate() {
		return enddate;
	}

	public String getFueltax() {
		return fueltax;
	}

	public String getFood() {
		return food;
	}

	public String getFprice() {
		return fprice;
	}

	public String getOrgcity() {
		return orgcity;
	}

	public String getOrgterm() {
		return orgterm;
	}

	public String getPlaneName() {
		return planeName;
	}

	public String getPlaneVersion() {
		return planeVersion;
	}

	public String getPlanetype() {
		return planetype;
	}

	public String getPrice() {
		return price;
	}

	public String getPriceType() {
		return priceType;
	}

	public String getRulecode() {
		return rulecode;
	}

	public String getSeatsLeft() {
		return seatsLeft;
	}

	public String getStartdateStr() {
		return startdateStr;
	}

	public String getStarttime() {
		return starttime;
	}

	public String getTaxfee() {
		return taxfee;
	}

	public String getYprice() {
		return yprice;
	}

}
