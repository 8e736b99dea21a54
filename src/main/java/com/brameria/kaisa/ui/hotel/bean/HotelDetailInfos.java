/*
 * Serializable holder for one room rate row, with every value kept as a string and no parsing or
 * checks. HotelRoomsAdapter shows name, breakfast, broadband and roomPrice in the row and forwards
 * prId, AId, breakfast and maxPerson to the reservation screen. Broadband, breakfast,
 * childbreakfast, bed, bedWithbre and taxes each have a matching Fee and Date field.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and any field change
 * alters it.
 */
public class HotelDetailInfos implements Serializable{
	private String maxPerson;
	/**
	 * Capitalised field name; its accessors are getAId and setAId, which the adapter calls.
	 */
	private String AId;
	private String prId;
	private String name;
	private String type;
	private String count;
	private String breakfast;
	private String broadband;
	private String policy;
	private String taxes;
	private String childbreakfast;
	/**
	 * Shown as-is as the row's price text; no formatting is added on the way to the view.
	 */
	private String roomPrice;
	/**
	 * Fees are strings, so any arithmetic on them needs an explicit parse first.
	 */
	private String broadbandFee;
	private String breakfastFee;
	private String childbreFee;
	private String bed;
	private String bedWithbre;
	private String bedWithbreFee;
	private String bedFee;
	private String taxesFee;
	private String taxesDate;
	private String bedDate;
	private String breakfastDate;
	private String broadbandDate;
	private String childbreDate;
	private String bedWithbreDate;
	
	private String changePeriod;
	private String companyId;
	private String contractType;
	
	/**
	 * Forwarded as the maxPerson extra, still a string.
	 */
	public String getMaxPerson() {
		return maxPerson;
	}
	public void setMaxPerson(String maxPerson) {
		this.maxPerson = maxPerson;
	}
	public String getAId() {
		return AId;
	}
	public void setAId(String aId) {
		// The parameter aId and the field AId differ only in case, so this bare assignment writes
		// the field.
		AId = aId;
	}
	/**
	 * Forwarded as the prId extra when this row is booked.
	 */
	public String getPrId() {
		return prId;
	}
	public void setPrId(String prId) {
		this.prId = prId;
	}
	/**
	 * Row title in the adapter.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getPolicy() {
		return policy;
	}
	public void setPolicy(String policy) {
		this.policy = policy;
	}
	public String getTaxes() {
		return taxes;
	}
	public void setTaxes(String taxes) {
		this.taxes = taxes;
	}
	public String getChildbreakfast() {
		return childbreakfast;
	}
	public void setChildbreakfast(String childbreakfast) {
		this.childbreakfast = childbreakfast;
	}
	public String getBroadbandFee() {
		return broadbandFee;
	}
	public void setBroadbandFee(String broadbandFee) {
		this.broadbandFee = broadbandFee;
	}
	public String getBreakfastFee() {
		return breakfastFee;
	}
	public void setBreakfastFee(String breakfastFee) {
		this.breakfastFee = breakfastFee;
	}
	public String getChildbreFee() {
		return childbreFee;
	}
	public void setChildbreFee(String childbreFee) {
		this.childbreFee = childbreFee;
	}
	public String getBedWithbreFee() {
		return bedWithbreFee;
	}
	public void setBedWithbreFee(String bedWithbreFee) {
		this.bedWithbreFee = bedWithbreFee;
	}
	public String getBed() {
		return bed;
	}
	public void setBed(String bed) {
		this.bed = bed;
	}
	public String getBedWithbre() {
		return bedWithbre;
	}
	public void setBedWithbre(String bedWithbre) {
		this.bedWithbre = bedWithbre;
	}
	public String getBedFee() {
		return bedFee;
	}
	public void setBedFee(String bedFee) {
		this.bedFee = bedFee;
	}
	public String getTaxesFee() {
		return taxesFee;
	}
	public void setTaxesFee(String taxesFee) {
		this.taxesFee = taxesFee;
	}
	public String getRoomPrice() {
		return roomPrice;
	}
	public void setRoomPrice(String roomPrice) {
		this.roomPrice = roomPrice;
	}
	public String getCompanyId() {
		return companyId;
	}
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}
	public String getTaxesDate() {
		return taxesDate;
	}
	public void setTaxesDate(String taxesDate) {
		this.taxesDate = taxesDate;
	}
	public String getBedDate() {
		return bedDate;
	}
	public void setBedDate(String bedDate) {
		this.bedDate = bedDate;
	}
	public String getContractType() {
		return contractType;
	}
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}
	/**
	 * Read twice by the adapter: once for the row's standard line and once as the breakfast extra.
	 */
	public String getBreakfast() {
		return breakfast;
	}
	public void setBreakfast(String breakfast) {
		this.breakfast = breakfast;
	}
	/**
	 * Shown after breakfast, two spaces apart, on the row's standard line.
	 */
	public String getBroadband() {
		return broadband;
	}
	public void setBroadband(String broadband) {
		this.broadband = broadband;
	}
	public String getChangePeriod() {
		return changePeriod;
	}
	public void setChangePeriod(String changePeriod) {
		this.changePeriod = changePeriod;
	}
	public String getBreakfastDate() {
		return breakfastDate;
	}
	public void setBreakfastDate(String breakfastDate) {
		this.breakfastDate = breakfastDate;
	}
	public String getBroadbandDate() {
		return broadbandDate;
	}
	public void setBroadbandDate(String broadbandDate) {
		this.broadbandDate = broadbandDate;
	}
	public String getChildbreDate() {
		return childbreDate;
	}
	public void setChildbreDate(String childbreDate) {
		this.childbreDate = childbreDate;
	}
	public String getBedWithbreDate() {
		return bedWithbreDate;
	}
	public void setBedWithbreDate(String bedWithbreDate) {
		this.bedWithbreDate = bedWithbreDate;
	}
}
