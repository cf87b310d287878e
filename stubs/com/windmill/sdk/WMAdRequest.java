package com.windmill.sdk;

/**
 * Stand-in for what the WindMill ad SDK's requests share. Only the placement decides a load
 * here: the user id and options that the requests are given target nothing.
 */
public class WMAdRequest {
    private final String placementId;

    public WMAdRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
