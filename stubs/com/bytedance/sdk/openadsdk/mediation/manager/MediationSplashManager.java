// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * MediationSplashManager of a shown splash ad.
 */
public interface MediationSplashManager {

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
