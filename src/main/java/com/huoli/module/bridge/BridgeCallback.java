package com.huoli.module.bridge;

/**
 * The answer handed back to a page that called native code.
 */
public interface BridgeCallback {
    void onResult(String json, Object extra);
}
