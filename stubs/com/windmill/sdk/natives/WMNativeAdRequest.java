package com.windmill.sdk.natives;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

/**
 * Stand-in for the WindMill ad SDK's native request: a placement and how many ads one load brings.
 */
public class WMNativeAdRequest extends WMAdRequest {
    private final int adCount;

    public WMNativeAdRequest(String placementId, String userId, int adCount, Map<String, Object> options) {
        super(placementId);
        this.adCount = adCount;
    }

    public int getAdCount() {
        return adCount;
    }
}
