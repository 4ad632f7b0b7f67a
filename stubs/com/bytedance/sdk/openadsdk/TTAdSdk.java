// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

/**
 * TTAdSdk. getAdManager() gives the TTAdManager whose createAdNative gives a loader that has no
 * ads.
 */
public final class TTAdSdk {
    private static final TTAdManager INSTANCE = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return INSTANCE;
    }
}
