/*
 * Prints instead of asserting. The Android log goes to standard output, so the managers' lines
 * show the start, the sign-in and a video shown from slot 0. idle() after each step runs the work
 * posted to the main looper before the next call.
 */
package com.cocos.game;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game's Java side as Android does, then makes the calls that the game's scripts make
 * through the engine's bridge. Run it with: mvn -B test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        AdManager.initVideo("user-1001", "official", "game-7");
        shadowOf(Looper.getMainLooper()).idle();

        AdManager.showVideoAd(0, "shop");
        shadowOf(Looper.getMainLooper()).idle();
    }
}
