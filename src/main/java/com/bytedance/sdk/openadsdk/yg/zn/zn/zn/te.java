/*
 * Adapts an ExpressVideoAdListener to the Bridge protocol, turning the numeric event ids 152101 to
 * 152108 into video lifecycle callbacks. Ids that carry data read it from obj by position; the
 * others never touch obj. After dispatch, the zn hook always runs and call returns null, except
 * with a null listener, which returns at once.
 */
package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import valueset.ValueSetBuilder;

public class te implements Bridge {
    private ValueSet values;
    private final TTNativeExpressAd.ExpressVideoAdListener listener;

    public te(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.listener = listener;
        values = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int i, ValueSet obj, Class<T> cls) {
        if (listener == null) {
            return null;
        }
        switch (i) {
            case 152101: {
                listener.onVideoLoad();
                break;
            }
            case 152102: {
                // Both ints are read by position, index 0 before index 1, so the sender must pack
                // them in the order onVideoError takes them.
                int code = obj.intValue(0);
                int err = obj.intValue(1);
                listener.onVideoError(code, err);
                break;
            }
            case 152103: {
                listener.onVideoAdStartPlay();
                break;
            }
            case 152104: {
                listener.onVideoAdPaused();
                break;
            }
            case 152105: {
                listener.onVideoAdContinuePlay();
                break;
            }
            case 152106: {
                // Position and duration arrive as longs at indexes 0 and 1 and are passed on
                // unchanged.
                long curPos = obj.longValue(0);
                long duration = obj.longValue(1);
                listener.onProgressUpdate(curPos, duration);
                break;
            }
            case 152107: {
                listener.onVideoAdComplete();
                break;
            }
            case 152108: {
                listener.onClickRetry();
                break;
            }
        }
        // Unknown ids still reach the hook, so a subclass can handle ids that this switch ignores.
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
