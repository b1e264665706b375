/*
 * ByteArrayOutputStream whose backing array comes from a ByteArrayPool. Each write grows the
 * buffer through the pool first, and close hands the array back to it.
 */
package com.mr.http.toolbox;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
	 private final ByteArrayPool pool;
	
	public PooledByteArrayOutputStream(ByteArrayPool pool,int size){
		super();
		this.pool=pool;
		// Asks the pool for at least 256 bytes, so a size of 0 still requests 256.
		buf=this.pool.getBuf(Math.max(size,256));
	}
	private void ensureCapacity(int minCapacity) {
        // Swap in a larger pooled buffer and hand the old one back to the pool
        if (count + minCapacity > buf.length) {
            // Doubles the needed size to reduce regrowth. For example, count 250 plus 10 new bytes
            // against a 256-byte buffer requests 520, and the old array goes back to the pool.
            byte[] newBuf = pool.getBuf(2 * (count + minCapacity));
            System.arraycopy(buf, 0, newBuf, 0, count);
            pool.returnBuf(buf);
            buf = newBuf;
        }
    }
	@Override
	public void close() throws IOException {
		pool.returnBuf(buf);
		buf=null;
		super.close();
	}
	@Override
	public void finalize(){
		pool.returnBuf(buf);
	}
	@Override
	public synchronized void write(int b) {
		ensureCapacity(1);
		super.write(b);
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int len) {
		ensureCapacity(len);
		super.write(buffer, offset, len);
	}

}
