package com.bytedance.sdk.openadsdk.yg.zn.zn.zn;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import valueset.ValueSetBuilder;

public class te implements Bridge {
    private ValueSet zn;
    private final TTNativeExpressAd.ExpressVideoAdListener c;

    public te(TTNativeExpressAd.ExpressVideoAdListener listener) {
        this.c = listener;
        zn = ValueSetBuilder.EMPTY;
    }

    @Override
    public <T> T call(int i, ValueSet obj, Class<T> cls) {
        if (c == null) {
            return null;
        }
        switch (i) {
            case 152101: {
                c.onVideoLoad();
                break;
            }
            case 152102: {
                int code = obj.intValue(0);
                int err = obj.intValue(1);
                c.onVideoError(code, err);
                break;
            }
            case 152103: {
                c.onVideoAdStartPlay();
                break;
            }
            case 152104: {
                c.onVideoAdPaused();
                break;
            }
            case 152105: {
                c.onVideoAdContinuePlay();
                break;
            }
            case 152106: {
                long curPos = obj.longValue(0);
                long duration = obj.longValue(1);
                c.onProgressUpdate(curPos, duration);
                break;
            }
            case 152107: {
                c.onVideoAdComplete();
                break;
            }
            case 152108: {
                c.onClickRetry();
                break;
            }
        }
        zn(i, obj, cls);
        return null;
    }

    @Override
    public ValueSet values() {
        return zn;
    }

    // Hook for subclasses, invoked after every dispatched call.
    protected void zn(int i, ValueSet obj, Class cls) {
    }
}
