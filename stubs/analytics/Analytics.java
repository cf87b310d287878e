package analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Replaces the HG analytics SDK, with the Android log in place of its server: each event is built
 * with its properties, the config's app id and channel and the user id, then reported by writing
 * it to the log under the tag "HGAnalytics". Events are collected only while the config collects
 * them; collected events wait until the SDK is started, and go out while reporting is enabled.
 */
public class Analytics {
    public static final String TAG = "HGAnalytics";
    private static final Analytics instance = new Analytics();

    private static boolean logEnabled;
    private static AnalyticsConfig config;
    private static boolean started;
    private static String userId;
    private static final List<JSONObject> pending = new ArrayList<>();

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static Analytics getInstance() {
        return instance;
    }

    public static void init(Context context, AnalyticsConfig analyticsConfig, Activity activity) {
        config = analyticsConfig;
        debug("init " + config.appId + " on " + config.channel);
        if (config.autoStart) {
            start();
        }
    }

    public static void start() {
        started = true;
        debug("start");
        report();
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void onEvent(String name, JSONObject properties) {
        if (config == null || !config.collectEnabled) {
            debug("not collected: " + name);
            return;
        }
        JSONObject event = new JSONObject();
        try {
            event.put("event", name);
            event.put("properties", properties);
            event.put("app_id", config.appId);
            event.put("channel", config.channel);
            event.put("user_id", userId == null ? JSONObject.NULL : userId);
            event.put("time", System.currentTimeMillis());
        } catch (JSONException e) {
            Log.e(TAG, "event not built: " + name, e);
            return;
        }
        pending.add(event);
        report();
    }

    private static void report() {
        if (!started || !config.reportEnabled) {
            return;
        }
        for (JSONObject event : pending) {
            Log.i(TAG, "report " + event);
        }
        pending.clear();
    }

    private static void debug(String message) {
        if (logEnabled) {
            Log.d(TAG, message);
        }
    }
}
