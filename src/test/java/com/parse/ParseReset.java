package com.parse;

/** Lets each Robolectric test initialize Parse again. */
public final class ParseReset {
    public static void reset() {
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
