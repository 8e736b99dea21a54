/*
 * Commit listener that passes three strings in one call.
 */
package com.brameria.kaisa.ui.hotel.Callback;

public interface ContentCallBack_3 {
    public void onCommit(String object, String type, String object2);
}
