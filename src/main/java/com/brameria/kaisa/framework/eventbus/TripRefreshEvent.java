/*
 * Event carrying one boolean flag in a public field that is not final.
 */
package com.brameria.kaisa.framework.eventbus;

/**
 * @包名 com.brameria.kaisa.framework.eventbus
 */

public class TripRefreshEvent {
    public boolean isVisable;

    public TripRefreshEvent(boolean isVisable) {
        this.isVisable = isVisable;
    }
}
