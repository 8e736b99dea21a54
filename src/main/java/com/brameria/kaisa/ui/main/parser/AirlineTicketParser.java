/*
 * Turns a JSON string into a DispplayTripInfo bean with fastjson, serving as the BaseParser for
 * trip data.
 */
package com.brameria.kaisa.ui.main.parser;

import com.alibaba.fastjson.JSONObject;
import com.brameria.kaisa.framework.parser.BaseParser;
import com.brameria.kaisa.ui.airticket.bean.DispplayTripInfo;

/**
 * 机票出行解析类
 */
public class AirlineTicketParser extends BaseParser<DispplayTripInfo> {
    @Override
    public DispplayTripInfo parse(String str) {
        return JSONObject.parseObject(str, DispplayTripInfo.class);
    }
}
