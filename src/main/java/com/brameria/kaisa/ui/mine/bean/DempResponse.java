/*
 * Response wrapper that adds one DempBean, org, to the fields inherited from BaseResponse.
 */
package com.brameria.kaisa.ui.mine.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class DempResponse  extends BaseResponse{
	
	private DempBean org;

	public DempBean getOrg() {
		return org;
	}

	public void setOrg(DempBean org) {
		this.org = org;
	}

	
}
