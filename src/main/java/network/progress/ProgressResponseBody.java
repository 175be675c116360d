/*
 * Wraps a response body, keeping its length and media type but reading its bytes through a
 * ProgressSource. The source posts each read to the static PROGRESS LiveData, so every wrapped
 * download reports to that one shared observable.
 */
package network.progress;

import androidx.lifecycle.MutableLiveData;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody
{
    public static final MutableLiveData PROGRESS = new MutableLiveData();
    public BufferedSource bufferedSource;
    public final ResponseBody delegate;
    
    public ProgressResponseBody(final ResponseBody delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }
    
    @Override
    public final MediaType contentType() {
        return this.delegate.contentType();
    }
    
    @Override
    public final BufferedSource source() {
        // The buffered source is made on the first call and reused, so repeated source() calls
        // share one stream and one byte counter.
        if (this.bufferedSource == null) {
            final BufferedSource source = this.delegate.source();
            this.bufferedSource = Okio.buffer(new ProgressSource(source, this));
        }
        final BufferedSource bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bufferedSource");
        throw null;
    }
}
