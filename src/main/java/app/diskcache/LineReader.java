/*
 * Reads LF-terminated lines from a stream through an 8192-byte buffer whose unread bytes are
 * buf[pos..end). readLine first looks for a newline in that window. If there is none, it copies
 * the rest into a LineBuffer and refills until a newline appears. Reads and close both lock on the
 * stream. close nulls buf, so later reads fail.
 */
package app.diskcache;

import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buf;
    public int end;
    public final InputStream stream;
    public int pos;

    public LineReader(FileInputStream fileInputStream, Charset charset) {
        if (charset == null) {
            throw new NullPointerException();
        } else if (!charset.equals(Charsets.US_ASCII)) {
            throw new IllegalArgumentException("Unsupported encoding");
        } else {
            this.stream = fileInputStream;
            this.charset = charset;
            this.buf = new byte[8192];
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.stream) {
            if (this.buf == null) {
                throw new IOException("LineReader is closed");
            }
            // An empty window is refilled first. If the stream is already at its end, the call
            // throws EOFException instead of returning a partial or empty line.
            if (this.pos >= this.end) {
                InputStream inputStream = this.stream;
                byte[] buffer = this.buf;
                int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
            }
            for (int i = this.pos; i != this.end; ++i) {
                byte[] buffer = this.buf;
                if (buffer[i] == 10) {
                    int start = this.pos;
                    // A CR just before the LF is dropped when the line is not empty. Example:
                    // "ab\r\n" starting at pos 0 yields "ab" and moves pos to 4.
                    String str = new String(buffer, start, (i != start && buffer[i - 1] == 13 ? i - 1 : i) - start, this.charset.name());
                    this.pos = i + 1;
                    return str;
                }
            }
            // The 80 extra bytes of capacity leave room for the part of the line that comes after
            // the refill.
            LineBuffer lineBuffer = new LineBuffer(this, (this.end - this.pos) + 80);
            while (true) {

                byte[] pending = this.buf;
                lineBuffer.write(pending, this.pos, this.end - this.pos);
                // Setting end to -1 before the read means that if read throws, the next readLine
                // sees pos >= end and refills rather than copying the same bytes again.
                this.end = -1;
                InputStream inputStream = this.stream;
                byte[] buffer = this.buf;
                int read = inputStream.read(buffer, 0, buffer.length);
                // If the stream ends before a newline, the bytes gathered so far are thrown away
                // with EOFException.
                if (read == -1) {
                    throw new EOFException();
                }
                this.pos = 0;
                this.end = read;
                for (int index = 0; index != this.end; ++index) {
                    byte[] current = this.buf;
                    if (current[index] == 10) {
                        int start = this.pos;
                        // When the LF is the first byte of the new fill, nothing more is written.
                        // A CR just before the LF is written here and then removed by
                        // LineBuffer.toString.
                        if (index != start) {
                            lineBuffer.write(current, start, index - start);
                        }
                        this.pos = index + 1;
                        return lineBuffer.toString();
                    }
                }
            }



        }
    }

    @Override
    public final void close() throws IOException {
        synchronized (this.stream) {
            // Only the first close closes the stream. Later calls do nothing.
            if (this.buf != null) {
                this.buf = null;
                this.stream.close();
            }
        }
    }
}
