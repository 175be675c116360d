// Stand-in for CameraX's androidx.camera.core.ImageInfo (camera-core is not served): the rotation of a frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
