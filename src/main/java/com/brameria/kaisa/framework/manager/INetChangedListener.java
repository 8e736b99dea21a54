/*
 * Callback told of connectivity changes, with a connected flag and a Wi-Fi flag.
 */
package com.brameria.kaisa.framework.manager;

public interface INetChangedListener {
    public void onNetChanged(boolean isConnected,boolean isWifi);
}
