/*
 * Maps a JSON reply onto the given class with fastjson; a malformed body throws, which
 * NetworkSender counts as a failed try.
 */
package com.brameria.kaisa.framework.parser;

import com.alibaba.fastjson.JSONObject;

/**
 * 按给定的类型用fastjson解析
 */
public class SubBaseParser<T> extends BaseParser<T> {

    private Class<T> clazz;

    public SubBaseParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parse(String paramString) {
        return JSONObject.parseObject(paramString, clazz);
    }
}
