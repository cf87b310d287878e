/*
 * Adapts an AdInteractionListener to the Bridge protocol in the same way as the express
 * interaction adapter, plus one extra id, 151105, for dismissal. Ids 151101 to 151104 carry a view
 * at index 0, followed by a type, a message and a code, or a width and a height. Every call with a
 * listener ends in the zn hook, and call always returns null.
 */
package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import android.view.View;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import valueset.ValueSetBuilder;

public class zn implements Bridge {
    private ValueSet values;
    private final TTNativeExpressAd.AdInteractionListener listener;

    public zn(TTNativeExpressAd.AdInteractionListener listener) {
        this.listener = listener;
        values = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int i, ValueSet obj, Class<T> cls) {
        if (listener == null) {
            return null;
        }
        switch (i) {
            case 151101: {
                View view = obj.objectValue(0, View.class);
                int type = obj.intValue(1);
                listener.onAdClicked(view, type);
                break;
            }
            case 151102: {
                View view = obj.objectValue(0, View.class);
                int type = obj.intValue(1);
                listener.onAdShow(view, type);
                break;
            }
            case 151103: {
                View view = obj.objectValue(0, View.class);
                // The message is read as an object at index 1 and the code as an int at index 2,
                // so the producer must pack them in that order.
                String msg = obj.objectValue(1, String.class);
                int code = obj.intValue(2);
                listener.onRenderFail(view, msg, code);
                break;
            }
            case 151104: {
                View view = obj.objectValue(0, View.class);
                float vw = obj.floatValue(1);
                float vh = obj.floatValue(2);
                listener.onRenderSuccess(view, vw, vh);
                break;
            }
            case 151105: {
                // Dismissal carries no arguments, so obj is not read for this id.
                listener.onAdDismiss();
                break;
            }
        }
        zn(i, obj, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return values;
    }

    // Hook for subclasses, invoked after every dispatched call.
    protected void zn(int i, ValueSet obj, Class cls) {
    }
}
