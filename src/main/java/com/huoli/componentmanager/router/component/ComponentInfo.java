package com.huoli.componentmanager.router.component;

/**
 * The screen that takes an address: the address's scheme and the screen's package and class.
 */
public class ComponentInfo {
    public String scheme;
    public String packageName;
    public String className;
}
