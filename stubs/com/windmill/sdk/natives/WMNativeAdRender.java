package com.windmill.sdk.natives;

/**
 * Stand-in for the WindMill ad SDK's render of a self-rendered native ad: the app builds the ad's
 * view in the container it is handed.
 */
public interface WMNativeAdRender {
    void renderAdView(WMNativeAdContainer container, WMNativeAdData adData);
}
