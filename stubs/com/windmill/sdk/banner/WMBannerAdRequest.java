package com.windmill.sdk.banner;

import com.windmill.sdk.WMAdRequest;

import java.util.Map;

/**
 * Stand-in for the WindMill ad SDK's banner request.
 */
public class WMBannerAdRequest extends WMAdRequest {
    public WMBannerAdRequest(String placementId, String userId, Map<String, Object> options) {
        super(placementId);
    }
}
