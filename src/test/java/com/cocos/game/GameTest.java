/*
 * Base class of the game tests. Before each test it clears the managers' static fields, builds an
 * AppActivity with setup() and drains the main looper. The helpers read back what the code wrote
 * to ShadowLog: the messages under a tag, the scripts sent to the engine, and HG events parsed
 * from their JSON.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cocos.lib.CocosJavascriptJavaBridge;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import analytics.Analytics;

/**
 * Starts the game as Android does, in a process of its own: the managers' static state, which a
 * Robolectric sandbox keeps from one test to the next, is set back to a new process's first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    protected AppActivity activity;

    @Before
    public void start() throws Exception {
        set(TBManager.class, "nativeAdDataList", null);
        set(TBManager.class, "isLoadingNativeAd", false);
        set(TBManager.class, "rewardVideoAdList", new ArrayList<>());
        // Cleared so that AdManager does not keep containers that belong to the previous test's
        // activity.
        AdManager.mBannerViewContainer = null;
        AdManager.mNativeViewContainer = null;
        // setup() runs create, start and resume, so the managers start as they do on a device.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drains the work that onCreate posted.
        idle();
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static List<String> log(String tag) {
        // Only the messages, in the order they were logged. ShadowLog keeps them until it is
        // cleared.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** The scripts that reached the game. */
    protected static List<String> js() {
        // Depends on the bridge logging each script under its TAG.
        return log(CocosJavascriptJavaBridge.TAG);
    }

    /** The HG events of that name reported. */
    protected static List<JSONObject> reported(String event) throws JSONException {
        List<JSONObject> events = new ArrayList<>();
        for (String line : log(Analytics.TAG)) {
            // Only lines that start with "report " are events. The JSON after that prefix holds
            // event, properties and user_id.
            if (line.startsWith("report ")) {
                JSONObject json = new JSONObject(line.substring("report ".length()));
                if (json.getString("event").equals(event)) {
                    // The user id is copied into the properties so that a test reads everything
                    // from one object. put returns that same object, and an event with no user
                    // holds JSONObject.NULL there.
                    events.add(json.getJSONObject("properties").put("user_id", json.get("user_id")));
                }
            }
        }
        return events;
    }
}
