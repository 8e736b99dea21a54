/*
 * Carries one ticket record as a serialisable bean of strings, Double amounts, a Long id and
 * timestamp, and two DateBean dates; DaoSession registers the class for storage through
 * AirTicketDao. Values come in either through the long all-fields constructor or through setters.
 * Every getter but one returns exactly what was stored. getCangweiDesc turns a two-part value
 * separated by '!' into a seat-class label, so the string read back can differ from the one set.
 */
package com.obreno.entity;

import com.brameria.kaisa.ui.airticket.bean.DateBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field changes it and stops older serialised copies from being read back.
 */
public class AirTicket implements Serializable {
    
    /**
     * The id-only constructor sets just this field and leaves every other field null.
     */
    private Long id;
    private String airCompany;
    private String planeVersion;
    private String planeName;
    private String airCompanyStr;
    private String airline;
    private String airlineshare;
    /**
     * The amounts are boxed Doubles, so an unset price is null, and unboxing it in double
     * arithmetic throws a NullPointerException.
     */
    private Double aprice;
    private String startdateStr;
    private String arrvidateStr;
    private String arrvitime;
    private String cangwei;
    private String cangweiDesc;
    private String detcity;
    private String detcityStr;
    private String detterm;
    private String discountrate;
    private String enddate;
    private String ffstr;
    private String food;
    private Double fprice;
    private Double fueltax;
    private String isLower;
    private String orgcity;
    private String orgcityStr;
    private String orgterm;
    private String planetype;
    private Double price;
    private String priceType;
    private String rulecode;
    /**
     * Like discountrate, this is kept as text, so any ordering done on it is by string, not by
     * number.
     */
    private String seatsLeft;
    private String starttime;
    private Double taxfee;
    private Double yprice;
    /**
     * This is a Long rather than a long, so it too stays null when a record is built without it.
     */
    private Long startTimeStamp;
    private String lstPrice;

    /**
     * No constructor sets either DateBean field; they stay null until their setters run, and
     * nothing ties them to startdateStr or arrvidateStr.
     */
    private DateBean startdate;
    private DateBean arrvidate;

    /**
     * Returns the DateBean, which is separate from getStartdateStr's text; nothing keeps the two
     * in step.
     */
    public DateBean getStartdate() {
        return startdate;
    }

    public void setStartdate(DateBean startdate) {
        this.startdate = startdate;
    }

    public DateBean getArrvidate() {
        return arrvidate;
    }

    public void setArrvidate(DateBean arrvidate) {
        this.arrvidate = arrvidate;
    }

    /**
     * Leaves every field null, for callers that fill the record through setters.
     */
    public AirTicket() {
    }

    public AirTicket(Long id) {
        this.id = id;
    }

