/*
 * A walk-through that only prints and asserts nothing. It sets the app context, takes te.zn(),
 * registers its c() for lifecycle callbacks, and gives it callers that print every call made to
 * them. It then calls te's ids and starts and stops one activity after an event listener is passed
 * in. Last, it gives each listener bridge one ValueSet per id, with a printing listener behind
 * each bridge.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.zn.te;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import valueset.ValueSetBuilder;

/**
 * Does the Pangle SDK's part and prints what the bridges answer and what the app's listeners get.
 * Run it with: mvn -B test -Dtest=PangleBridgeExample
 */
@RunWith(RobolectricTestRunner.class)
public class PangleBridgeExample {
    private static <T> T printing(String name, Class<T> type) {
        // Dynamic proxy for any interface. toString answers the name, so a proxy printed as an
        // argument or a result reads as its name. Every other method prints its name and
        // arguments, returns null if it is void and the name otherwise. So it suits only
        // interfaces whose non-void methods return a type that a String fits.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals("toString")) {
                return name;
            }
            System.out.println("  " + name + " got " + method.getName() + (args == null ? "" : Arrays.toString(args)));
            return method.getReturnType() == void.class ? null : name;
        }));
    }

    private static void call(String name, Bridge bridge, int id, ValueSetBuilder values) {
        // The builder is built at the call, and the result is printed with its toString, so a
        // result that is one of these proxies prints as its name.
        System.out.println(name + ".call(" + id + ") -> " + bridge.call(id, values.build(), Object.class));
    }

    @Test
    public void run() {
        Application application = RuntimeEnvironment.getApplication();
        TTAppContextHolder.setContext(application);
        te sdk = te.zn();
        // Registered before the activity below starts, so the start and stop are counted.
        application.registerActivityLifecycleCallbacks(sdk.c());
        sdk.zn(index -> printing("caller " + index, Caller.class));

        for (int id : new int[]{2, 3, 4, 5, 6, 7, 8, 10}) {
            // Each of these ids gets a ValueSet holding 6 under key 0.
            call("te", sdk, id, ValueSetBuilder.create().add(0, 6));
        }
        System.out.println("te.values()[10000] = " + sdk.values().intValue(10000));
        // The event listener goes in under key 0, before the activity is started and stopped.
        // PangleBridgeTest expects it to get onEvent 1 and then 0 from that start and stop.
        call("te", sdk, 9, ValueSetBuilder.create().add(0, printing("event listener", EventListener.class)));
        // setup() runs create, start and resume; stop() then stops the same activity.
        Robolectric.buildActivity(Activity.class).setup().stop();

        View view = new View(application);
        // Written with full names because the simple names te and zn would clash with the imported
        // com.bytedance.sdk.openadsdk.zn.te.
        Bridge express = new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.zn(printing("ad listener", TTNativeExpressAd.AdInteractionListener.class));
        // The view always goes under key 0, and the other values under keys 1 and 2 in the order
        // that the listener method takes them.
        call("zn", express, 151101, ValueSetBuilder.create().add(0, view).add(1, 1));
        call("zn", express, 151103, ValueSetBuilder.create().add(0, view).add(1, "no fill").add(2, 20001));
        call("zn", express, 151104, ValueSetBuilder.create().add(0, view).add(1, 320f).add(2, 180f));
        call("zn", express, 151105, ValueSetBuilder.create());
        Bridge interaction = new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.c_2(printing("interaction listener", TTNativeExpressAd.ExpressAdInteractionListener.class));
        call("c_2", interaction, 151102, ValueSetBuilder.create().add(0, view).add(1, 2));
        Bridge video = new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.te(printing("video listener", TTNativeExpressAd.ExpressVideoAdListener.class));
        call("te", video, 152102, ValueSetBuilder.create().add(0, 404).add(1, 3));
        call("te", video, 152106, ValueSetBuilder.create().add(0, 5000L).add(1, 30000L));
        call("te", video, 152107, ValueSetBuilder.create());
        // A video bridge built with a null listener, to show what the call prints with no listener
        // behind it.
        call("te", new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.te(null), 152101, ValueSetBuilder.create());
    }
}
