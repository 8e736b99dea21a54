/*
 * Describes one hotel room offer as plain String fields: identifiers, name, type, counts, contract
 * and change rules, room price and optional extras. Most extras come as a triple of item, date and
 * fee, for bed, bed with breakfast, breakfast, broadband, child breakfast and taxes. Each value is
 * stored and returned without checks.
 */
package com.brameria.kaisa.ui.airlineandhotel.entity;

import java.io.Serializable;

public class RecommendHotel implements Serializable {

		/**
		 * AId starts with two capitals, and Java bean introspection keeps such a name unchanged,
		 * so getAId maps to property AId. The setter can assign AId = aId without this because the
		 * parameter differs in case.
		 */
		private String AId;
		/**
		 * count, maxPerson and roomPrice are text, so "2" and "02" are different values here, and
		 * any comparison or sum needs parsing first.
		 */
		private String count;
		/**
		 * The three bed fields go together: bed holds the item value, and bedDate and bedFee hold
		 * its date and fee. Nothing keeps the three in step if only one is changed.
		 */
		private String bed;
		private String bedDate;
		private String bedFee;
		private String bedWithbre;
		private String bedWithbreDate;
		private String bedWithbreFee;
		private String breakfast;
		private String breakfastDate;
		private String breakfastFee;
		private String broadband;
		private String broadbandDate;
		private String broadbandFee;
		private String changePeriod;
		/**
		 * The child-breakfast group declares its Date and Fee fields before the item field, unlike
		 * the other groups, but that order has no effect on behaviour.
		 */
		private String childbreDate;
		private String childbreFee;
		private String childbreakfast;
		private String companyId;
		private String contractType;
		private String maxPerson;
		private String name;
		private String policy;
		private String prId;
		private String type;
		/**
		 * roomPrice is a String here but an int in AirAndHotelInfo, so passing it across needs
		 * parsing, which throws NumberFormatException for null, empty or decimal text.
		 */
		private String roomPrice;
		private String taxes;
		private String taxesDate;
		private String taxesFee;
		public String getAId() {
			return AId;
		}
		public void setAId(String aId) {
			AId = aId;
		}
		public String getBed() {
			return bed;
		}
		public void setBed(String bed) {
			this.bed = bed;
		}
		public String getBedDate() {
			return bedDate;
		}
		public void setBedDate(String bedDate) {
			this.bedDate = bedDate;
		}
		public String getBedFee() {
			return bedFee;
		}
		public void setBedFee(String bedFee) {
			this.bedFee = bedFee;
		}
		public String getBedWithbre() {
			return bedWithbre;
		}
		public void setBedWithbre(String bedWithbre) {
			this.bedWithbre = bedWithbre;
		}
		public String getBedWithbreDate() {
			return bedWithbreDate;
		}
		public void setBedWithbreDate(String bedWithbreDate) {
			this.bedWithbreDate = bedWithbreDate;
		}
		public String getBedWithbreFee() {
			return bedWithbreFee;
		}
		public void setBedWithbreFee(String bedWithbreFee) {
			this.bedWithbreFee = bedWithbreFee;
		}
		public String getBreakfast() {
			return breakfast;
		}
		public void setBreakfast(String breakfast) {
			this.breakfast = breakfast;
		}
		public String getBreakfastDate() {
			return breakfastDate;
		}
		public void setBreakfastDate(String breakfastDate) {
			this.breakfastDate = breakfastDate;
		}
		public String getBreakfastFee() {
			return breakfastFee;
		}
		public void setBreakfastFee(String breakfastFee) {
			this.breakfastFee = breakfastFee;
		}
		public String getBroadband() {
			return broadband;
		}
		public void setBroadband(String broadband) {
			this.broadband = broadband;
		}
		public String getBroadbandDate() {
			return broadbandDate;
		}
		public void setBroadbandDate(String broadbandDate) {
			this.broadbandDate = broadbandDate;
		}
		public String getBroadbandFee() {
			return broadbandFee;
		}
		public void setBroadbandFee(String broadbandFee) {
			this.broadbandFee = broadbandFee;
		}
		public String getChangePeriod() {
			return changePeriod;
		}
		public void setChangePeriod(String changePeriod) {
			this.changePeriod = changePeriod;
		}
		public String getChildbreDate() {
			return childbreDate;
		}
		public void setChildbreDate(String childbreDate) {
			this.childbreDate = childbreDate;
		}
		public String getChildbreFee() {
			return childbreFee;
		}
		public void setChildbreFee(String childbreFee) {
			this.childbreFee = childbreFee;
		}
		public String getChildbreakfast() {
			return childbreakfast;
		}
		public void setChildbreakfast(String childbreakfast) {
			this.childbreakfast = childbreakfast;
		}
		public String getCompanyId() {
			return companyId;
		}
		public void setCompanyId(String companyId) {
			this.companyId = companyId;
		}
		public String getContractType() {
			return contractType;
		}
		public void setContractType(String contractType) {
			this.contractType = contractType;
		}
		public String getCount() {
			return count;
		}
		/**
		 * Stores the count text as it is, so an empty string stays empty and is not turned into
		 * null or zero.
		 */
		public void setCount(String count) {
			this.count = count;
		}
		public String getMaxPerson() {
			return maxPerson;
		}
		public void setMaxPerson(String maxPerson) {
			this.maxPerson = maxPerson;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getPolicy() {
			return policy;
		}
		public void setPolicy(String policy) {
			this.policy = policy;
		}
		public String getPrId() {
			return prId;
		}
		public void setPrId(String prId) {
			this.prId = prId;
		}
		public String getType() {
			return type;
		}
		public void setType(String type) {
			this.type = type;
		}
		public String getRoomPrice() {
			return roomPrice;
		}
		public void setRoomPrice(String roomPrice) {
			this.roomPrice = roomPrice;
		}
		public String getTaxes() {
			return taxes;
		}
		public void setTaxes(String taxes) {
			this.taxes = taxes;
		}
		public String getTaxesDate() {
			return taxesDate;
		}
		public void setTaxesDate(String taxesDate) {
			this.taxesDate = taxesDate;
		}
		public String getTaxesFee() {
			return taxesFee;
		}
		/**
		 * This is the last field of the taxes triple. Like every setter here it replaces its value
		 * with no check, so setting taxes without taxesFee leaves the old fee in place.
		 */
		public void setTaxesFee(String taxesFee) {
			this.taxesFee = taxesFee;
		}
		
}
