/*
 * Two-string commit listener; the hotel dialogs report their results through it.
 */
package com.brameria.kaisa.ui.hotel.Callback;

public interface ContentCallBack_2 {
    public void onCommit(String object, String type);

}
