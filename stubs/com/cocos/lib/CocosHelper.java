package com.cocos.lib;

/**
 * Stand-in for the Cocos engine's helper. There is no separate game thread here, so a runnable
 * meant for it runs at once on the caller's thread.
 */
public class CocosHelper {
    /**
     * In Cocos the runnable is queued to run later on the game thread; here it runs before this
     * call returns.
     */
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
