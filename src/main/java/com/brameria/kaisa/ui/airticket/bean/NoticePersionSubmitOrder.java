/*
 * Three public String fields that are written and read directly, with no accessors; each starts
 * null.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

	public class NoticePersionSubmitOrder implements Serializable {
		/** mail */
		public String mail;
		/** notifyName*/
		public String notifyName;
		/** passengerTel*/
		public String passengerTel;

	}
