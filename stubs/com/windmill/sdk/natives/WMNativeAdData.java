package com.windmill.sdk.natives;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

/**
 * Stand-in for one ad of the WindMill ad SDK's native load. An express ad renders its own view; a
 * self-rendered one is drawn by the app's render into a container. Both are plain image ads that
 * open a page, so the video and download listeners are kept but never called.
 */
public class WMNativeAdData {
    public static final int PATTERN_IMAGE = 2;
    public static final int INTERACTION_BROWSER = 0;

    private final Context context;
    private final AdInfo adInfo;
    private final int number;
    private final boolean express;
    private View expressView;
    private NativeAdInteractionListener interactionListener;
    private NativeADMediaListener mediaListener;
    private AppDownloadListener downloadListener;

    WMNativeAdData(Context context, String placementId, int number, boolean express) {
        this.context = context;
        this.adInfo = new AdInfo(placementId);
        this.number = number;
        this.express = express;
    }

    public String getTitle() {
        return "Ad " + number;
    }

    public String getDesc() {
        return "Native ad " + number + " of " + adInfo.getPlacementId();
    }

    public boolean isExpressAd() {
        return express;
    }

    /**
     * These are always image and browser here, whatever the ad, whereas the real SDK reports each
     * ad's own pattern and interaction type.
     */
    public int getAdPatternType() {
        return PATTERN_IMAGE;
    }

    public int getInteractionType() {
        return INTERACTION_BROWSER;
    }

    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void setMediaListener(NativeADMediaListener listener) {
        this.mediaListener = listener;
    }

    public void setDownloadListener(AppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** Builds an express ad's view: a placeholder with its title. */
    public void render() {
        if (!express) {
            return;
        }
        // Builds a green text placeholder where the real SDK renders the ad's creative, and
        // reports the screen width as its width.
        TextView view = new TextView(context);
        view.setText(getTitle());
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        view.setGravity(Gravity.CENTER);
        int height = (int) (120 * context.getResources().getDisplayMetrics().density);
        view.setMinHeight(height);
        expressView = view;
        WindMillAd.sharedAds().post(() -> {
            if (interactionListener != null) {
                interactionListener.onADRenderSuccess(adInfo, view, context.getResources().getDisplayMetrics().widthPixels, height);
                interactionListener.onADExposed(adInfo);
            }
        });
    }

    public View getExpressAdView() {
        return expressView;
    }

    /** Hands a self-rendered ad and its container to the app's render, then counts it exposed. */
    public void connectAdToView(Activity activity, WMNativeAdContainer container, WMNativeAdRender render) {
        // Exposure is reported right after the render, and onADClicked never fires because nothing
        // here takes clicks, unlike a real ad.
        render.renderAdView(container, this);
        WindMillAd.sharedAds().post(() -> {
            if (interactionListener != null) {
                interactionListener.onADExposed(adInfo);
            }
        });
    }

    public void destroy() {
        expressView = null;
        interactionListener = null;
        mediaListener = null;
        downloadListener = null;
    }

    public interface NativeAdInteractionListener {
        void onADExposed(AdInfo adInfo);

        void onADRenderSuccess(AdInfo adInfo, View view, float viewWidth, float viewHeight);

        void onADClicked(AdInfo adInfo);

        void onADError(AdInfo adInfo, WindMillError error);
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindMillError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }

    public interface AppDownloadListener {
        void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

        void onDownloadFinished(long totalBytes, String fileName, String appName);

        void onIdle();

        void onInstalled(String fileName, String appName);
    }
}
