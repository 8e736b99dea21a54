package com.selvavik.app.entity;

/**
 * How a routed screen is started.
 */
public enum LauncherType {
    Normal
}
