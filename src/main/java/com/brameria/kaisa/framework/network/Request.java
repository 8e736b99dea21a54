/*
 * Pairs an interface definition with the form parameters to post; the URL is built from
 * Constants.SERVER_URL and the definition's operation path.
 */
package com.brameria.kaisa.framework.network;

import com.brameria.kaisa.framework.contant.Constants;

import java.util.Map;

/**
 * 一次网络请求：接口定义和要提交的参数
 */
public class Request {

    private ServerInterfaceDefinition definition;
    private Map<String, String> params;

    public Request(ServerInterfaceDefinition definition, Map<String, String> params) {
        this.definition = definition;
        this.params = params;
    }

    public String getUrl() {
        // Built on each call, so a change to SERVER_URL also affects requests created earlier.
        return Constants.SERVER_URL + definition.getOpt();
    }

    public ServerInterfaceDefinition getDefinition() {
        return definition;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