    /**
     * The parameter order differs from the field order. startdateStr comes after seatsLeft, and
     * startTimeStamp, planeName, planeVersion and lstPrice are appended last, so positional
     * callers must follow this signature rather than the field list.
     */
    public AirTicket(Long id, String airCompany, String airCompanyStr, String airline, String airlineshare, Double aprice, String arrvidateStr, String arrvitime, String cangwei, String cangweiDesc, String detcity, String detcityStr, String detterm, String discountrate, String enddate, String ffstr, String food, Double fprice, Double fueltax, String isLower, String orgcity, String orgcityStr, String orgterm, String planetype, Double price, String priceType, String rulecode, String seatsLeft, String startdateStr, String starttime, Double taxfee, Double yprice,Long startTimeStamp,String planeName,String planeVersion,String lstPrice) {
        this.id = id;
        this.airCompany = airCompany;
        this.airCompanyStr = airCompanyStr;
        this.airline = airline;
        this.airlineshare = airlineshare;
        this.aprice = aprice;
        this.arrvidateStr = arrvidateStr;
        this.arrvitime = arrvitime;
        this.cangwei = cangwei;
        this.cangweiDesc = cangweiDesc;
        this.detcity = detcity;
        this.detcityStr = detcityStr;
        this.detterm = detterm;
        this.discountrate = discountrate;
        this.enddate = enddate;
        this.ffstr = ffstr;
        this.food = food;
        this.fprice = fprice;
        this.fueltax = fueltax;
        this.isLower = isLower;
        this.orgcity = orgcity;
        this.orgcityStr = orgcityStr;
        this.orgterm = orgterm;
        this.planetype = planetype;
        this.price = price;
        this.priceType = priceType;
        this.rulecode = rulecode;
        this.seatsLeft = seatsLeft;
        this.startdateStr = startdateStr;
        this.starttime = starttime;
        this.taxfee = taxfee;
        this.yprice = yprice;
        this.startTimeStamp=startTimeStamp;
        this.planeName=planeName;
        this.planeVersion=planeVersion;
        this.lstPrice = lstPrice;
        
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAirCompany() {
        return airCompany;
    }

    public void setAirCompany(String airCompany) {
        this.airCompany = airCompany;
    }

    public String getAirCompanyStr() {
        return airCompanyStr;
    }

    public void setAirCompanyStr(String airCompanyStr) {
        this.airCompanyStr = airCompanyStr;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getAirlineshare() {
        return airlineshare;
    }

    public void setAirlineshare(String airlineshare) {
        this.airlineshare = airlineshare;
    }

    public Double getAprice() {
        return aprice;
    }

    public void setAprice(Double aprice) {
        this.aprice = aprice;
    }

    public String getArrvidateStr() {
        return arrvidateStr;
    }

    public void setArrvidateStr(String arrvidateStr) {
        this.arrvidateStr = arrvidateStr;
    }

    public String getArrvitime() {
        return arrvitime;
    }

    public void setArrvitime(String arrvitime) {
        this.arrvitime = arrvitime;
    }

    /**
     * Returns the raw stored code, whereas getCangweiDesc returns a translated label.
     */
    public String getCangwei() {
        return cangwei;
    }

    public void setCangwei(String cangwei) {
        this.cangwei = cangwei;
    }

    /**
     * Splits the stored value on '!' and maps the second part only when exactly two parts result.
     * "1" gives 经济舱 (economy class), "2" gives 商务舱 (business class), and any other text gives 头等舱
     * (first class). For example, "Y!1" yields 经济舱, "!2" yields 商务舱 and "F!7" yields 头等舱, while
     * "Y" or "A!1!2" come back unchanged. A null stored value throws a NullPointerException here.
     */
    public String getCangweiDesc() {
        String str;
        // String.split drops trailing empty parts, so "Y!" counts as one part and is returned
        // unchanged.
        if (cangweiDesc.split("!").length == 2) {
            str = cangweiDesc.split("!")[1].equals("1") ? "经济舱" : cangweiDesc.split("!")[1].equals("2") ? "商务舱" : "头等舱";
        } else {
            str = cangweiDesc;
        }
        return str;
    }

    /**
     * Stores the raw value; the translation happens only when it is read.
     */
    public void setCangweiDesc(String cangweiDesc) {
        this.cangweiDesc = cangweiDesc;
    }

    public String getDetcity() {
        return detcity;
    }

    public void setDetcity(String detcity) {
        this.detcity = detcity;
    }

    public String getDetcityStr() {
        return detcityStr;
    }

    public void setDetcityStr(String detcityStr) {
        this.detcityStr = detcityStr;
    }

    public String getDetterm() {
        return detterm;
    }

    public void setDetterm(String detterm) {
        this.detterm = detterm;
    }

    public String getDiscountrate() {
        return discountrate;
    }

    public void setDiscountrate(String discountrate) {
        this.discountrate = discountrate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getFfstr() {
        return ffstr;
    }

    public void setFfstr(String ffstr) {
        this.ffstr = ffstr;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
    }

    public Double getFprice() {
        return fprice;
    }

    public void setFprice(Double fprice) {
        this.fprice = fprice;
    }

    public Double getFueltax() {
        return fueltax;
    }

    public void setFueltax(Double fueltax) {
        this.fueltax = fueltax;
    }

    public String getIsLower() {
        return isLower;
    }

    public void setIsLower(String isLower) {
        this.isLower = isLower;
    }

    public String getOrgcity() {
        return orgcity;
    }

    public void setOrgcity(String orgcity) {
        this.orgcity = orgcity;
    }

    public String getOrgcityStr() {
        return orgcityStr;
    }

    public void setOrgcityStr(String orgcityStr) {
        this.orgcityStr = orgcityStr;
    }

    public String getOrgterm() {
        return orgterm;
    }

    public void setOrgterm(String orgterm) {
        this.orgterm = orgterm;
    }

    public String getPlanetype() {
        return planetype;
    }

    public void setPlanetype(String planetype) {
        this.planetype = planetype;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getRulecode() {
        return rulecode;
    }

    public void setRulecode(String rulecode) {
        this.rulecode = rulecode;
    }

    public String getSeatsLeft() {
        return seatsLeft;
    }

    public void setSeatsLeft(String seatsLeft) {
        this.seatsLeft = seatsLeft;
    }

    public String getStartdateStr() {
        return startdateStr;
    }

    public void setStartdateStr(String startdateStr) {
        this.startdateStr = startdateStr;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public Double getTaxfee() {
        return taxfee;
    }

    public void setTaxfee(Double taxfee) {
        this.taxfee = taxfee;
    }

    public Double getYprice() {
        return yprice;
    }

    public void setYprice(Double yprice) {
        this.yprice = yprice;
    }

    public Long getStartTimeStamp() {
        return startTimeStamp;
    }

    public void setStartTimeStamp(Long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public String getPlaneName() {
        return planeName;
    }

    public void setPlaneName(String planeName) {
        this.planeName = planeName;
    }

    public String getPlaneVersion() {
        return planeVersion;
    }

    public void setPlaneVersion(String planeVersion) {
        this.planeVersion = planeVersion;
    }

    /**
     * This value is returned as text, so arithmetic on it needs parsing first, unlike getPrice or
     * getTaxfee.
     */
    public String getLstPrice() {
        return lstPrice;
    }

    public void setLstPrice(String lstPrice) {
        this.lstPrice = lstPrice;
    }
}
