// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

/**
 * AdSlot: which ad to load and at what size.
 */
public class b_2 {
    private final String codeId;
    private final float expressViewWidth;
    private final float expressViewHeight;
    private final int imageWidth;
    private final int imageHeight;

    private b_2(b_3 builder) {
        codeId = builder.codeId;
        expressViewWidth = builder.expressViewWidth;
        expressViewHeight = builder.expressViewHeight;
        imageWidth = builder.imageWidth;
        imageHeight = builder.imageHeight;
    }

    /**
     * AdSlot.Builder.
     */
    public static class b_3 {
        private String codeId;
        private float expressViewWidth;
        private float expressViewHeight;
        private int imageWidth;
        private int imageHeight;

        /** setCodeId */
        public b_3 g(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** setExpressViewAcceptedSize, in dp */
        public b_3 h(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        /** setImageAcceptedSize, in px */
        public b_3 k(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        /** build */
        public b_2 a() {
            return new b_2(this);
        }
    }
}
