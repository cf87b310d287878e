package com.windmill.sdk.banner;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * Stand-in for the WindMill ad SDK's banner callbacks.
 */
public interface WMBannerAdListener {
    void onAdLoadSuccess(String placementId);

    void onAdShown(AdInfo adInfo);

    void onAdAutoRefreshed(AdInfo adInfo);

    void onAdAutoRefreshFail(WindMillError error, String placementId);

    void onAdLoadError(WindMillError error, String placementId);

    void onAdClosed(AdInfo adInfo);

    void onAdClicked(AdInfo adInfo);
}
