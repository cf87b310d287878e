/*
 * Wraps the WindMill ad SDK for the game and keeps one static state for splash, banner,
 * interstitial, native and six rewarded video ads. Each show method first reports the request to
 * HGManager and UMManager, then loads or shows through the SDK. SDK callbacks report the outcome
 * and call back into JavaScript through Utils.callJsFunction. Call setOptions first, then init,
 * then the init*Ad methods, because requests capture userID and options when they are built.
 * Native ads are kept in a queue: showNativeAd displays its head, closeNativeAd removes and
 * destroys that head, and both refill the queue.
 */
package com.cocos.game;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.banner.WMBannerAdListener;
import com.windmill.sdk.banner.WMBannerAdRequest;
import com.windmill.sdk.banner.WMBannerView;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.natives.WMNativeAd;
import com.windmill.sdk.natives.WMNativeAdContainer;
import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRequest;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;
import com.windmill.sdk.splash.IWMSplashEyeAd;
import com.windmill.sdk.splash.WMSplashAd;
import com.windmill.sdk.splash.WMSplashAdListener;
import com.windmill.sdk.splash.WMSplashAdRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TBManager {
    private static String TAG = "TBManager";
    private static WMInterstitialAd interstitialAd;
    private static WMNativeAd nativeAd;
    /**
     * Queue of loaded native ads, null until the first successful load. Index 0 is the ad on
     * screen or next to be shown; only closeNativeAd removes entries.
     */
    private static List<WMNativeAdData> nativeAdDataList;
    /**
     * Filled by initVideoAd in placement order, so the index passed to the video methods selects
     * the placement: 0 tool, 1 to 4 gold, 5 diamond. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    private static List<WMRewardAd> rewardVideoAdList = new ArrayList<>();
    private static WMSplashAd splashAd;

    /**
     * userID stays "" and options stays null until setOptions runs. Any request built before that
     * carries these values.
     */
    private static String userID = "";
    private static Map<String, Object> options = null;
    private static FrameLayout mSplashViewContainer;
    private static WMBannerView mBannerView; //banner广告

    /**
     * True while a native load is in flight. Both load callbacks reset it, so only one load runs
     * at a time.
     */
    private static boolean isLoadingNativeAd = false;

    /**
     * Position labels are set from outside and sent with every show and show-end report for their
     * ad type. They are read when a callback fires, so a later change affects the report of an
     * earlier show.
     */
    public static String bannerPosition = "";
    public static String interstitialPosition = "";
    public static String nativePosition = "";
    public static String videoPosition = "";

    /**
     * Attaches listeners that only log. showNativeAd calls this on the queue head each time it
     * displays it. Video and download listeners are added only for the pattern and interaction
     * types checked below.
     */
    private static void bindListener(WMNativeAdData nativeADData){
        nativeADData.setInteractionListener(new WMNativeAdData.NativeAdInteractionListener() {
            @Override
            public void onADExposed(AdInfo adInfo) {
                Log.d(TAG, "----------onADExposed----------");
            }

            @Override
            public void onADRenderSuccess(AdInfo adInfo, View view, float viewWidth, float viewHeight) {
                Log.d(TAG, "----------onRenderSuccess----------:"+viewWidth+":"+viewHeight);
            }

            @Override
            public void onADClicked(AdInfo adInfo) {
                Log.d(TAG, "----------onADClicked----------");
            }

            @Override
            public void onADError(AdInfo adInfo, WindMillError windMillError) {
                Log.d(TAG, "----------onADError----------:"+windMillError.toString());
            }
        });

        // pattern type 4: video ad, gets a media listener
        if(nativeADData.getAdPatternType() == 4){
            nativeADData.setMediaListener(new WMNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                    Log.d(TAG, "----------onVideoLoad----------");
                }

                @Override
                public void onVideoError(WindMillError windMillError) {
                    Log.d(TAG, "----------onVideoError----------:"+windMillError.toString());
                }

                @Override
                public void onVideoStart() {
                    Log.d(TAG, "----------onVideoStart----------");
                }

                @Override
                public void onVideoPause() {
                    Log.d(TAG, "----------onVideoPause----------");
                }

                @Override
                public void onVideoResume() {
                    Log.d(TAG, "----------onVideoResume----------");
                }

                @Override
                public void onVideoCompleted() {
                    Log.d(TAG, "----------onVideoCompleted----------");
                }
            });
        }

        // interaction type 1: app download, gets a download listener
        if(nativeADData.getInteractionType() == 1){
            nativeADData.setDownloadListener(new WMNativeAdData.AppDownloadListener() {
                @Override
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d(TAG, "----------onADExposed----------");
                }

                @Override
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d(TAG, "----------onDownloadActive----------");
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    Log.d(TAG, "----------onDownloadFailed----------");
                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    Log.d(TAG, "----------onDownloadFinished----------");
                }

                @Override
                public void onIdle() {
                    Log.d(TAG, "----------onIdle----------");
                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    Log.d(TAG, "----------onInstalled----------");
                }
            });
        }
    }

    /**
     * Destroys the current banner view and hides the container. The mBannerView reference is kept,
     * and showBannerAd destroys it again before it builds a new one.
     */
    public static void closeBannerAd() {
        FrameLayout container = AdManager.getBannerContainer();
        if(mBannerView != null){
            mBannerView.destroy();
        }
        if(container != null){
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the native container. The head entry is dropped only when the container still had
     * children, which means something was shown. This prevents a second close from discarding an
     * ad that was never displayed.
     */
    public static void closeNativeAd() {
        Log.d(TAG,"closeNativeAd");
        LinearLayout container = AdManager.getNativeContainer();
        container.setVisibility(View.GONE);
        if(container.getChildCount() > 0){
            container.removeAllViews();
            if(nativeAdDataList != null && nativeAdDataList.size() > 0){
                Log.d(TAG,"nativeAdDataList size:"+nativeAdDataList.size());
                // Removes the head that showNativeAd displayed and destroys it after it is out of
                // the queue, so the next show takes the following ad.
                WMNativeAdData wmNativeAdData = nativeAdDataList.get(0);
                nativeAdDataList.remove(0);
                Log.d(TAG,"nativeAdDataList size:"+nativeAdDataList.size());
                if(wmNativeAdData != null){
                    wmNativeAdData.destroy();
                }
            }
        }

        // Refills when fewer than two ads remain, or when nothing has loaded yet. For example,
        // three loaded ads drop to 2 after one close with no reload, and to 1 after the next
        // close, which triggers a load of three more.
        if(nativeAdDataList == null || nativeAdDataList.size() < 2){            
            loadNativeAd();
        }
    }

    /**
     * Converts the screen width from pixels to dp and adds 0.5. For example, 1080 px at density
     * 3.0 gives 360.5. A density of 0 or less is treated as 1 to avoid dividing by zero.
     */
    public static float getScreenWidthDp(Context context) {
        float deviceDensity = context.getResources().getDisplayMetrics().density;
        return context.getResources().getDisplayMetrics().widthPixels / ((deviceDensity > 0) ? deviceDensity : 1) + 0.5f;
    }
    
    /**
     * Starts the SDK with the game's activity and app id. The ad methods below expect this to have
     * run.
     */
    public static void init() {
        Log.d(TAG, "init");
        WindMillAd windMillAd = WindMillAd.sharedAds();
        windMillAd.setAdult(true);//针对各个平台定向时，需要设定广告是否面向成人
        windMillAd.setPersonalizedAdvertisingOn(true);
        windMillAd.setDebugEnable(false);
        windMillAd.startWithAppId(AppActivity.app, Constants.TBAppId);
    }

    /**
     * Builds the single interstitial with the current userID and options, and starts its first
     * load. The listener reloads the ad after each close, so one instance serves every show.
     */
    public static void initInterstitialAd(){
        WMInterstitialAdRequest wmInterstitialAdRequest = new WMInterstitialAdRequest(Constants.TBInterstitialId, userID, options);
        interstitialAd = new WMInterstitialAd(AppActivity.app, wmInterstitialAdRequest);
        interstitialAd.setInterstitialAdListener(new WMInterstitialAdListener() {
            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                Log.d(TAG, "----------onInterstitialAdLoadSuccess----------");

            }

            @Override
            public void onInterstitialAdPlayStart(AdInfo adInfo) {
                Log.d(TAG, "----------onInterstitialAdPlayStart----------");
                // JavaScript learns of the start here; HGManager and UMManager get a success
                // report at play start rather than at close.
                Utils.callJsFunction("ADManager.onInterstitialAdPlayStart();");

                HGManager.adShowEnd("interstitial", interstitialPosition, "true");
                UMManager.adShowEnd("interstitial", interstitialPosition, "true");
            }

            @Override
            public void onInterstitialAdPlayEnd(AdInfo adInfo) {
                Log.d(TAG, "----------onInterstitialAdPlayEnd----------");
            }

            @Override
            public void onInterstitialAdPlayError(WindMillError windMillError, String s) {
                Log.d(TAG, "----------onInterstitialAdPlayError----------");
            }

            @Override
            public void onInterstitialAdClicked(AdInfo adInfo) {
                Log.d(TAG, "----------onInterstitialAdClicked----------");
            }

            @Override
            public void onInterstitialAdClosed(AdInfo adInfo) {
                Log.d(TAG, "----------onInterstitialAdClosed----------");
                Utils.callJsFunction("ADManager.onInterstitialAdClosed();");

                // Reloads right after the close so that the isReady check in showInterstitialAd
                // can pass next time.
                interstitialAd.loadAd();
            }

            @Override
            public void onInterstitialAdLoadError(WindMillError windMillError, String s) {
                Log.d(TAG, "----------onInterstitialAdLoadError----------");
                // A load error is reported as a failed show under the current
                // interstitialPosition, even when no show was asked for, such as a failed reload
                // after a close.
                HGManager.adShowEnd("interstitial", interstitialPosition, "false");
                UMManager.adShowEnd("interstitial", interstitialPosition, "false");

            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Creates the native ad object with a request for three ads per load, sized to the screen
     * width in dp. It then starts the first load that fills nativeAdDataList.
     */
    public static void initNativeAd(){
        // This local map hides the options field, so native requests carry only the size keys and
        // not the user options.
        Map<String, Object> options = new HashMap<>();
        options.put("ad_key_width", getScreenWidthDp(AppActivity.app));
        options.put("ad_key_height", 0);
        
        int adCount = 3;
        WMNativeAdRequest request = new WMNativeAdRequest(Constants.TBNativeId, userID, adCount, options);

        nativeAd = new WMNativeAd(AppActivity.app, request);

        loadNativeAd();
    }

    /**
     * Creates one rewarded ad per placement, attaches the same listener logic to each, starts its
     * load and appends it to rewardVideoAdList. Calling this again appends six more entries after
     * the first six.
     */
    public static void initVideoAd() {
        List<String> rewardPlacementIds = new ArrayList<>();
        rewardPlacementIds.add(Constants.TBToolVideoId);
        rewardPlacementIds.add(Constants.TBGoldVideoId1);
        rewardPlacementIds.add(Constants.TBGoldVideoId2);
        rewardPlacementIds.add(Constants.TBGoldVideoId3);
        rewardPlacementIds.add(Constants.TBGoldVideoId4);
        rewardPlacementIds.add(Constants.TBDiamondVideoId);
        for (int i = 0; i < rewardPlacementIds.size(); i++) {
            WMRewardAdRequest wmRewardAdRequest = new WMRewardAdRequest(rewardPlacementIds.get(i), userID, options);
            WMRewardAd wmRewardAd = new WMRewardAd(AppActivity.app, wmRewardAdRequest);
            wmRewardAd.setRewardedAdListener(new WMRewardAdListener() {
                @Override
                public void onVideoAdLoadSuccess(String s) {
                    Log.d(TAG, "----------onVideoAdLoadSuccess----------");
                }

                @Override
                public void onVideoAdPlayStart(AdInfo adInfo) {
                    Log.d(TAG, "----------onVideoAdPlayStart----------");
                    Utils.callJsFunction("ADManager.onVideoAdPlayStart();");
                }

                @Override
                public void onVideoAdPlayEnd(AdInfo adInfo) {
                    Log.d(TAG, "----------onVideoAdPlayEnd----------");
                }

                @Override
                public void onVideoAdPlayError(WindMillError windMillError, String s) {
                    Log.d(TAG, "----------onVideoAdPlayError----------"+windMillError.toString());
                }

                @Override
                public void onVideoAdClicked(AdInfo adInfo) {
                    Log.d(TAG, "----------onVideoAdClicked----------");
                }

                @Override
                public void onVideoAdClosed(AdInfo adInfo) {
                    Log.d(TAG, "----------onVideoAdClosed----------");
                    Utils.callJsFunction("ADManager.onVideoAdClosed();");
                    // videoReward is -1 only between showVideoAd and the first of close or reward.
                    // Whichever comes first sends the single show-end report. A close with no
                    // prior reward reports false.
                    if(videoReward == -1){
                        videoReward = 0;
                        HGManager.adShowEnd("video", videoPosition, "false");
                        UMManager.adShowEnd("video", videoPosition, "false");
                    }
                }

                @Override
                public void onVideoRewarded(AdInfo adInfo, WMRewardInfo wmRewardInfo) {
                    Log.d(TAG, "----------onVideoRewarded----------");
                    Utils.callJsFunction("ADManager.onVideoRewarded();");

                    // If the reward arrives before the close, it reports true and sets 1, so the
                    // later close sends nothing. If the close came first and set 0, a late reward
                    // still calls JavaScript but sends no report.
                    if(videoReward == -1){
                        videoReward = 1;
                        HGManager.adShowEnd("video", videoPosition, "true");
                        UMManager.adShowEnd("video", videoPosition, "true");
                    }
                }

                @Override
                public void onVideoAdLoadError(WindMillError windMillError, String s) {
                    Log.d(TAG, "----------onVideoAdLoadError----------"+windMillError.toString());
                }
            });

            wmRewardAd.loadAd();
            rewardVideoAdList.add(wmRewardAd);
        }
    }

    /**
     * A slot counts as loaded only when its ad exists and the SDK reports it ready. The result is
     * logged with the index.
     */
    public static boolean isVideoLoaded(int index){
        boolean isLoaded = false;
        WMRewardAd wmRewardAd = rewardVideoAdList.get(index);
        if(wmRewardAd != null && wmRewardAd.isReady()){
            isLoaded = true;
        }
        Log.d(TAG, "isVideoLoaded: "+index+" "+isLoaded);
        return isLoaded;
    }

    /**
     * Starts a native load unless one is already running; extra calls while loading are ignored.
     * On success the new ads join the queue, and on error only the flag resets, with no retry.
     */
    public static void loadNativeAd(){
        Log.d(TAG, "loadNativeAd");           
        if(!isLoadingNativeAd){
            isLoadingNativeAd = true;
            nativeAd.loadAd(new WMNativeAd.NativeAdLoadListener() {
                @Override
                public void onError(WindMillError windMillError, String s) {
                    Log.d(TAG, "onError:"+windMillError.toString()+":"+s);     
                    isLoadingNativeAd = false;  

                }

                @Override
                public void onFeedAdLoad(String s) {
                    Log.d(TAG, "onFeedAdLoad");  
                    isLoadingNativeAd = false;                              
                    // The first batch becomes the queue itself. Later batches are appended behind
                    // the ads already queued, so the order of display stays the order of loading.
                    if(nativeAdDataList == null){
                        nativeAdDataList = nativeAd.getNativeADDataList();
                    }else{
                        nativeAdDataList.addAll(nativeAd.getNativeADDataList());
                    }

                    Log.d(TAG, "nativeAdDataList size:"+nativeAdDataList.size());   
                }
            });
        }
    }

    /**
     * Starts a load for the indexed slot only when it is not ready, so calling this on a ready ad
     * does not reload it.
     */
    public static void loadVideoAd(int index){
        WMRewardAd wmRewardAd = rewardVideoAdList.get(index);
        if (wmRewardAd != null && !wmRewardAd.isReady()) {
            wmRewardAd.loadAd();
        }
    }

    /**
     * Stores the user id and builds a new options map from the given values. Only requests built
     * after this call include them; the interstitial and rewarded ads built earlier keep what they
     * captured.
     */
    public static void setOptions(String uid, String gameId, String deviceIp, String deviceModel, String brand){
        userID = uid;
        options = new HashMap<>();
        options.put("user_id", userID);
        options.put("user_custom_data", gameId);
        options.put("deviceBrand", brand);
        options.put("deviceModel", deviceModel);
        options.put("deviceIp", deviceIp);
        options.put("appId", gameId);
    }
    


    /**
     * Destroys the earlier banner view and builds a new one on every call, and makes the container
     * visible at once. The ad view is only added when the load succeeds.
     */
    public static void showBannerAd() {
        HGManager.adShow("banner", bannerPosition);
        UMManager.adShow("banner", bannerPosition);

        if (mBannerView != null) {
            mBannerView.destroy();
        }
        mBannerView = new WMBannerView(AppActivity.app);    
        FrameLayout container = AdManager.getBannerContainer();
        mBannerView.setAdListener(new WMBannerAdListener() {
            @Override
            public void onAdLoadSuccess(String s) {
                Log.d(TAG, "------onAdLoadSuccess------" + s);
                // The container was captured when this call started. The new view replaces
                // whatever the container held, so only one banner is ever attached.
                if (container != null && mBannerView != null) {
                    container.removeAllViews();
                    container.addView(mBannerView);
                }
            }

            @Override
            public void onAdShown(AdInfo adInfo) {
                Log.d(TAG, "------onAdShown------" + adInfo.getPlacementId());
                HGManager.adShowEnd("banner", bannerPosition, "true");
                UMManager.adShowEnd("banner", bannerPosition, "true");
            }

            @Override
            public void onAdAutoRefreshed(AdInfo adInfo) {
                Log.d(TAG, "------onAdAutoRefreshed------" + adInfo.getPlacementId() );
            }

            @Override
            public void onAdAutoRefreshFail(WindMillError windMillError, String s) {
                Log.d(TAG, "------onAdAutoRefreshFail------" + windMillError.toString() + ":" + s);
            }

            @Override
            public void onAdLoadError(WindMillError windMillError, String s) {
                Log.d(TAG, "------onAdLoadError------" + windMillError.toString() + ":" + s);
                HGManager.adShowEnd("banner", bannerPosition, "false");
                UMManager.adShowEnd("banner", bannerPosition, "false");
            }

            @Override
            public void onAdClosed(AdInfo adInfo) {
                Log.d(TAG, "------onAdClosed------" + adInfo.getPlacementId() );
                // A closed banner is removed from the container, but the container stays visible
                // until closeBannerAd runs.
                if (container != null) {
                    container.removeAllViews();
                }
            }

            @Override
            public void onAdClicked(AdInfo adInfo) {
                Log.d(TAG, "------onAdClicked------" + adInfo.getPlacementId());
            }
        });
        mBannerView.setAutoAnimation(true);
        WMBannerAdRequest wmBannerAdRequest = new WMBannerAdRequest(Constants.TBBannerId, userID, options);

        
        
        mBannerView.loadAd(wmBannerAdRequest);   
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
        
    }

    /**
     * Returns true only when a ready interstitial was shown. The show report to HGManager and
     * UMManager is sent only on that path.
     */
    public static boolean showInterstitialAd() {
        if(interstitialAd != null && interstitialAd.isReady()){
            HGManager.adShow("interstitial", interstitialPosition);
            UMManager.adShow("interstitial", interstitialPosition);
            interstitialAd.show(AppActivity.app, null);
            return true;
        }else{
            // When the ad is not ready, a reload starts and JavaScript gets the same closed
            // callback that follows a real show. Nothing is reported to HGManager or UMManager.
            if (interstitialAd != null) {
                interstitialAd.loadAd();
                Utils.callJsFunction("ADManager.onInterstitialAdClosed();");
            }
            return false;
        }
    }

    /**
     * Displays the queue head without removing it, so calling this twice shows the same ad until
     * closeNativeAd drops it. An express ad is rendered and its view is added directly. Any other
     * ad is connected to a new container through NativeAdDemoRender.
     */
    public static  void showNativeAd(){
        boolean nativeSuccess = false;
        if(nativeAdDataList != null && nativeAdDataList.size() > 0){
            LinearLayout container = AdManager.getNativeContainer();
            WMNativeAdData wmNativeAdData = nativeAdDataList.get(0);
            bindListener(wmNativeAdData);
            if(wmNativeAdData.isExpressAd()) {
                Log.d(TAG, "模版广告");
                wmNativeAdData.render();//需要调用render
                View adView = wmNativeAdData.getExpressAdView();
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                nativeSuccess = true;
            }else{
                Log.d(TAG, "自渲染广告");
                
                WMNativeAdContainer wmNativeAdContainer = new WMNativeAdContainer(AppActivity.app);
                NativeAdDemoRender render = new NativeAdDemoRender();
                wmNativeAdData.connectAdToView(AppActivity.app, wmNativeAdContainer, render);
                if(container != null){
                    container.removeAllViews();
                    container.addView(wmNativeAdContainer);
                    container.setVisibility(View.VISIBLE);
                }
            }
        }

        // JavaScript receives true only after the express path. An empty or unloaded queue, or the
        // self-rendered path, sends false.
        Utils.callJsFunction("ADManager.onNativeAdShowSuccess("+(nativeSuccess ? "true":"false" )+");");

        // Refills when fewer than two ads remain. Unlike closeNativeAd, nothing loads here while
        // the queue is still null.
        if(nativeAdDataList != null && nativeAdDataList.size() < 2){            
            loadNativeAd();
        }
    }

    /**
     * Reports the request, then builds a new splash ad with the current options and loads and
     * shows it in one call. Success is reported when the ad loads, and failure both reports and
     * tells JavaScript.
     */
    public static void showSplashAd() {
        HGManager.adShow("splash", "开屏");
        UMManager.adShow("splash", "开屏");

        WMSplashAdRequest splashAdRequest = new WMSplashAdRequest(Constants.TBSplashId, userID, options);
        splashAdRequest.setDisableAutoHideAd(false);

        splashAd = new WMSplashAd(AppActivity.app, splashAdRequest, new WMSplashAdListener() {
            @Override
            public void onSplashAdSuccessLoad(String s) {
                Log.d(TAG, "------onSplashAdSuccessLoad------" + splashAd.isReady() + ":" + s);

                HGManager.adShowEnd("splash", "开屏", "true");
                UMManager.adShowEnd("splash", "开屏", "true");
            }

            @Override
            public void onSplashAdFailToLoad(WindMillError windMillError, String s) {
                Log.d(TAG, "------onSplashAdFailToLoad------" + windMillError.toString() + ":" + s);
                Utils.callJsFunction("ADManager.onSplashAdFailToLoad();");

                HGManager.adShowEnd("splash", "开屏", "false");
                UMManager.adShowEnd("splash", "开屏", "false");
            }

            @Override
            public void onSplashAdClicked(AdInfo adInfo) {
                Log.d(TAG, "------onSplashAdClicked------" + adInfo.getPlacementId() );
            }

            @Override
            public void onSplashAdSuccessPresent(AdInfo adInfo) {
                Log.d(TAG, "------onSplashAdSuccessPresent------" + adInfo.getPlacementId() );
            }

            @Override
            public void onSplashClosed(AdInfo adInfo, IWMSplashEyeAd iwmSplashEyeAd) {
                Log.d(TAG, "------onSplashClosed------" + adInfo.getPlacementId());
                // Frees the splash ad once it closes, before JavaScript is told, so each splash
                // instance is used for one display only.
                if (splashAd != null) {
                    splashAd.destroy();
                }
                Utils.callJsFunction("ADManager.onSplashClosed();");
            }
        });

        splashAd.loadAdAndShow(null);
        // Hides this container if one was set, right after loadAdAndShow is called, without
        // waiting for any callback.
        if(mSplashViewContainer != null){
            mSplashViewContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Reward state shared by all six rewarded ads: -1 means a show is in progress and no outcome
     * has been reported, 0 means it closed unrewarded, 1 means it was rewarded.
     */
    private static int videoReward = -1;

    /**
     * Shows the indexed rewarded ad if it is ready, and arms videoReward for the outcome report.
     */
    public static void showVideoAd(int index) {
        Log.d(TAG, "showVideoAd: "+index);
        WMRewardAd wmRewardAd = rewardVideoAdList.get(index);
        if(wmRewardAd != null){
            // A slot that is not ready only starts a load. Nothing is shown and JavaScript gets no
            // callback, so the caller should check isVideoLoaded first.
            if (!wmRewardAd.isReady()) {
                wmRewardAd.loadAd();
            }else{
                HGManager.adShow("video", videoPosition);
                UMManager.adShow("video", videoPosition);
                videoReward = -1;
                wmRewardAd.show(AppActivity.app, null);
            } 
        }
    }

  
    /**
     * True when at least one native ad is queued, which is the same test showNativeAd uses before
     * it displays anything.
     */
    public static boolean hasNativeAd() {
        return nativeAdDataList != null && nativeAdDataList.size() > 0;
    }
}
