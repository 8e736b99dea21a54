/*
 * Serializable pair of int key and int value.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

public class ListBean implements Serializable{
    public int key;
    public int value;
}
