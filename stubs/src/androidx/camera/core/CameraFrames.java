// Stand-in device for CameraX (camera-core is not served): what the camera sees. A frame put here is taken by the
// camera the next time its use cases are bound; the analysis use case hands it to its analyzer.
package androidx.camera.core;

import java.util.ArrayDeque;
import java.util.List;

public final class CameraFrames {
    private static final ArrayDeque<ImageProxy> frames = new ArrayDeque<>();

    private CameraFrames() {
    }

    /** Puts [frame] in front of the camera. */
    public static synchronized void show(ImageProxy frame) {
        frames.add(frame);
    }

    /** The camera takes the frames in front of it for the bound use cases. */
    public static void takeFor(List<UseCase> useCases) {
        ImageProxy frame;
        while ((frame = next()) != null) {
            for (UseCase useCase : useCases) {
                if (useCase instanceof ImageAnalysis) {
                    ((ImageAnalysis) useCase).deliver(frame);
                }
            }
        }
    }

    private static synchronized ImageProxy next() {
        return frames.poll();
    }
}
