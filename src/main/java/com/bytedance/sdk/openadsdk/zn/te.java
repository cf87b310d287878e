/*
 * Acts as a process-wide Bridge endpoint. call maps small integer ids to the singleton itself, the
 * application context, a forwarded call, listener registration, or a lookup of a caller. Callers
 * are supplied through zn(c_2) and looked up by integer id; until that setter runs, ids 4 to 8 and
 * id 10 return null. Lifecycle callbacks are exposed through c() as an
 * Application.ActivityLifecycleCallbacks.
 */
package com.bytedance.sdk.openadsdk.zn;

import android.app.Application;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

import valueset.ValueSetBuilder;

public final class te implements Bridge {
    /**
     * volatile so that the double-checked locking in zn() publishes a fully constructed instance
     * to other threads.
     */
    private static volatile te instance;
    private zn lifecycleCallbacks = new zn();

    private c_2 callers;

    public static te zn() {
        if (instance == null) {
            synchronized (te.class) {
                if (instance == null) {
                    instance = new te();
                }
            }
        }
        return instance;
    }

    private te() {
    }

    @Override
    public <T> T call(int i, ValueSet obj, Class<T> cls) {
        switch (i) {
            case 2:
                return (T) zn();
            case 3:
                return (T) TTAppContextHolder.getContext();
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                // All of these are forwarded to the caller registered under id 4.
                if (callers != null) {
                    // The lookup key is always 4, whichever of ids 4 to 8 arrived; the original id
                    // i is passed through to that caller.
                    Caller caller = callers.zn(4);
                    if (caller != null) {
                        return (T) caller.call(i, obj, cls);
                    }
                }
                break;
            case 9:
                // Any other object at index 0 is ignored without error; each accepted listener
                // gets its own wrapper handed to lifecycleCallbacks.
                Object cb = obj.objectValue(0, Object.class);
                if (cb instanceof EventListener) {
                    addEventListener((EventListener) cb);
                }
                break;
            case 10:
                if (callers != null) {
                    // The int at index 0 of obj selects which registered caller is returned.
                    return (T) callers.zn(obj.intValue(0));
                }
        }
        return null;
    }

    public void zn(c_2 callers) {
        this.callers = callers;
    }

    // Forwards lifecycle changes to the listener: 1 from c(), 0 from zn().
    private void addEventListener(final EventListener eventListener) {
        lifecycleCallbacks.zn(new zn.zn_2() {
            @Override
            public void c() {
                eventListener.onEvent(1, null);
            }

            @Override
            public void zn() {
                eventListener.onEvent(0, null);
            }
        });
    }

    public Application.ActivityLifecycleCallbacks c() {
        return lifecycleCallbacks;
    }

    @Override
    public ValueSet values() {
        // A new ValueSet is built on every call, holding 5 under key 10000.
        return ValueSetBuilder.create()
                .add(10000, 5)
                .build();
    }
}
