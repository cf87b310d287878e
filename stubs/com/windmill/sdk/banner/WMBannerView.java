package com.windmill.sdk.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.windmill.sdk.WindMillAd;
import com.windmill.sdk.models.AdInfo;

/**
 * Stand-in for the WindMill ad SDK's banner view. A loaded banner shows a plain placeholder, and
 * it counts as shown once the view is in a window.
 */
public class WMBannerView extends FrameLayout {
    private WMBannerAdListener listener;
    private AdInfo adInfo;
    private boolean autoAnimation;
    private boolean shown;

    public WMBannerView(Context context) {
        super(context);
    }

    public void setAdListener(WMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setAutoAnimation(boolean autoAnimation) {
        this.autoAnimation = autoAnimation;
    }

    public void loadAd(WMBannerAdRequest request) {
        String placementId = request.getPlacementId();
        WindMillAd.sharedAds().load(placementId, () -> {
            if (listener == null) {
                return;
            }
            adInfo = new AdInfo(placementId);
            // Shows a colored text placeholder where the real SDK's banner shows an ad fetched
            // from its network.
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad " + placementId);
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA8));
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
            addView(placeholder);
            listener.onAdLoadSuccess(placementId);
            reportShown();
        }, error -> {
            if (listener != null) {
                listener.onAdLoadError(error, placementId);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        reportShown();
    }

    private void reportShown() {
        if (listener != null && adInfo != null && !shown && isAttachedToWindow()) {
            shown = true;
            WindMillAd.sharedAds().post(() -> {
                if (listener != null) {
                    listener.onAdShown(adInfo);
                }
            });
        }
    }

    public void destroy() {
        listener = null;
        adInfo = null;
        removeAllViews();
    }
}
