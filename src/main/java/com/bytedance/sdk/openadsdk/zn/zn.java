/*
 * Turns activity start and stop callbacks into app-wide foreground and background events for the
 * listeners registered through zn(zn_2). The two callbacks share a counter of activities started
 * and not yet stopped, and only its moves from 0 to 1 and from 1 to 0 notify anyone. When the app
 * switches from one of its activities to another, the new one starts before the old one stops, so
 * the count never reaches 0 and no listener is told. All the other lifecycle callbacks do nothing.
 */
package com.bytedance.sdk.openadsdk.zn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Counts started activities: the first one to start brings the app to the foreground, the last
// one to stop sends it to the background, and each registered listener is told.
public class zn implements Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write, so a listener added while a loop below is notifying is not seen by that loop
     * and does not disturb it.
     */
    private final List<zn_2> listeners = new CopyOnWriteArrayList<>();
    /**
     * The number of activities started and not yet stopped; only the two callbacks below change
     * it.
     */
    private int started;

    public interface zn_2 {
        // The app came to the foreground.
        void c();

        // The app went to the background.
        void zn();
    }

    /**
     * Duplicates are kept, so a listener added twice is told twice, and no method removes one.
     */
    public void zn(zn_2 listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The post-increment compares the old value, so the loop runs only for the first activity
        // to start, which takes the count from 0 to 1.
        if (started++ == 0) {
            for (zn_2 listener : listeners) {
                listener.c();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the new value, so the loop runs only when the last started
        // activity stops and the count goes from 1 to 0.
        if (--started == 0) {
            for (zn_2 listener : listeners) {
                listener.zn();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
