/*
 * Has a single abstract method, so a lambda from index to Caller can serve as one.
 */
package com.bytedance.sdk.openadsdk.zn;

import com.bykv.vk.openvk.api.proto.Caller;

// What the SDK hands to te: its callers, asked for by index.
public interface c_2 {
    Caller zn(int index);
}
