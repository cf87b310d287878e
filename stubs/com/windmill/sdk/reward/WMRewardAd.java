package com.windmill.sdk.reward;

import android.content.Context;

import com.windmill.sdk.WMFullScreenAd;
import com.windmill.sdk.WindMillError;

/**
 * Stand-in for the WindMill ad SDK's rewarded video: a video played to its end earns the reward.
 */
public class WMRewardAd extends WMFullScreenAd {
    private WMRewardAdListener listener;

    public WMRewardAd(Context context, WMRewardAdRequest request) {
        super(request);
    }

    public void setRewardedAdListener(WMRewardAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onVideoAdLoadSuccess(adInfo.getPlacementId());
    }

    @Override
    protected void onLoadError(WindMillError error) {
        listener.onVideoAdLoadError(error, adInfo.getPlacementId());
    }

    @Override
    protected void onPlayError(WindMillError error) {
        listener.onVideoAdPlayError(error, adInfo.getPlacementId());
    }

    @Override
    protected void onPlay() {
        // Start, end and reward fire at once with no video shown, whereas the real SDK plays the
        // video between start and end.
        listener.onVideoAdPlayStart(adInfo);
        listener.onVideoAdPlayEnd(adInfo);
        listener.onVideoRewarded(adInfo, new WMRewardInfo());
    }

    @Override
    protected void onClosed() {
        listener.onVideoAdClosed(adInfo);
    }
}
