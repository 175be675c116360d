/*
 * Wraps another InputStream and forwards every call to it. It keeps the last IOException thrown by
 * a read or skip in failure, so a caller can check it afterwards. recycle() clears the wrapped
 * stream and the stored exception, then adds the instance to the static POOL.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {
    /**
     * Shared by all instances. recycle() adds to it while holding its monitor, so any other code
     * using the deque has to lock the same object.
     */
    public static final ArrayDeque POOL;
    /**
     * Set by read and skip when the wrapped stream throws. Errors from close, mark, reset and
     * available are not recorded.
     */
    public IOException failure;
    /**
     * Must be set before any method is called. After recycle() it is null, and every forwarding
     * method would throw NullPointerException.
     */
    public InputStream stream;

    static {
        char[] chars = Util.CHARS;
        POOL = new ArrayDeque(0);
    }

    public final void recycle() {
        // Both fields are cleared before the offer, so a pooled instance keeps no reference to the
        // old stream or error.
        this.failure = null;
        this.stream = null;
        ArrayDeque arrayDeque = POOL;
        synchronized (arrayDeque) {
            arrayDeque.offer(this);
        }
    }

    @Override // java.io.InputStream
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.stream.close();
    }

    @Override // java.io.InputStream
    public final void mark(int readLimit) {
        this.stream.mark(readLimit);
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override // java.io.InputStream
    public final int read() throws IOException {
        try {
            return this.stream.read();
        } catch (IOException e) {
            // The exception is stored and then rethrown unchanged, so callers still see it.
            this.failure = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public final long skip(long byteCount) throws IOException {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer) throws IOException {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int byteCount) throws IOException {
        try {
            return this.stream.read(buffer, offset, byteCount);
        } catch (IOException e) {
            this.failure = e;
            throw e;
        }
    }
}
