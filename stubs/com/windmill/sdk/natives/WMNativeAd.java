package com.windmill.sdk.natives;

import android.content.Context;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.WindMillAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WindMill ad SDK's native ad loader. A load brings the request's count of new
 * ads, express and self-rendered in turn, starting with an express one.
 */
public class WMNativeAd {
    private final Context context;
    private final WMNativeAdRequest request;
    private final List<WMNativeAdData> loaded = new ArrayList<>();
    private int served;

    public WMNativeAd(Context context, WMNativeAdRequest request) {
        this.context = context;
        this.request = request;
    }

    public void loadAd(NativeAdLoadListener listener) {
        String placementId = request.getPlacementId();
        WindMillAd.sharedAds().load(placementId, () -> {
            loaded.clear();
            for (int i = 0; i < request.getAdCount(); i++) {
                served++;
                loaded.add(new WMNativeAdData(context, placementId, served, i % 2 == 0));
            }
            listener.onFeedAdLoad(placementId);
        }, error -> listener.onError(error, placementId));
    }

    /** The ads of the last load, in a new list each time. */
    public List<WMNativeAdData> getNativeADDataList() {
        return new ArrayList<>(loaded);
    }

    public interface NativeAdLoadListener {
        void onError(WindMillError error, String placementId);

        void onFeedAdLoad(String placementId);
    }
}
