/*
 * Turns a raw reply string into a typed object for NetworkSender.
 */
package com.brameria.kaisa.framework.parser;

/**
 * 把服务器返回的字符串解析成对象
 */
public abstract class BaseParser<T> {

    public abstract T parse(String paramString);
}
