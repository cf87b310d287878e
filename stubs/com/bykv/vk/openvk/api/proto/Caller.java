package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle ad SDK's caller: one call with an id, its values and the type of the
 * answer.
 */
public interface Caller {
    <T> T call(int id, ValueSet values, Class<T> type);
}
