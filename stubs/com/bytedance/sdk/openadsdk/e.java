// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/**
 * CSJSplashAd: a loaded splash ad (never created here, since nothing loads).
 */
public interface e {

    void showSplashView(ViewGroup container);

    void setSplashAdListener(a_2 listener);

    q3.b_2 getMediationManager();

    /**
     * SplashAdListener.
     */
    interface a_2 {
        /** onSplashAdShow */
        void a(e ad);

        /** onSplashAdClick */
        void b(e ad);

        /** onSplashAdClose */
        void c(e ad, int closeType);
    }
}
