// Stand-in for the ad SDK's switch: fh() reports the flag.
package com.bytedance.sdk.openadsdk.utils;

public final class yzz {
    public static boolean enabled;

    public static boolean fh() {
        return enabled;
    }
}
