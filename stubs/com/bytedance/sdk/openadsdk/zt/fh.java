// Stand-in for the ad SDK's registry entry: psq(type, arg) answers a call.
package com.bytedance.sdk.openadsdk.zt;

public interface fh {
    Object psq(int type, Object arg);
}
