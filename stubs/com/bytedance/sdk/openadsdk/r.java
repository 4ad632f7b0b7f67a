// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

/**
 * TTAdNative: loads ads.
 */
public interface r {

    /**
     * loadSplashAd: loads a splash ad for adSlot, giving up after timeout ms.
     */
    void loadSplashAd(b_2 adSlot, a_2 listener, int timeout);

    /**
     * CSJSplashAdListener.
     */
    interface a_2 {
        /** onSplashRenderFail */
        void a(e ad, c_2 error);

        /** onSplashRenderSuccess: the ad can be shown. */
        void b(e ad);

        /** onSplashLoadSuccess */
        void c(e ad);

        /** onSplashLoadFail */
        void d(c_2 error);
    }
}
