/*
 * Twelve public String fields that are set and read directly, with no accessors or checks, each
 * null until assigned. passengerIdtype uses a lower-case t, unlike passengerIdType in
 * OrderPassenger.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

	public class PassengerSubmitOrder implements Serializable {
		/** adminName */
		public String adminName;
		/** passengerName*/
		public String passengerName;
		/** passengerId*/
		public String passengerId;
		/** passengerType*/
		public String passengerType;
		/** orgid*/
		public String orgid;
		/** parentorgid*/
		public String parentorgid;
		/** passengerIdtype*/
		public String passengerIdtype;
		/**passengerTel*/
		public String passengerTel;
		/** passengerEmail*/
		public String passengerEmail;
		/** handlingperson*/
		public String handlingperson;
		/** projectid */
		public String projectid;
		/** tocard*/
		public String tocard;
	}
