/*
 * Presents the bytes between a ByteBuffer's position and limit as an InputStream. Reads and skips
 * move the buffer's own position, so the buffer and the stream share one cursor. mark() records
 * that position, and reset() moves back to it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, and reset() throws until mark() is called. The readLimit
     * argument of mark() is ignored, so a mark stays valid however far reading goes.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // java.io.InputStream
    public final int available() {
        return this.buffer.remaining();
    }

    @Override // java.io.InputStream
    public final synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    @Override // java.io.InputStream
    public final boolean markSupported() {
        return true;
    }

    @Override // java.io.InputStream
    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (byteBuffer.hasRemaining()) {
            // & 255 turns the signed byte into the range 0 to 255 (byte -1 becomes 255), so -1 is
            // returned only at the end of data.
            return byteBuffer.get() & 255;
        }
        return -1;
    }

    @Override // java.io.InputStream
    public final synchronized void reset() throws IOException {
        int mark = this.markPosition;
        if (mark == -1) {
            throw new IOException("Cannot reset to unset mark position");
        }
        ((Buffer) this.buffer).position(mark);
    }

    @Override // java.io.InputStream
    public final long skip(long byteCount) {
        ByteBuffer byteBuffer = this.buffer;
        // At the end of the buffer this returns -1 rather than 0.
        if (!byteBuffer.hasRemaining()) {
            return -1L;
        }
        // The skip is clamped to the remaining bytes: a request of 100 with 30 left skips 30 and
        // returns 30.
        long min = Math.min(byteCount, available());
        ((Buffer) byteBuffer).position((int) (byteBuffer.position() + min));
        return min;
    }

    @Override // java.io.InputStream
    public final int read(byte[] b, int off, int len) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most len bytes. With 5 remaining and len 8, it copies 5 into b starting at off
        // and returns 5.
        int min = Math.min(len, available());
        byteBuffer.get(b, off, min);
        return min;
    }
}
