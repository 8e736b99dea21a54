/*
 * Integer codes for the locating, success and failed location states.
 */
package com.brameria.kaisa.ui.city.model;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}
