package com.windmill.sdk.reward;

/**
 * Stand-in for the WindMill ad SDK's reward details; the game reads none of them.
 */
public class WMRewardInfo {
}
