// Stand-in for the SDK's FileLoader: opens resources under a root directory.
package com.bykv.vk.openvk.preload.geckox.loader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public abstract class FileLoader {
    protected final File rootDir;

    public FileLoader(File rootDir) {
        this.rootDir = rootDir;
    }

    public abstract InputStream getInputStream(File channelDir, String accessKey) throws IOException;

    public abstract boolean exists(File channelDir, String accessKey) throws IOException;
}
