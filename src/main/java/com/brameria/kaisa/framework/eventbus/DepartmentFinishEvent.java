/*
 * Event whose only payload is a final message string fixed at construction.
 */
package com.brameria.kaisa.framework.eventbus;

/**
 * @包名 com.brameria.kaisa.framework.eventbus
 */
public class DepartmentFinishEvent {
    public final String message;

    public DepartmentFinishEvent(String message) {
        this.message = message;
    }
}
