/*
 * Wraps a stream and counts the bytes read, so that reaching end of stream before expectedLength
 * bytes raises an IOException instead of returning -1.
 */
package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LengthLimitedInputStream extends FilterInputStream {
    public int bytesRead;
    public final long expectedLength;

    public LengthLimitedInputStream(InputStream delegate, long expectedLength) {
        super(delegate);
        this.expectedLength = expectedLength;
    }

    /**
     * A non-negative count is added to bytesRead. A negative count marks end of stream and throws
     * if fewer than expectedLength bytes arrived. For example, with 100 expected, reading 60
     * throws, while reading 100 lets the -1 pass through.
     */
    public final void countRead(int count) throws IOException {
        if (count >= 0) {
            this.bytesRead += count;
            return;
        }
        long readSoFar = this.bytesRead;
        long expected = this.expectedLength;
        if (expected - readSoFar > 0) {
            throw new IOException("Failed to read all expected data, expected: " + expected + ", but read: " + this.bytesRead);
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream reports. For
        // example, 100 expected, 40 read and 10 available underneath gives 60.
        return (int) Math.max(this.expectedLength - this.bytesRead, this.in.available());
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read() throws IOException {
        int read;
        read = super.read();
        // A byte read counts as 1. The -1 at the end is passed on as a negative count, which
        // triggers the length check.
        countRead(read >= 0 ? 1 : -1);
        return read;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] b) throws IOException {
        // Routes through the three-argument read, so counting happens in one place.
        return read(b, 0, b.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized int read(byte[] b, int off, int len) throws IOException {
        int read;
        read = super.read(b, off, len);
        countRead(read);
        return read;
    }
}
