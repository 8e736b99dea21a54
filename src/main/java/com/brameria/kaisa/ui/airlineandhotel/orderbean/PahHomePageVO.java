/*
 * Serializable carrier of the route, room, hotel and product ids needed to create an order, plus
 * the outbound and return flight legs.
 */
package com.brameria.kaisa.ui.airlineandhotel.orderbean;

import java.io.Serializable;
import java.util.List;

/**
 * 传递创建订单的必要产品对象和信息
 * 
 */

public class PahHomePageVO implements Serializable {
	public String orgcity;// 出发城市
	public String detcity;// 抵达城市
	public int roomCounts;// 房间数
	public String roomid;// 房间id
	public String compid;
	public String productAId;// 使用酒店和机票的产品标记为总产品id
	public String productprId;// 产品id
	public String hotelid;// 酒店id
	/**
	 * Both lists start as null because nothing here initialises them.
	 */
	public List<DispplayTrip> goDispplayTrip;
	public List<DispplayTrip> backDispplayTrip;
}
