// Stand-in for the SDK's GeckoLogger: debug lines to android.util.Log.
package com.bykv.vk.openvk.preload.geckox.logger;

import android.util.Log;

public final class GeckoLogger {
    public static void d(String tag, String... msgs) {
        Log.d(tag, String.join(" ", msgs));
    }
}
