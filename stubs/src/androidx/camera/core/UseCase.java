// Stand-in for CameraX's androidx.camera.core.UseCase (androidx.camera:camera-core is not served): the base type
// the scanner dialog binds to the camera.
package androidx.camera.core;

public abstract class UseCase {
}
