package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

	/**
	 * Public fields with no accessors. Every value, prices and times included, is a string and
	 * starts as null.
	 */
	public class AirTicketSubmitOrder implements Serializable {
		public String originCity;// 出发城市
		public String flighttype;// 飞机类型
		public String destinationCity;// 目标城市
		public String taxes;// 机场税
		public String taxPrice;// 机场税
		public String airline;// 航线
		public String airlineCompany;// 航空公司
		public String originTime;// 出发时间
		public String orgterm;// 出发航站楼
		public String destinationTime;// 到达时间
		public String detterm;// 到达航站楼
		public String planetype;// 机型
		public String ticketYPrice;// 票价
		public String discountPrice;// 折扣
		public String assurancePrice;// 保险价格
		public String reason;// 原因
		public String cangwei;// 舱位
	}
