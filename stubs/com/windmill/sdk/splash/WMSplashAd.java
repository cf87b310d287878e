package com.windmill.sdk.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.models.AdInfo;

/**
 * Stand-in for the WindMill ad SDK's splash ad: it loads, presents and closes, unless it is
 * destroyed first.
 */
public class WMSplashAd {
    private final WMSplashAdRequest request;
    private WMSplashAdListener listener;
    private boolean ready;

    public WMSplashAd(Activity activity, WMSplashAdRequest request, WMSplashAdListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAdAndShow(ViewGroup container) {
        String placementId = request.getPlacementId();
        // The container goes unused: nothing is drawn and the splash closes at once, whereas the
        // real SDK shows the splash there first.
        WindMillAd.sharedAds().load(placementId, () -> {
            if (listener == null) {
                return;
            }
            AdInfo adInfo = new AdInfo(placementId);
            ready = true;
            listener.onSplashAdSuccessLoad(placementId);
            listener.onSplashAdSuccessPresent(adInfo);
            ready = false;
            listener.onSplashClosed(adInfo, null);
        }, error -> {
            if (listener != null) {
                listener.onSplashAdFailToLoad(error, placementId);
            }
        });
    }

    public void destroy() {
        listener = null;
        ready = false;
    }
}
