/*
 * Holds one plane-ticket trip record as carried in TripResponse's planeTicket list and shown in
 * ChildTripFragment's list. Each field is private and is read or written only through its own
 * getter and setter. These store and return values as given, with no validation, no conversion and
 * no link between fields. Every field is a String or an int, so default Java serialization covers
 * the whole record.
 */
package com.brameria.kaisa.ui.trip.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes it, and records serialized before such a change no longer
 * deserialize into the new class.
 */
public class TripBean implements Serializable {

    /**
     * Airline, times, dates, price, status and names are raw strings exactly as set. Nothing here
     * parses their format, so null or an empty string is kept and handed back unchanged to whoever
     * displays it.
     */
    private String airline;
    private String companyName;
    /**
     * The endFlig* fields and the fligXxxEnd fields below are separate storage, as are startFlig*
     * and fligXxxStart. Setting one never fills or updates its counterpart, so code reading one
     * family sees nothing written to the other.
     */
    private String endFligAirport;
    private String endFligCity;
    private String endFligTerminal;
    private String endFligTime;
    private String fligAirportEnd;
    private String fligAirportStart;
    private String fligCityEnd;
    private String fligCityStart;
    private String fligTerminalEnd;
    private String fligTerminalStart;
    private String fligTimeEnd;
    private String fligTimeStart;
    private String fligType;
    private String flightDate;
    private String oid;
    private String orderStatus;
    private String orderno;
    /**
     * The int fields default to 0 when never set, so a missing value cannot be told apart from a
     * real zero.
     */
    private int pageCount;
    private int pageNo;
    /**
     * This count is stored apart from passengerNames, and nothing here keeps the two in step.
     */
    private int passengerNamenums;
    private String passengerNames;
    private String startFligAirport;
    private String startFligCity;
    private String startFligTerminal;
    private String startFligTime;
    private String subscribeDate;
    private int totalCount;
    /**
     * Kept as a string rather than a number, so any arithmetic on it needs parsing by the caller.
     */
    private String totalPrice;
    /**
     * Independent of airline; setting one leaves the other untouched.
     */
    private String backAirLine;

    /**
     * Returns the stored reference as it is. Strings are immutable, so handing them out cannot
     * change this record.
     */
    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEndFligAirport() {
        return endFligAirport;
    }

    public void setEndFligAirport(String endFligAirport) {
        this.endFligAirport = endFligAirport;
    }

    public String getEndFligCity() {
        return endFligCity;
    }

    public void setEndFligCity(String endFligCity) {
        this.endFligCity = endFligCity;
    }

    public String getEndFligTerminal() {
        return endFligTerminal;
    }

    public void setEndFligTerminal(String endFligTerminal) {
        this.endFligTerminal = endFligTerminal;
    }

    public String getEndFligTime() {
        return endFligTime;
    }

    public void setEndFligTime(String endFligTime) {
        this.endFligTime = endFligTime;
    }

    public String getFligAirportEnd() {
        return fligAirportEnd;
    }

    public void setFligAirportEnd(String fligAirportEnd) {
        this.fligAirportEnd = fligAirportEnd;
    }

    public String getFligAirportStart() {
        return fligAirportStart;
    }

    public void setFligAirportStart(String fligAirportStart) {
        this.fligAirportStart = fligAirportStart;
    }

    public String getFligCityEnd() {
        return fligCityEnd;
    }

    public void setFligCityEnd(String fligCityEnd) {
        this.fligCityEnd = fligCityEnd;
    }

    public String getFligCityStart() {
        return fligCityStart;
    }

    public void setFligCityStart(String fligCityStart) {
        this.fligCityStart = fligCityStart;
    }

    public String getFligTerminalEnd() {
        return fligTerminalEnd;
    }

    public void setFligTerminalEnd(String fligTerminalEnd) {
        this.fligTerminalEnd = fligTerminalEnd;
    }

    public String getFligTerminalStart() {
        return fligTerminalStart;
    }

    public void setFligTerminalStart(String fligTerminalStart) {
        this.fligTerminalStart = fligTerminalStart;
    }

    public String getFligTimeEnd() {
        return fligTimeEnd;
    }

    public void setFligTimeEnd(String fligTimeEnd) {
        this.fligTimeEnd = fligTimeEnd;
    }

    public String getFligTimeStart() {
        return fligTimeStart;
    }

    public void setFligTimeStart(String fligTimeStart) {
        this.fligTimeStart = fligTimeStart;
    }

    public String getFligType() {
        return fligType;
    }

    public void setFligType(String fligType) {
        this.fligType = fligType;
    }

    public String getFlightDate() {
        return flightDate;
    }

    public void setFlightDate(String flightDate) {
        this.flightDate = flightDate;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    /**
     * pageCount, pageNo and totalCount sit on each record rather than on the response. Each record
     * carries its own value as set, and none of the three is derived from the others.
     */
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPassengerNamenums() {
        return passengerNamenums;
    }

    public void setPassengerNamenums(int passengerNamenums) {
        this.passengerNamenums = passengerNamenums;
    }

    public String getPassengerNames() {
        return passengerNames;
    }

    public void setPassengerNames(String passengerNames) {
        this.passengerNames = passengerNames;
    }

    public String getStartFligAirport() {
        return startFligAirport;
    }

    public void setStartFligAirport(String startFligAirport) {
        this.startFligAirport = startFligAirport;
    }

    public String getStartFligCity() {
        return startFligCity;
    }

    public void setStartFligCity(String startFligCity) {
        this.startFligCity = startFligCity;
    }

    public String getStartFligTerminal() {
        return startFligTerminal;
    }

    public void setStartFligTerminal(String startFligTerminal) {
        this.startFligTerminal = startFligTerminal;
    }

    public String getStartFligTime() {
        return startFligTime;
    }

    public void setStartFligTime(String startFligTime) {
        this.startFligTime = startFligTime;
    }

    public String getSubscribeDate() {
        return subscribeDate;
    }

    public void setSubscribeDate(String subscribeDate) {
        this.subscribeDate = subscribeDate;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getBackAirLine() {
        return backAirLine;
    }

    public void setBackAirLine(String backAirLine) {
        this.backAirLine = backAirLine;
    }
}
