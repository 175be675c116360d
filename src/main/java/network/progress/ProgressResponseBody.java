package network.progress;

import androidx.lifecycle.q0_2;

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
    public static final q0_2 PROGRESS = new q0_2();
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
        hc.b_2.w("bufferedSource");
        throw null;
    }
}
