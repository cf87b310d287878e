package com.windmill.sdk.splash;

/**
 * Stand-in for the WindMill ad SDK's splash-eye ad, the small view a splash can leave behind. The
 * stand-in's splash leaves none.
 */
public interface IWMSplashEyeAd {
}
