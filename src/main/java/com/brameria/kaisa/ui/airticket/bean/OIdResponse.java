/*
 * Wraps a TorderEntity and a paymin String on top of BaseResponse; both stay null until set.
 */
package com.brameria.kaisa.ui.airticket.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

/**
 * 订单信息
 */
public class OIdResponse extends BaseResponse {
	/** 订单 */
	private TorderEntity torder;
    /** paymin */
	private String paymin;
	public String getPaymin() {
		return paymin;
	}

	public void setPaymin(String paymin) {
		this.paymin = paymin;
	}

	public TorderEntity getTorder() {
		return torder;
	}

	public void setTorder(TorderEntity torder) {
		this.torder = torder;
	}


	/**
	 * Static nested, so it can be created without an OIdResponse; its OId is a String, unlike the
	 * int OId in AirTicketOrder.
	 */
	public static class TorderEntity {
		private String OId;

		public String getOId() {
			return OId;
		}

		public void setOId(String oId) {
			this.OId = oId;
		}
	}
}
