/*
 * Single-method listener that signals a commit with no arguments.
 */
package com.brameria.kaisa.ui.hotel.Callback;

public interface ContentCallBack_0 {
    public void onCommit();

}
