/*
 * Serializable merchant detail whose comments nest two levels deep: each comment carries its own
 * list of image URL objects. The outer class and both nested classes each declare a
 * serialVersionUID.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;
import java.util.List;

public class MerchantDetailsBean implements Serializable{

	/**
	 * A fixed value, so adding or removing fields leaves the declared stream version unchanged.
	 */
	private static final long serialVersionUID = 4189445167687315560L;
	public String id;
	public String merchantName;
	public String enMerchantName;
	public String goodRate;
	public String commentCount;
	public String isFavorite;
	public String activityId;
	public String activityName;
	public String merchantBrief;
	public String phone;
	public String address;
	public String latitude;
	public String longitude;
	public String svcUrl;
	public String mainImgUrl;
	public List<MerCommentList> commentList;
	/**
	 * Static, so a comment can be serialized on its own without an enclosing merchant instance.
	 */
	public static class MerCommentList implements Serializable{

		private static final long serialVersionUID = 5254223312396305446L;
		public String commentId;
		public String orderId;
		public String commentUser;
		public String content;
		public String isGood;
		public String createTime;
		public String path;
		public String price;
		public List<MoreImgUrl> imgList;
		public String imgNum;
		public String fPrice;

	}
	/**
	 * One wrapper object per image URL instead of a plain list of strings.
	 */
	public static class MoreImgUrl implements Serializable{

		private static final long serialVersionUID = -2895444398064730748L;
		public String imgUrl;

	}

}
