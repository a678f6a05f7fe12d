/*
 * Rewrites an outgoing request's URL and headers from a "net" config entry. This only happens when
 * yzz.fh() returns true and that entry exists; otherwise the URL comes back unchanged.
 */
package com.bytedance.sdk.openadsdk.zt;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.utils.yzz;

import java.util.Map;
import java.util.Set;

/**
 * 处理消息头
 */
public final class yd extends psq {
    public static fh psq;

    public static String psq(com.bytedance.sdk.component.nn.xoo.fh request, String url) {
        if (yzz.fh()) {
            fh configEntry = xoo.psq("net");
            if (configEntry != null) {
                // The entry is asked with code 1 and the current URL. A null result skips both the
                // URL and the header changes.
                Map<String, Object> map = (Map<String, Object>) configEntry.psq(1, url);
                if (map != null) {
                    String finalUrl = (String) map.get("url");
                    if (!TextUtils.isEmpty(finalUrl)) {
                        url = finalUrl;
                    }
                    Map<String, String> headers = (Map<String, String>) map.get("header");
                    if (headers != null) {
                        Set<String> keys = headers.keySet();
                        for (String key : keys) {
                            // Each header pair is passed to request.xoo, so the request is changed
                            // in place.
                            request.xoo(key, headers.get(key));
                        }
                    }
                }

            }
        }
        // This is the replacement URL only when the map gave a non-empty one.
        return url;
    }
}
