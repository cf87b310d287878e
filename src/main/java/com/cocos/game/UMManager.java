/*
 * Sends ad and login events to Umeng analytics through MobclickAgent, each with a map of type,
 * position or user fields. preinit runs on the calling thread. init, login and adShowEnd post
 * their work to the activity's UI thread, while adShow and adButtonClick send at once on the
 * caller's thread. init also fetches the OAID and passes it into JavaScript.
 */
package com.cocos.game;

import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.HashMap;
import java.util.Map;

public class UMManager {
    private static String TAG = "UMManager";


    public static void adButtonClick(String adType, String adPosition){
        Map<String, Object> params = new HashMap<>();
        params.put("ad_type", adType);
        params.put("ad_position", adPosition);
        MobclickAgent.onEventObject(AppActivity.app, "adButtonClick", params);

        Log.d(TAG,"adButtonClick: "+params.toString());
    }
    
    public static void adShow(String adType, String adPosition){
        Map<String, Object> params = new HashMap<>();
        params.put("ad_type", adType);
        params.put("ad_position", adPosition);
        MobclickAgent.onEventObject(AppActivity.app, "adShow", params);

        Log.d(TAG,"adShow: "+params.toString());
    }

    /**
     * Posted to the UI thread because TBManager calls this from SDK callbacks. The success flag is
     * sent as the string "true" or "false".
     */
    public static void adShowEnd(String adType, String adPosition, String success){
        AppActivity.app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put("ad_type", adType);
                params.put("ad_position", adPosition);
                params.put("success", success);
                MobclickAgent.onEventObject(AppActivity.app, "adShowEnd", params);

                Log.d(TAG,"adShowEnd: "+params.toString());
            }
        });
    }
    
    /**
     * Initialises Umeng with the app id and agent code, turns on automatic page collection and
     * logging, and then requests the OAID asynchronously.
     */
    public static void init(){
        AppActivity.app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                UMConfigure.init(AppActivity.app, Constants.UMAppId, Constants.AGENT_CODE, UMConfigure.DEVICE_TYPE_PHONE, "");
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                UMConfigure.setLogEnabled( true );
                UMConfigure.getOaid(AppActivity.app, new OnGetOaidListener() {
                                    public void onGetOaid( String oaid ) {
                                    Log.d(TAG, "oaid:" + oaid);
                                // The OAID is placed inside a double-quoted JavaScript string
                                // literal and passed to UMManager.setOAID on the JavaScript side.
                                Utils.callJsFunction("UMManager.setOAID(\""+oaid+"\");");
                                    }
                                    } );
            }

        });
    }
    
    /**
     * Signs in the profile first, then sends a login event that carries the user id and the agent
     * code.
     */
    public static void login(String userID){
        AppActivity.app.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                MobclickAgent.onProfileSignIn(userID);
                Map<String, Object> params = new HashMap<>();
                params.put("userid", userID);
                params.put("agent", Constants.AGENT_CODE);
                MobclickAgent.onEventObject(AppActivity.app, "login", params);

                Log.d(TAG,"login: "+params.toString());
            }
        });
    }

    /**
     * Pre-initialises Umeng with the same app id and agent code that init uses.
     */
    public static void preinit(){
        UMConfigure.preInit(AppActivity.app, Constants.UMAppId, Constants.AGENT_CODE);
    }
    
  
}
