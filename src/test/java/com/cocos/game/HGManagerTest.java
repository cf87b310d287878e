/*
 * Checks the events HGManager reports and that an ad button click also records its position in
 * TBManager, in a separate field for each ad type.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class HGManagerTest extends GameTest {
    @Test
    public void gameAnalyticsCallsAreReported() throws Exception {
        // Registered first, because the click report checked below must carry user-1.
        HGManager.register("user-1");
        HGManager.adButtonClick("video", "shop");
        HGManager.onGameAddiction("limit");
        UMManager.adButtonClick("video", "shop");

        // The video position comes from the HGManager click; UMManager's click only logs a map.
        assertEquals("shop", TBManager.videoPosition);
        HGManager.adButtonClick("banner", "home");
        HGManager.adButtonClick("interstitial", "pause");
        HGManager.adButtonClick("native", "end");
        assertEquals("home", TBManager.bannerPosition);
        assertEquals("pause", TBManager.interstitialPosition);
        assertEquals("end", TBManager.nativePosition);
        JSONObject click = reported("ad_button_click").get(0);
        assertEquals("video", click.get("ad_type"));
        assertEquals("shop", click.get("ad_position"));
        assertEquals(Constants.AGENT_CODE, click.get("agent_code"));
        assertEquals("user-1", click.get("user_id"));
        // The argument of onGameAddiction is reported as origin_event.
        assertEquals("limit", reported("game_addiction").get(0).get("origin_event"));
        assertTrue(log("UMManager").contains("adButtonClick: {ad_type=video, ad_position=shop}"));
    }
}
