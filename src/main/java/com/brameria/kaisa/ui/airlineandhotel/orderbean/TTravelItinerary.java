package com.brameria.kaisa.ui.airlineandhotel.orderbean;

import java.io.Serializable;

/**
 * Every field starts null, and nothing here checks it.
 */
public class TTravelItinerary implements Serializable {
	public String passengerType;// 首关信息的人员身份
	public String projectid;// 项目编码id
	public String orgid;// 销售产品组织id
	public String passengerName;// 乘机人名称
	/**
	 * Read together with passengerIdtype, which says what kind of document this is.
	 */
	public String passengerId;// 身份证
	public String passengerIdtype;// 证件类型
	public String passengerTel;// 手机号
	public String passengerEmail;// 邮箱
	public String adminName;// 运维人名称
	public String proposer;// 申请人名称
	public String handlingperson;// 办理人名称
	public String tocard;// 办理人名片
}
