/*
 * One guest: user id, contact details, organization, and the xmbh and type values, all kept as
 * plain strings.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 入住人
 */
public class RzrBean implements Serializable {

    public String userId;
    public String email;
    public String userName;
    public String tel;
    public String xmbh;
    public String orgId;
    public String orgName;
    public String type;
}
