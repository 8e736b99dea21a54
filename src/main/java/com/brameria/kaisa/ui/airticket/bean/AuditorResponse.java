/*
 * Adds a list of AuditorBean entries, held in userinfo, to what BaseResponse carries; the list
 * stays null until set.
 */
package com.brameria.kaisa.ui.airticket.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

/**
 * 审核人
 */
public class AuditorResponse extends BaseResponse {
	private List<AuditorBean> userinfo;

	public List<AuditorBean> getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(List<AuditorBean> userinfo) {
		this.userinfo = userinfo;
	}

}
