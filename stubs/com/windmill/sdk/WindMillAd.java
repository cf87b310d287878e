package com.windmill.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.function.Consumer;

/**
 * Stand-in for the WindMill ad SDK's entry point (an ad service, not rebuilt). It keeps the app id
 * it was started with and decides, as the ad network would, whether a load can succeed: the SDK
 * must be started with an app id, the placement id must be given and the device must be online.
 * Every answer is posted to the main looper, as the SDK answers later.
 */
public class WindMillAd {
    private static final String TAG = "WindMillAd";
    private static final WindMillAd sharedAds = new WindMillAd();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private String appId;
    private boolean adult;
    private boolean personalized;
    private boolean debug;

    public static WindMillAd sharedAds() {
        return sharedAds;
    }

    public void setAdult(boolean adult) {
        this.adult = adult;
    }

    public void setPersonalizedAdvertisingOn(boolean personalized) {
        this.personalized = personalized;
    }

    public void setDebugEnable(boolean debug) {
        this.debug = debug;
    }

    public void startWithAppId(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        Log.i(TAG, "started with app id " + appId + " (adult " + adult + ", personalized " + personalized + ")");
    }

    /** Answers a load of the placement later: success when it can be served, else failure with the reason. */
    public void load(String placementId, Runnable success, Consumer<WindMillError> failure) {
        WindMillError error = loadError(placementId);
        if (debug) {
            Log.d(TAG, "load " + placementId + ": " + (error == null ? "ok" : error));
        }
        post(error == null ? success : () -> failure.accept(error));
    }

    public void post(Runnable answer) {
        handler.post(answer);
    }

    private WindMillError loadError(String placementId) {
        if (appId == null || appId.isEmpty()) {
            return new WindMillError(WindMillError.ERROR_NOT_STARTED, "the SDK was not started with an app id");
        }
        if (placementId == null || placementId.isEmpty()) {
            return new WindMillError(WindMillError.ERROR_PLACEMENT, "the placement id is empty");
        }
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return new WindMillError(WindMillError.ERROR_NETWORK, "no network connection");
        }
        return null;
    }
}
