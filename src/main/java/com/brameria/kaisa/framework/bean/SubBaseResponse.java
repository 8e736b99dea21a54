package com.brameria.kaisa.framework.bean;

/**
 * 只关心成功与否的通用返回
 */
public class SubBaseResponse extends BaseResponse {
}
