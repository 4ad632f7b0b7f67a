// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * MediationAdEcpmInfo: what the shown ad earned and where it came from.
 */
public interface MediationAdEcpmInfo {

    String getEcpm();

    String getSdkName();

    String getSlotId();
}
