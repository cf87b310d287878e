/*
 * Reports game and ad events to the analytics library, each as a JSONObject of fields sent under a
 * fixed event name. init configures and starts the library, and register sets the user id. Most
 * events carry Constants.AGENT_CODE. adButtonClick also copies the position into the TBManager
 * field for that ad type.
 */
package com.cocos.game;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;
import analytics.AnalyticsConfig;
import report.GameEventReporter;
import tracking.TrackerBinder;

public class HGManager {

    private static String TAG = "HGManager";
    public static void adButtonClick(String ad_type, String ad_position) {
        JSONObject reportInfo = new JSONObject();
        try {
            reportInfo.put("ad_type", ad_type);
            reportInfo.put("ad_position",ad_position);
            reportInfo.put("agent_code", Constants.AGENT_CODE);
        } catch (JSONException e) {
            // A failed put is only printed; the event is still sent with whatever fields were
            // already added.
            e.printStackTrace();
        }
        Analytics.onEvent("ad_button_click", reportInfo);

        // Only the four known type strings update a TBManager position; any other type is reported
        // but changes nothing there.
        if("banner".equals(ad_type)) {
            TBManager.bannerPosition = ad_position;
        }else if("interstitial".equals(ad_type)) {
            TBManager.interstitialPosition = ad_position;
        }else if("native".equals(ad_type)) {
            TBManager.nativePosition = ad_position;
        }else if("video".equals(ad_type)) {
            TBManager.videoPosition = ad_position;
        }
    }
    public static void adShow(String ad_type, String ad_position) {
        Log.d(TAG, "adShow:"+ad_type+ad_position);
        JSONObject reportInfo = new JSONObject();
        try {
            reportInfo.put("ad_type", ad_type);
            reportInfo.put("ad_position",ad_position);
            reportInfo.put("agent_code", Constants.AGENT_CODE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.onEvent("ad_show", reportInfo);
    }

    public static void adShowEnd(String ad_type, String ad_position,String result) {
        Log.d(TAG, "adShowEnd:"+ad_type+ad_position+result);
        JSONObject reportInfo = new JSONObject();
        try {
            reportInfo.put("ad_type", ad_type);
            reportInfo.put("ad_position",ad_position);
            reportInfo.put("agent_code", Constants.AGENT_CODE);
            // Same fields as ad_show, plus the caller's result string.
            reportInfo.put("result",result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.onEvent("ad_show_end", reportInfo);
    }

    public static void init(){
        Log.d(TAG, "init");
        // The channel is the literal string "CHANNEL", not a value passed in.
        AnalyticsConfig analyticsConfig = new AnalyticsConfig(Constants.HGAppId,"CHANNEL");
        analyticsConfig.setMode(0);
        // With auto start off, Analytics.start() is called explicitly at the end, once init has
        // run.
        analyticsConfig.setAutoStart(false);
        analyticsConfig.setAutoTrack(false);
        analyticsConfig.setReportEnabled(true);
        analyticsConfig.setCollectEnabled(true);
        Analytics.setLogEnabled(true);
        analyticsConfig.setGameMode(true);
        // The tracker is bound before Analytics.init, and start comes last.
        TrackerBinder.getInstance().bind(AppActivity.app, Analytics.getInstance());
        Analytics.init(AppActivity.app,analyticsConfig,AppActivity.app);
        Analytics.start();
    }

    public static void login(String unuid){
        Log.d(TAG, "login:"+unuid);
        JSONObject reportInfo = new JSONObject();
        try {
            reportInfo.put("agent_code", Constants.AGENT_CODE);
            // The user id passed in is sent under the key appid.
            reportInfo.put("appid", unuid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.onEvent("login", reportInfo);
    }

    public static void register(String appid){
        Log.d(TAG, "register:"+appid);
        // The app id, not the user id, becomes the analytics user id.
        Analytics.setUserId(appid);
        GameEventReporter.onRegister("wechat",true);
    }

    public static void onGameAddiction(String origin_event){
        JSONObject reportInfo = new JSONObject();
        try {
            // Unlike the ad events, this one carries no agent_code.
            reportInfo.put("origin_event", origin_event);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Analytics.onEvent("game_addiction", reportInfo);
    }
}
