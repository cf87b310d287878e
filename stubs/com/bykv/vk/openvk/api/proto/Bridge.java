package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle ad SDK's bridge: the SDK calls it with an id and values, and reads the
 * values it holds.
 */
public interface Bridge extends Caller {
    ValueSet values();
}
