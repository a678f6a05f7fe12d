// Stand-in for the ad SDK's registry: entries by name.
package com.bytedance.sdk.openadsdk.zt;

import java.util.HashMap;
import java.util.Map;

public final class xoo {
    public static final Map<String, fh> entries = new HashMap<>();

    public static fh psq(String name) {
        return entries.get(name);
    }
}
