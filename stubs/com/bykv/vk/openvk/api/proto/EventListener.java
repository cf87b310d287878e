package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle ad SDK's event listener: an event id and its values.
 */
public interface EventListener {
    void onEvent(int id, ValueSet values);
}
