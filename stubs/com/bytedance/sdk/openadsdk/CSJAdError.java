// Plain stand-in for the ByteDance/Pangle (CSJ) ad SDK, which no registry serves; it loads no ad.
package com.bytedance.sdk.openadsdk;

/**
 * CSJAdError: why an ad did not load.
 */
public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
