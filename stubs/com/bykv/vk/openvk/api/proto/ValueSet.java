package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for the Pangle ad SDK's value set: values read by int key.
 */
public interface ValueSet {
    int intValue(int key);

    long longValue(int key);

    float floatValue(int key);

    <T> T objectValue(int key, Class<T> type);
}
