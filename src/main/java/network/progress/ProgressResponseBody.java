package network.progress;

import androidx.lifecycle.MutableLiveData;

import fm.n0_2;
import fm.v_2;

import rm.g_2;
import rm.p_2;

public final class ProgressResponseBody extends n0_2
{
    /**
     * Static, so every wrapped body posts to this one holder, even when several downloads run at
     * once.
     */
    public static final MutableLiveData PROGRESS = new MutableLiveData();
    public p_2 bufferedSource;
    public final n0_2 delegate;
    
    public ProgressResponseBody(final n0_2 delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }
    
    @Override
    public final v_2 contentType() {
        return this.delegate.contentType();
    }
    
    @Override
    public final g_2 source() {
        // The counting source is built once and reused, so repeated source() calls share one
        // stream and one running total.
        if (this.bufferedSource == null) {
            final g_2 source = this.delegate.source();
            this.bufferedSource = new p_2(new ProgressSource(source, this));
        }
        final p_2 bufferedSource = this.bufferedSource;
        if (bufferedSource != null) {
            return bufferedSource;
        }
        // Never reached, because the field was assigned above when it was null.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bufferedSource");
        throw null;
    }
}
