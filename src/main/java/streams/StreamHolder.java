/*
 * A DanmakuSource that exposes a single InputStream field for readers to consume.
 */
package streams;

import java.io.InputStream;

import source.DanmakuSource;

public class StreamHolder implements DanmakuSource {
    public InputStream stream;
}
