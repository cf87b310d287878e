package com.windmill.sdk.interstitial;

import android.content.Context;

import com.windmill.sdk.WMFullScreenAd;
import com.windmill.sdk.WindMillError;

/**
 * Stand-in for the WindMill ad SDK's interstitial ad.
 */
public class WMInterstitialAd extends WMFullScreenAd {
    private WMInterstitialAdListener listener;

    public WMInterstitialAd(Context context, WMInterstitialAdRequest request) {
        super(request);
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded() {
        listener.onInterstitialAdLoadSuccess(adInfo.getPlacementId());
    }

    @Override
    protected void onLoadError(WindMillError error) {
        listener.onInterstitialAdLoadError(error, adInfo.getPlacementId());
    }

    @Override
    protected void onPlayError(WindMillError error) {
        listener.onInterstitialAdPlayError(error, adInfo.getPlacementId());
    }

    @Override
    protected void onPlay() {
        // Start and end fire together with nothing on screen, whereas the real SDK shows the ad
        // between them.
        listener.onInterstitialAdPlayStart(adInfo);
        listener.onInterstitialAdPlayEnd(adInfo);
    }

    @Override
    protected void onClosed() {
        listener.onInterstitialAdClosed(adInfo);
    }
}
