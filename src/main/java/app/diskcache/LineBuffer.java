/*
 * Gathers the bytes of a line that spans several LineReader buffer fills and decodes them with
 * that reader's charset. One trailing carriage return is dropped so CRLF lines read the same as LF
 * lines.
 */
package app.diskcache;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class LineBuffer extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineBuffer(LineReader reader, int initialSize) {
        super(initialSize);
        this.reader = reader;
    }

    @Override // java.lang.Object
    public final String toString() {
        int length = this.count;
        // Drop a trailing carriage return.
        if (length > 0) {
            byte[] bytes = this.buf;
            if (bytes[length - 1] == 13) {
                length--;
            }
        }
        try {
            // The LineReader constructor accepts only US-ASCII, so looking up this charset name is
            // expected to succeed.
            return new String(this.buf, 0, length, this.reader.charset.name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
