// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

/**
 * AdSlot: which ad to load and at what size. Nothing loads, so the builder keeps none of it.
 */
public class AdSlot {

    private AdSlot() {
    }

    public static class Builder {

        public Builder setCodeId(String codeId) {
            return this;
        }

        /** In dp. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        /** In px. */
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
