// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

/**
 * TTAdNative: loads ads.
 */
public interface TTAdNative {

    /**
     * Loads a splash ad for adSlot, giving up after timeout ms.
     */
    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    interface CSJSplashAdListener {
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);

        /** The ad can be shown. */
        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);
    }
}
