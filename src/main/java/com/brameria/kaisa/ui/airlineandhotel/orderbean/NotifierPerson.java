/*
 * Serializable plain holder for a contact's name, phone and mail fields, with no logic.
 */
package com.brameria.kaisa.ui.airlineandhotel.orderbean;

import java.io.Serializable;

/**
 * 传递联系人信息
 * 
 */
public class NotifierPerson implements Serializable {
	public String name;
	public String totel;
	public String tomail;
}
