/*
 * Response wrapper that adds a list of EmployeeBean, held in a field named List and reached
 * through getList and setList.
 */
package com.brameria.kaisa.ui.mine.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class EmployeeResponse extends BaseResponse{
	
	private List<EmployeeBean> List;

	public List<EmployeeBean> getList() {
		return List;
	}

	public void setList(List<EmployeeBean> list) {
		List = list;
	}
	
}
