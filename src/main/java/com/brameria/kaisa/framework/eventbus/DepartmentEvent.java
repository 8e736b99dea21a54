/*
 * Immutable event carrying a single text message, set once at construction.
 */
package com.brameria.kaisa.framework.eventbus;

/**
 * @包名 com.brameria.kaisa.framework.eventbus
 */
public class DepartmentEvent {
    public final String message;

    public DepartmentEvent(String message) {
        this.message = message;
    }
}
