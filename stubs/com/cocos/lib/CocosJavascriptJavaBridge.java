package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's Java to JavaScript bridge. It evaluates no JavaScript: each
 * script it is given is written to the Android log, so a run shows what the game was told.
 */
public class CocosJavascriptJavaBridge {
    public static final String TAG = "CocosJS";

    public static void evalString(String js) {
        Log.i(TAG, js);
    }
}
