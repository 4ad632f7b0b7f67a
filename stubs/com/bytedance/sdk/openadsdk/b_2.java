// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

/**
 * AdSlot: which ad to load and at what size. Nothing loads, so the builder keeps none of it.
 */
public class b_2 {

    private b_2() {
    }

    /**
     * AdSlot.Builder.
     */
    public static class b_3 {

        /** setCodeId */
        public b_3 g(String codeId) {
            return this;
        }

        /** setExpressViewAcceptedSize, in dp */
        public b_3 h(float width, float height) {
            return this;
        }

        /** setImageAcceptedSize, in px */
        public b_3 k(int width, int height) {
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2();
        }
    }
}
