package com.mr.http.toolbox;

/**
 * Pool of reusable byte buffers, as used by {@link PooledByteArrayOutputStream}.
 */
public class ByteArrayPool extends com.android.volley.toolbox.ByteArrayPool {

    public ByteArrayPool(int sizeLimit) {
        // sizeLimit caps the total bytes kept in the pool, not one buffer.
        super(sizeLimit);
    }
}
