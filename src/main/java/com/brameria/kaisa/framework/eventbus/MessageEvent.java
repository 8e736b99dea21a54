/*
 * Carries one final message string, assigned when the event is constructed.
 */
package com.brameria.kaisa.framework.eventbus;

/**
 * @包名 com.brameria.kaisa.framework.eventbus
 */
public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
