package com.windmill.sdk;

import android.app.Activity;

import com.windmill.sdk.models.AdInfo;

import java.util.Map;

/**
 * Stand-in for what the WindMill ad SDK's interstitial and rewarded ads share: a loaded ad is
 * ready, and showing it plays it through to its close, after which it is no longer ready.
 */
public abstract class WMFullScreenAd {
    protected final AdInfo adInfo;
    private boolean ready;

    protected WMFullScreenAd(WMAdRequest request) {
        adInfo = new AdInfo(request.getPlacementId());
    }

    public void loadAd() {
        WindMillAd.sharedAds().load(adInfo.getPlacementId(), () -> {
            ready = true;
            onLoaded();
        }, this::onLoadError);
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity, Map<String, Object> options) {
        if (!ready) {
            WindMillAd.sharedAds().post(() -> onPlayError(new WindMillError(WindMillError.ERROR_NOT_READY, "the ad is not ready")));
            return;
        }
        WindMillAd.sharedAds().post(() -> {
            onPlay();
            ready = false;
            onClosed();
        });
    }

    protected abstract void onLoaded();

    protected abstract void onLoadError(WindMillError error);

    protected abstract void onPlayError(WindMillError error);

    /** Plays the ad from its start to its end. */
    protected abstract void onPlay();

    protected abstract void onClosed();
}
