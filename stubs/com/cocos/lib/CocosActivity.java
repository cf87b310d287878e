package com.cocos.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos engine's activity: a plain Activity. The engine's surface, renderer and
 * script runtime are not part of this project and are not rebuilt here.
 */
public class CocosActivity extends Activity {
}
