/*
 * Forwarding source that adds up the bytes it reads and posts a DownloadProgress after every read,
 * including the final one at end of stream.
 */
package network.progress;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource
{
    public final ProgressResponseBody body;
    public long totalBytesRead;
    
    public ProgressSource(final Source delegate, final ProgressResponseBody body) {
        super(delegate);
        this.body = body;
    }
    
    @Override
    public final long read(final Buffer sink, final long n) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sink, "sink");
        final long read = super.read(sink, n);
        // A read of -1 marks the end of the stream: it adds nothing and sets done. Reads of 8192,
        // 1808 and then -1 post totals of 8192, 10000 and 10000, with done true only on the last.
        this.totalBytesRead += read != -1L ? read : 0L;
        // postValue can be called from the network thread; values posted before the main thread
        // delivers them collapse to the latest one.
        ProgressResponseBody.PROGRESS.postValue(new DownloadProgress(this.totalBytesRead, this.body.delegate.contentLength(), read == -1L));
        return read;
    }
}
