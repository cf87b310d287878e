/*
 * Drives AdManager as the game's scripts do, and checks three results: the scripts sent back to
 * the game, the HG events reported, and the views in AdManager's containers. Each test starts from
 * a new AppActivity made by GameTest, followed by a sign-in that loads the ads. idle() runs the
 * work posted to the main looper before any result is read.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windmill.sdk.natives.WMNativeAdContainer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;

public class AdManagerTest extends GameTest {
    @Before
    public void signIn() {
        // The sign-in; its ad loads finish during idle(). Clearing the log afterwards lets each
        // test see only its own scripts and events.
        AdManager.initVideo("user-1", "official", "game-9");
        idle();
        ShadowLog.clear();
    }

    @Test
    public void rewardedVideoIsShownAndReportedOrLoadedWhenNotReady() throws Exception {
        AdManager.showVideoAd(2, "shop");
        idle();
        // Video slot 2 was loaded at sign-in. A show that succeeds sends the start, the reward and
        // the close, in that order.
        assertEquals(Arrays.asList("ADManager.onVideoAdPlayStart();", "ADManager.onVideoRewarded();",
                "ADManager.onVideoAdClosed();"), js());
        assertEquals("shop", reported("ad_show").get(0).get("ad_position"));
        assertEquals("true", reported("ad_show_end").get(0).get("result"));
        // The show used up the loaded ad.
        assertFalse(AdManager.isVideoAdLoaded(2));

        ShadowLog.clear();
        // A second show with no ad loaded sends no script but starts a load, so the slot is loaded
        // again after idle().
        AdManager.showVideoAd(2, "shop");
        idle();
        assertEquals(Collections.emptyList(), js());
        assertTrue(AdManager.isVideoAdLoaded(2));
    }

    @Test
    public void interstitialIsShownAndPreloadedOrClosedWhenNotReady() throws Exception {
        AdManager.showInterstitialAd("pause");
        idle();
        assertEquals(Arrays.asList("ADManager.onInterstitialAdPlayStart();", "ADManager.onInterstitialAdClosed();"), js());
        assertEquals("pause", reported("ad_show").get(0).get("ad_position"));
        assertEquals("true", reported("ad_show_end").get(0).get("result"));

        ShadowLog.clear();
        // Unlike the video, a second interstitial show right away still plays.
        AdManager.showInterstitialAd("pause");
        idle();
        assertEquals(Arrays.asList("ADManager.onInterstitialAdPlayStart();", "ADManager.onInterstitialAdClosed();"), js());

        // A new sign-in with no idle() afterwards leaves no interstitial ready. The show then only
        // sends the close script, at once, since no idle() comes before the checks, and reports no
        // ad_show.
        AdManager.initVideo("user-1", "official", "game-9");
        ShadowLog.clear();
        AdManager.showInterstitialAd("pause");
        assertEquals(Collections.singletonList("ADManager.onInterstitialAdClosed();"), js());
        assertTrue(reported("ad_show").isEmpty());
    }

    @Test
    public void bannerShowsAtTheBottomAndCloses() throws Exception {
        AdManager.showBannerAd(1, "home");
        idle();
        FrameLayout container = AdManager.getBannerContainer();
        assertEquals(View.VISIBLE, container.getVisibility());
        // Shown with 1: the container becomes visible and holds one view.
        assertEquals(1, container.getChildCount());
        assertEquals("true", reported("ad_show_end").get(0).get("result"));

        // Called with 0, it hides the banner: the container becomes GONE and is emptied.
        AdManager.showBannerAd(0, "home");
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nativeAdIsExpressOrSelfRenderedAndTheCacheRefills() {
        // No idle() is needed, because the show uses the native cache that was filled during
        // start.
        AdManager.showNativeAd("end");
        LinearLayout container = AdManager.getNativeContainer();
        // true marks the ad that is added straight into the container, here a TextView.
        assertEquals(Collections.singletonList("ADManager.onNativeAdShowSuccess(true);"), js());
        assertTrue(container.getChildAt(0) instanceof TextView);

        AdManager.closeNativeAd();
        ShadowLog.clear();
        AdManager.showNativeAd("end");
        // false marks the self-rendered ad. It sits in a WMNativeAdContainer that holds
        // NativeAdDemoRender's layout, with the title "Ad 2" in its first TextView.
        assertEquals(Collections.singletonList("ADManager.onNativeAdShowSuccess(false);"), js());
        assertEquals(View.VISIBLE, container.getVisibility());
        WMNativeAdContainer adContainer = (WMNativeAdContainer) container.getChildAt(0);
        LinearLayout adView = (LinearLayout) adContainer.getChildAt(0);
        assertEquals("Ad 2", ((TextView) adView.getChildAt(0)).getText().toString());

        AdManager.closeNativeAd();
        idle();
        // After the close and idle(), TBManager logs the size of its native cache.
        assertTrue(log("TBManager").contains("nativeAdDataList size:4"));
    }

    @Test
    public void splashIsShownAndClosed() throws Exception {
        AdManager.showSplashAd();
        idle();
        assertEquals(Collections.singletonList("ADManager.onSplashClosed();"), js());
        assertEquals("true", reported("ad_show_end").get(0).get("result"));
    }

    @Test
    public void loadErrorsWithoutNetworkAreReportedAsFailedShows() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, every load fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        AdManager.showSplashAd();
        AdManager.showBannerAd(1, "home");
        idle();
        // Only the splash failure sends a script. Both failures are still reported as ad_show_end
        // with result false, the splash first.
        assertEquals(Collections.singletonList("ADManager.onSplashAdFailToLoad();"), js());
        assertEquals("false", reported("ad_show_end").get(0).get("result"));
        assertEquals("false", reported("ad_show_end").get(1).get("result"));
    }
}
