/*
 * Pins how the listener bridges map ids to listener methods and what te answers for its ids. It
 * uses proxies that write each method reached into the shared calls list. Each check reads calls
 * after its bridge calls, and calls is cleared between bridges so that only the newest bridge's
 * calls remain.
 */
package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.zn.te;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import valueset.ValueSetBuilder;

@RunWith(RobolectricTestRunner.class)
public class PangleBridgeTest {
    /**
     * JUnit makes a new instance for each test, so the tests never see each other's records.
     */
    private final List<String> calls = new ArrayList<>();

    /** A listener of that type that records each method reached, with its values. */
    private <T> T recording(Class<T> type) {
        // Every method returns null. The record is the method name plus Arrays.toString of its
        // arguments, for example onAdClicked[view, 2], or only the name when there are no
        // arguments.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        }));
    }

    private static ValueSet values(Object... values) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        for (int i = 0; i < values.length; i++) {
            // Value i goes under key i, so values(view, 2, 3) gives 0 = view, 1 = 2 and 2 = 3.
            builder.add(i, values[i]);
        }
        return builder.build();
    }

    private void callAll(Bridge bridge, int from, int to, ValueSet values) {
        // Both ends of the range are included, and every id must return null.
        for (int id = from; id <= to; id++) {
            assertNull(bridge.call(id, values, Object.class));
        }
    }

    @Test
    public void listenerBridgesReachTheirListenersThenTheHook() {
        View view = new View(RuntimeEnvironment.getApplication());
        List<Integer> hooked = new ArrayList<>();
        // An anonymous subclass overrides the protected hook zn(int, ValueSet, Class) to record
        // which ids reach it.
        callAll(new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.zn(recording(TTNativeExpressAd.AdInteractionListener.class)) {
            @Override
            protected void zn(int i, ValueSet obj, Class cls) {
                hooked.add(i);
            }
        }, 151101, 151105, values(view, 2, 3));
        // With values(view, 2, 3), onRenderFail expects null as its message because key 1 holds
        // the Integer 2 and not a String, and 3 as its code from key 2. onRenderSuccess expects
        // 2.0 and 3.0, the two ints read as floats.
        assertEquals(Arrays.asList("onAdClicked[" + view + ", 2]", "onAdShow[" + view + ", 2]", "onRenderFail[" + view + ", null, 3]",
                "onRenderSuccess[" + view + ", 2.0, 3.0]", "onAdDismiss"), calls);
        // After each listener method runs, the hook gets the same id, in id order.
        assertEquals(Arrays.asList(151101, 151102, 151103, 151104, 151105), hooked);

        calls.clear();
        callAll(new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.c_2(recording(TTNativeExpressAd.ExpressAdInteractionListener.class)),
                151103, 151104, values(view, "timeout", 7));
        // Now key 1 holds a String, so onRenderFail expects "timeout" and onRenderSuccess expects
        // width 0.0 and height 7.0 from key 2.
        assertEquals(Arrays.asList("onRenderFail[" + view + ", timeout, 7]", "onRenderSuccess[" + view + ", 0.0, 7.0]"), calls);

        calls.clear();
        callAll(new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.te(recording(TTNativeExpressAd.ExpressVideoAdListener.class)),
                152101, 152108, values(4000L, 15000L));
        // Ids 152101 to 152108 reach the eight video methods in this order. Only onVideoError and
        // onProgressUpdate take the values under keys 0 and 1.
        assertEquals(Arrays.asList("onVideoLoad", "onVideoError[4000, 15000]", "onVideoAdStartPlay", "onVideoAdPaused",
                "onVideoAdContinuePlay", "onProgressUpdate[4000, 15000]", "onVideoAdComplete", "onClickRetry"), calls);

        hooked.clear();
        callAll(new com.bytedance.sdk.openadsdk.yg.zn.zn.zn.zn(null) {
            @Override
            protected void zn(int i, ValueSet obj, Class cls) {
                hooked.add(i);
            }
        }, 151101, 151105, values(view, 2, 3));
        // With a null listener, the hook is never reached either.
        assertEquals(Arrays.asList(), hooked);
    }

    @Test
    public void sdkBridgeAnswersEachId() {
        Application application = RuntimeEnvironment.getApplication();
        TTAppContextHolder.setContext(application);
        te bridge = te.zn();
        Caller forwarded = recording(Caller.class);
        Caller other = recording(Caller.class);
        // The caller at index 4 and all the others write to the same calls list, so the list below
        // shows which calls happened, not which caller got them.
        bridge.zn(index -> index == 4 ? forwarded : other);

        // The test expects id 2 to answer the bridge itself and id 3 to answer the application set
        // on TTAppContextHolder.
        assertSame(bridge, bridge.call(2, null, Object.class));
        assertSame(application, bridge.call(3, null, Object.class));
        callAll(bridge, 4, 8, ValueSetBuilder.EMPTY);
        List<String> expected = new ArrayList<>();
        for (int id = 4; id <= 8; id++) {
            // The format of a Caller.call record: id, ValueSet and class, as Arrays.toString
            // prints them.
            expected.add("call[" + id + ", " + ValueSetBuilder.EMPTY + ", class java.lang.Object]");
        }
        assertEquals(expected, calls);
        // The ValueSet holds 3 under key 0, and the test expects the caller from any index but 4
        // to come back.
        assertSame(other, bridge.call(10, values(3), Object.class));
        assertEquals(5, bridge.values().intValue(10000));

        calls.clear();
        // Registered before the listener goes in under id 9 and before the activity starts, and
        // removed afterwards so that no later test's application carries it.
        application.registerActivityLifecycleCallbacks(bridge.c());
        bridge.call(9, values(recording(EventListener.class)), Object.class);
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.stop();
        application.unregisterActivityLifecycleCallbacks(bridge.c());
        // The test expects 1 when the app comes to the foreground and 0 when it goes to the
        // background, each with null as the second argument.
        assertEquals(Arrays.asList("onEvent[1, null]", "onEvent[0, null]"), calls);
    }
}
