/*
 * Holds one passenger's details for an order: contact data, identity document, passenger type,
 * cost department and an internal number. All are Strings with plain accessors and no checks.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

/**
 * 乘机人信息
 */
public class OrderPassenger implements Serializable {
	/** 费用归属部门 */
	private String costDepartments;
	/** 乘客的邮箱 */
	private String passengerEmail;
	/** 证件号 */
	private String passengerId;
	/** 乘客的证件类型 */
	private String passengerIdType;
	/** 乘客的手机号 */
	private String passengerTel;
	/** 乘客的类型 */
	private String passengerType;
	/** 乘客的姓名 */
	private String passengersName;
	/** 内部编号 */
	private String projectid;

	/**
	 * costDepartments is a single String despite the plural name; no list or separator is handled
	 * here.
	 */
	public String getCostDepartments() {
		return costDepartments;
	}

	public void setCostDepartments(String costDepartments) {
		this.costDepartments = costDepartments;
	}

	public String getPassengerEmail() {
		return passengerEmail;
	}

	public void setPassengerEmail(String passengerEmail) {
		this.passengerEmail = passengerEmail;
	}

	/**
	 * passengerId is the document number as text and has meaning only together with
	 * passengerIdType; keeping it a String preserves leading zeros and letters.
	 */
	public String getPassengerId() {
		return passengerId;
	}

	public void setPassengerId(String passengerId) {
		this.passengerId = passengerId;
	}

	public String getPassengerIdType() {
		return passengerIdType;
	}

	public void setPassengerIdType(String passengerIdType) {
		this.passengerIdType = passengerIdType;
	}

	public String getPassengerTel() {
		return passengerTel;
	}

	public void setPassengerTel(String passengerTel) {
		this.passengerTel = passengerTel;
	}

	public String getPassengerType() {
		return passengerType;
	}

	public void setPassengerType(String passengerType) {
		this.passengerType = passengerType;
	}

	/**
	 * The field is passengersName, with an s; OrderTicketDetail uses the same name, while
	 * PassengerSubmitOrder uses passengerName.
	 */
	public String getPassengersName() {
		return passengersName;
	}

	public void setPassengersName(String passengersName) {
		this.passengersName = passengersName;
	}

	public String getProjectid() {
		return projectid;
	}

	public void setProjectid(String projectid) {
		this.projectid = projectid;
	}

}
