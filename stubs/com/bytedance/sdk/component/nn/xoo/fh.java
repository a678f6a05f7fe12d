// Stand-in for the SDK's network request: xoo(name, value) sets a header.
package com.bytedance.sdk.component.nn.xoo;

import java.util.HashMap;
import java.util.Map;

public class fh {
    public final Map<String, String> headers = new HashMap<>();

    public void xoo(String name, String value) {
        headers.put(name, value);
    }
}
