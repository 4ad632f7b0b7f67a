// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package q3;

/**
 * MediationAdEcpmInfo: what the shown ad earned and where it came from.
 */
public interface a_2 {

    String getEcpm();

    String getSdkName();

    String getSlotId();
}
