// Stand-in for CameraX's androidx.camera.core.ImageProxy (camera-core is not served): one camera frame as the
// scanner's analyzer reads it.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
