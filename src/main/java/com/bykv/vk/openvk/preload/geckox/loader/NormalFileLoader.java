/*
 * Resolves an access key to a file under a channel directory's "res" folder, and opens it only if
 * its canonical path stays inside that channel directory.
 */
package com.bykv.vk.openvk.preload.geckox.loader;

import com.bykv.vk.openvk.preload.geckox.logger.GeckoLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

final public class NormalFileLoader extends FileLoader {

    public NormalFileLoader(File rootDir) {
        super(rootDir);
    }

    @Override
    public final InputStream getInputStream(File channelDir, String accessKey) throws IOException {
        // The key is joined as a relative path, so "a/b.js" resolves to channelDir/res/a/b.js.
        File f = new File(channelDir, "res" + File.separator + accessKey);
        // Reject keys that resolve outside the channel directory
        if (!f.getCanonicalPath().startsWith(channelDir.getCanonicalPath() + File.separator)) {
            throw new IOException("file not found");
        }
        GeckoLogger.d("gecko-debug-tag", "NormalFileLoader, file:", f.getAbsolutePath());
        // Opening the canonical file means the path actually read is the same resolved path that
        // passed the containment check above.
        return new FileInputStream(f.getCanonicalFile());
    }

    @Override
    public final boolean exists(File channelDir, String accessKey) throws IOException {
        // This builds the same res-relative path as getInputStream and reports whether anything
        // exists there.
        return new File(channelDir, "res" + File.separator + accessKey).exists();
    }
}
