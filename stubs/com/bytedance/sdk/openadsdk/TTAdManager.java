// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * TTAdManager. createAdNative gives a loader that has no ads: every splash load reports a failure,
 * posted to the main thread so the caller's code runs after the call returns, as with a real load.
 */
public final class TTAdManager {
    /** CSJ's error code for "no ad filled". */
    private static final int NO_AD = 20001;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        Handler handler = new Handler(Looper.getMainLooper());
        return (adSlot, listener, timeout) -> handler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad: the ad SDK is not available")));
    }
}
