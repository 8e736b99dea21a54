package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * auditToRefuse uses the same 0/1/2 codes as the audit status response. hauditorInfo entries use
 * the 1 to 4 auditor scale. lat and lon stay strings.
 */
public class HotelOrderDetailInfo implements Serializable {

	public String orderNo; // 订单号
	public String hotelname;// 酒店名称
	public String specialConditions;// 特殊境况 0 添加 1 删除
	public List<HotelOrderDetailVertifyPeople> hauditorInfo;// 审核人集合

	public String breakfast; // 早餐信息
	public String broadband; // 宽带信息

	public List<HotelOrderDetailRoomInfoList> roominfoList; // 预定房间信息集合
	public String hotelId;
	public String countryType;
	public String auditToRefuse;//是否审核失败  0未通过    1 同意     2 待审核
	public String subscribeName; // 预定人信息
	public String subscribeTel; // 预定人电话
	public String subscribeEmail; // 预定人邮箱
	public String payMethod; // 支付方式
	public String reservationMode; // 预定方式
	public String receivablePrice; // 支付价格
	public String orderStatus; // 订单状态
	public String firstTime; // 首日状态
	public String latestTime; // 重新预定状态时间
	public String cityName; //城市名
	public String travelType; //出行类型
	public String createTime;
	public String address; // 酒店地址
	public String lat;
	public String lon;
	public String phone; //联系方式
}
