/*
 * Serializable nationality entry: a type code plus four name strings, with a fixed
 * serialVersionUID.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 国籍类型
 */
public class CurNation implements Serializable {
	private static final long serialVersionUID = -13442085705518575L;
	public String type;  //type: CH  中文名；US 英文名 
	public String cs_name; //中文简拼
	public String ns_name;
	public String cl_name;
	public String nl_name;
}
