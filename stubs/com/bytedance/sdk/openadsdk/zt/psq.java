// Stand-in for the ad SDK's base class of yd.
package com.bytedance.sdk.openadsdk.zt;

public abstract class psq {
}
