// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package q3;

/**
 * MediationSplashManager of a shown splash ad.
 */
public interface b_2 {

    a_2 getShowEcpm();

    void destroy();
}
