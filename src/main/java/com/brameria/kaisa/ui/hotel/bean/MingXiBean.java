/*
 * One row of a cost breakdown: item name, date, weekday, amount and count, all as text.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

/**
 * 费用明细的一行
 */
public class MingXiBean implements Serializable {

    public String name;
    public String date;
    public String week;
    public String money;
    public String count;
}
