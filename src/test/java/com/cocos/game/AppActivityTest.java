/*
 * Checks what AppActivity's onCreate sets up on the new activity that GameTest makes, and what a
 * sign-in reports and loads.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class AppActivityTest extends GameTest {
    @Test
    public void startSetsUpAnalyticsAdsAndDownloads() throws Exception {
        assertSame(activity, AppActivity.app);
        // The test expects the OAID to reach the game as a UMManager.setOAID script. The scripts
        // list is the failure message.
        assertTrue(js().toString(), js().stream().anyMatch(js -> js.startsWith("UMManager.setOAID(\"")));
        assertTrue(AdManager.hasNativeAd());
        // A receiver for finished downloads is registered on the application, not on the activity.
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)));

        HGManager.adShow("banner", "home");
        // The event goes out at once, so HG reporting is already running after onCreate.
        assertEquals(1, reported("ad_show").size());
    }

    @Test
    public void signInReportsTheIdsAndLoadsTheAds() throws Exception {
        ShadowLog.clear();
        AdManager.initVideo("user-1", "official", "game-9");
        idle();

        JSONObject register = reported("register").get(0);
        assertEquals("user-1", register.get("user_id"));
        JSONObject login = reported("login").get(0);
        assertEquals("game-9", login.get("appid"));
        assertEquals("user-1", login.get("user_id"));
        // The test expects UMManager to log the login as a map of agent and userid.
        assertTrue(log("UMManager").contains("login: {agent=official, userid=user-1}"));

        // Six video slots, 0 to 5, are each loaded once.
        assertEquals(6, log("TBManager").stream().filter(line -> line.contains("onVideoAdLoadSuccess")).count());
        for (int i = 0; i < 6; i++) {
            assertTrue(AdManager.isVideoAdLoaded(i));
        }
        assertTrue(log("TBManager").stream().anyMatch(line -> line.contains("onInterstitialAdLoadSuccess")));
    }
}
