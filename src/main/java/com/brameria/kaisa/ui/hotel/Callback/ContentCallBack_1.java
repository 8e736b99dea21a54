/*
 * One-string commit listener; HotelLevelDialog receives each grid pick through it.
 */
package com.brameria.kaisa.ui.hotel.Callback;

public interface ContentCallBack_1 {
    public void onCommit(String object);

}
