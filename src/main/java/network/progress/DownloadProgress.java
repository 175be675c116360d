/*
 * Immutable snapshot of a download: bytes read so far, the length reported by the body, and
 * whether the stream has ended. It has value-based equality. Any field may be null; two nulls
 * count as equal and a null hashes to 0.
 */
package network.progress;

public final class DownloadProgress
{
    public final Long bytesRead;
    public final Long contentLength;
    public final Boolean done;
    
    public DownloadProgress(final Long bytesRead, final Long contentLength, final Boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof network.progress.DownloadProgress)) {
            return false;
        }
        final DownloadProgress downloadProgress = (DownloadProgress)o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.bytesRead, downloadProgress.bytesRead) && kotlin.jvm.internal.Intrinsics.areEqual(this.contentLength, downloadProgress.contentLength) && kotlin.jvm.internal.Intrinsics.areEqual(this.done, downloadProgress.done);
    }
    
    @Override
    public final int hashCode() {
        final Long bytesRead = this.bytesRead;
        final int n = (bytesRead == null) ? 0 : bytesRead.hashCode();
        final Long contentLength = this.contentLength;
        final int n2 = (contentLength == null) ? 0 : contentLength.hashCode();
        final Boolean done = this.done;
        // Combines the field hashes with multiplier 31. With bytesRead 10, contentLength 20 and
        // done true, the result is (10*31 + 20)*31 + 1231 = 11461.
        return ((n * 31 + n2) * 31 + ((done != null) ? done.hashCode() : 0));
    }
    
    @Override
    public final String toString() {
        return "DownloadProgress(bytesRead=" + this.bytesRead + ", contentLength=" + this.contentLength + ", done=" + this.done + ")";
    }
}
