/*
 * Caps how many bytes can be read through a wrapped stream, in one of two modes fixed by the
 * constructor. Built from a ByteArrayInputStream it uses mode 1: a budget counts down with each
 * byte read or skipped, and reads return -1 once it reaches 0. Built from a PooledInputStream it
 * uses mode 0: it starts with no limit, mark(n) sets a limit of n that reads and skips count down,
 * and reset() rewinds the wrapped stream and removes the limit again.
 */
package app.io;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;

public final class MarkLimitInputStream extends FilterInputStream {
    // 0: the limit follows mark/reset, 1: a fixed budget of bytes
    public final int mode;
    /**
     * Integer.MIN_VALUE means unlimited in mode 0. Any other value is the number of bytes still
     * allowed.
     */
    public int limit;

    public MarkLimitInputStream(int limit, ByteArrayInputStream byteArrayInputStream) {
        super(byteArrayInputStream);
        this.mode = 1;
        this.limit = limit;
    }

    private synchronized void markLimit(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    private synchronized void resetLimit() throws IOException {
        super.reset();
        // reset removes the limit entirely; it does not restore the value that was in force at
        // mark time.
        this.limit = Integer.MIN_VALUE;
    }

    /**
     * Returns -1 when the limit is used up. It returns the request unchanged when there is no
     * limit or the request fits, and otherwise returns the limit. For example, limit 10 and
     * request 25 gives 10.
     */
    public final long clampToLimit(long requested) {
        int current = this.limit;
        if (current == 0) {
            return -1L;
        }
        return (current == Integer.MIN_VALUE || requested <= ((long) current)) ? requested : current;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int available() throws IOException {
        switch (this.mode) {
            case 0:
                int current = this.limit;
                // With no limit this reports the wrapped stream's count; otherwise it reports the
                // smaller of that count and the limit.
                return current == Integer.MIN_VALUE ? super.available() : Math.min(current, super.available());
            default:
                return Math.min(super.available(), this.limit);
        }
    }

    /**
     * A read of -1, meaning end of stream, leaves the limit unchanged. With limit 10, reading 4
     * bytes leaves 6.
     */
    public final void consumeLimit(long read) {
        int current = this.limit;
        if (current == Integer.MIN_VALUE || read == -1) {
            return;
        }
        this.limit = (int) (current - read);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void mark(int readLimit) {
        switch (this.mode) {
            case 0:
                markLimit(readLimit);
                break;
            default:
                super.mark(readLimit);
                break;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        switch (this.mode) {
            case 0:
                // A -1 here means the limit is 0, so the wrapped stream is not read at all.
                long clampToLimit = clampToLimit(1L);
                if (clampToLimit != -1) {
                    int read = super.read();
                    consumeLimit(1L);
                    return read;
                }
                return -1;
            default:
                // Mode 1 checks the budget before reading and decrements it only for a real byte,
                // so end of stream leaves the budget unchanged.
                int read2 = this.limit > 0 ? super.read() : -1;
                if (read2 >= 0) {
                    this.limit--;
                }
                return read2;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final synchronized void reset() throws IOException {
        switch (this.mode) {
            case 0:
                resetLimit();
                break;
            default:
                super.reset();
                break;
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                long clampToLimit = clampToLimit(byteCount);
                long skip = clampToLimit != -1 ? super.skip(clampToLimit) : 0L;
                consumeLimit(skip);
                return skip;
            default:
                // The requested count is clamped to the budget: 50 requested with a budget of 20
                // skips at most 20.
                long skip2 = super.skip(Math.min(byteCount, this.limit));
                if (skip2 >= 0) {
                    this.limit = (int) (this.limit - skip2);
                }
                return skip2;
        }
    }

    public MarkLimitInputStream(PooledInputStream pooledInputStream) {
        super(pooledInputStream);
        this.mode = 0;
        // Mode 0 starts with no limit until mark() sets one.
        this.limit = Integer.MIN_VALUE;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int byteCount) throws IOException {
        switch (this.mode) {
            case 0:
                int clampToLimit = (int) clampToLimit(byteCount);
                // In mode 0 the request is clamped first and the limit then drops by the count
                // actually returned.
                int read = clampToLimit != -1 ? super.read(buffer, offset, clampToLimit) : -1;
                consumeLimit(read);
                return read;
            default:
                // With a budget of 8 and byteCount 100, at most 8 bytes are read, and the budget
                // drops by the number returned.
                int read2 = this.limit > 0 ? super.read(buffer, offset, Math.min(byteCount, this.limit)) : -1;
                if (read2 >= 0) {
                    this.limit -= read2;
                }
                return read2;
        }
    }
}
