/*
 * The ids the managers pass to the analytics and ad libraries, and the names that tag the game's
 * reports and its downloaded files.
 */
package com.cocos.game;

/**
 * The game's ids. These are placeholders: the real ids come from the ad, analytics and server
 * accounts of a release build.
 */
public class Constants {
    /** The prefix of downloaded APK file names. */
    public static final String ServerId = "server1_";
    /**
     * HGManagerTest expects HG ad-click reports to carry this as agent_code.
     */
    public static final String AGENT_CODE = "official";

    public static final String HGAppId = "hg_app_id";
    public static final String UMAppId = "um_app_key";

    public static final String TBAppId = "tb_app_id";
    public static final String TBInterstitialId = "tb_interstitial";
    public static final String TBNativeId = "tb_native";
    public static final String TBToolVideoId = "tb_video_tool";
    /**
     * With the tool and diamond ids there are six video ids, as many as the video slots 0 to 5
     * that AppActivityTest expects sign-in to load.
     */
    public static final String TBGoldVideoId1 = "tb_video_gold_1";
    public static final String TBGoldVideoId2 = "tb_video_gold_2";
    public static final String TBGoldVideoId3 = "tb_video_gold_3";
    public static final String TBGoldVideoId4 = "tb_video_gold_4";
    public static final String TBDiamondVideoId = "tb_video_diamond";
    public static final String TBBannerId = "tb_banner";
    public static final String TBSplashId = "tb_splash";
}
