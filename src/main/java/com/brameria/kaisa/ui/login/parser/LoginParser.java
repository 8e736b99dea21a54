/*
 * Parses a JSON string into a UserInfoResponse with fastjson, mapping JSON keys onto the bean's
 * fields.
 */
package com.brameria.kaisa.ui.login.parser;

import com.alibaba.fastjson.JSONObject;
import com.brameria.kaisa.framework.bean.UserInfoResponse;
import com.brameria.kaisa.framework.parser.BaseParser;

/**
 * 登录
 * 
 */
public class LoginParser extends BaseParser<UserInfoResponse> {

	@Override
	public UserInfoResponse parse(String paramString) {
		return JSONObject.parseObject(paramString, UserInfoResponse.class);
	}

}
