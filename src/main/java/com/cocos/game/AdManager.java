/*
 * Static entry points the game side uses to drive ads. Each show or load method records the ad
 * position in TBManager on the calling thread and then posts the actual work through
 * AppActivity.app.runOnUiThread. initVideo registers the user with analytics and hands ids and
 * device details to TBManager before it initialises interstitial and video ads. The container
 * getters lazily attach layouts to the activity and cache them in static fields.
 */
package com.cocos.game;

import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AdManager {
    public static String TAG = "ADManager";
    private static int ad_type = 2;
    private static int interstitial_loop = 0;
    private static int banner_loop = 1;
    private static int ad_loop = 1;
    private static int ad_count = 0;

    public static void closeNativeAd(){
        Log.d(TAG,"closeNativeAd");
        // Posted rather than run directly, so this method returns before TBManager.closeNativeAd
        // has run.
        AppActivity.app.runOnUiThread(() -> {
            TBManager.closeNativeAd();
        });
    }

    public static void init() {
        Log.d(TAG,"init");
        TBManager.init();
        TBManager.initNativeAd();
    }

    public static FrameLayout mBannerViewContainer = null;
    /**
     * Builds the banner slot once: a full-screen LinearLayout is added to the activity and holds a
     * full-width, wrap-height FrameLayout. Bottom-centre gravity keeps that frame at the bottom
     * edge, and later calls reuse the cached frame. Because it adds views, it belongs on the UI
     * thread.
     */
    public static FrameLayout getBannerContainer(){
        if(mBannerViewContainer == null) {
            LinearLayout container = new LinearLayout(AppActivity.app);
            container.setVisibility(android.view.View.VISIBLE);
            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            AppActivity.app.addContentView(container,containerLayoutParams);

            mBannerViewContainer = new FrameLayout(AppActivity.app);
            // Starts GONE, so the empty slot takes no space until something makes it visible.
            mBannerViewContainer.setVisibility(android.view.View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(mBannerViewContainer,layoutParams);
            container.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
        return mBannerViewContainer;
    }

    public static LinearLayout mNativeViewContainer = null;

    /**
     * Unlike the banner slot, the returned container is itself the full-screen layout and is
     * visible from the start, with its children gathered at the bottom centre.
     */
    public static LinearLayout getNativeContainer(){
        if(mNativeViewContainer == null) {
            mNativeViewContainer = new LinearLayout(AppActivity.app);
            mNativeViewContainer.setVisibility(android.view.View.VISIBLE);
            LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
            AppActivity.app.addContentView(mNativeViewContainer,containerLayoutParams);
            mNativeViewContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        }
        return mNativeViewContainer;
    }

    public static void initVideo(String appid, String channel, String unuid) {
        Log.d(TAG,"initVideo:"+appid+","+channel+","+unuid);
        HGManager.register(appid);
        HGManager.login(unuid);
        UMManager.login(appid);
        String brand = Utils.getDeviceBrand();
        String model = Utils.getDeviceModel();
        // Device model and brand are looked up here so that TBManager receives them together with
        // the ids, before the interstitial and video ads are initialised.
        TBManager.setOptions(appid, unuid, channel,model,brand);
        TBManager.initInterstitialAd();
        TBManager.initVideoAd();
    }

    public static void loadVideoAd(final int watchType) {
        Log.d(TAG,"loadVideoAd:"+watchType);
        AppActivity.app.runOnUiThread(() -> {
            TBManager.loadVideoAd(watchType);
        });
    }

    public static void showVideoAd(final int watchType,final String position) {
        Log.d(TAG,"showVideoAd:"+watchType);
        // The position is stored before posting, so it is already set when showVideoAd later runs
        // on the UI thread.
        TBManager.videoPosition = position;
        AppActivity.app.runOnUiThread(() -> {
            TBManager.showVideoAd(watchType);
        });
    }

    public static boolean isVideoAdLoaded(final int watchType) {
        // Not posted; the answer comes straight from TBManager on the caller's thread.
        return TBManager.isVideoLoaded(watchType);
    }

    public static void showInterstitialAd(final String position) {
        Log.d(TAG,"showInterstitialAd");
        TBManager.interstitialPosition = position;
        AppActivity.app.runOnUiThread(() -> {
            TBManager.showInterstitialAd();
        });
    }

    public static void showBannerAd(final int type,final String position) {
        Log.d(TAG,"showBannerAd:"+type);
        TBManager.bannerPosition = position;
        AppActivity.app.runOnUiThread(() -> {
            // Only type 1 shows the banner; any other value, such as 0, closes it.
            if(type==1) {
                TBManager.showBannerAd();
            }else {
                TBManager.closeBannerAd();
            }
        });
    }

    public static void showNativeAd(final String position) {
        Log.d(TAG,"showNativeAd");
        TBManager.nativePosition = position;
        AppActivity.app.runOnUiThread(() -> {
            TBManager.showNativeAd();
        });
    }

    public static boolean hasNativeAd() {
        return TBManager.hasNativeAd();
    }

    public static void showSplashAd() {
        Log.d(TAG,"showSplashAd");
        AppActivity.app.runOnUiThread(() -> {
            TBManager.showSplashAd();
        });
    }
}
