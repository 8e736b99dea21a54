/*
 * Response payload extending BaseResponse that holds URLs, version name and code, and a nested
 * VersionBean result.
 */
package com.brameria.kaisa.version.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

public class VersionBean extends BaseResponse {

    public String url;
    public String versionName;
    public String downloadUrl;
    public VersionBean result;
    public String versionCode;

}
