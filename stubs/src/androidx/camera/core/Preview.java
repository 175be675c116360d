// Stand-in for CameraX's androidx.camera.core.Preview (camera-core is not served): the preview use case and
// where its frames are drawn.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview is drawn (the layout's PreviewView). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
