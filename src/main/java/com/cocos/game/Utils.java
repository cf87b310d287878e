/*
 * Static helpers for the game's scripts: the device brand and model from Build, and a way to run a
 * script in the engine.
 */
package com.cocos.game;

import android.os.Build;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class Utils {
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** Hands a script to the engine, which evaluates it on the game thread. */
    public static void callJsFunction(final String js) {
        // The script runs later, on the game thread, so this returns before it has run. Because
        // the call only posts the script, Java callbacks on any thread can use it.
        CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(js));
    }
}
