/*
 * One person to notify about a booking: name, phone and email.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 通知人
 */
public class TzrBean implements Serializable {

    public String userName;
    public String tel;
    public String email;
}
