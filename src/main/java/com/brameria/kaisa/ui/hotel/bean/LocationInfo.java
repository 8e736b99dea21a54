/*
 * Plain holder of cell-tower codes and a Wi-Fi MAC string; it does not implement Serializable.
 */
package com.brameria.kaisa.ui.hotel.bean;

public class LocationInfo 
{

	public int mcc;           //移动国家代码（中国的为460）
    public int mnc;           //移动网络号码（中国移动为00或02，中国联通为01,中国电信为03）
    public int cid;           //基站编号
    public int lac;           //位置区域码
    public String wifiMac;
     
}
