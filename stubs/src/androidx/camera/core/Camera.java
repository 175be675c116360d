// Stand-in for CameraX's androidx.camera.core.Camera (camera-core is not served): what binding use cases returns.
package androidx.camera.core;

public interface Camera {
}
