package com.huoli.module.share.model;

/**
 * How a share went, with the channel it went to.
 */
public class ShareResult {
    private final String type;

    public ShareResult(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
