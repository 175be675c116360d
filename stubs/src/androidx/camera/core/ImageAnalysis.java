// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (camera-core is not served): the analysis use case
// that hands each camera frame to an analyzer on the analyzer's executor.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;

    /** Receives the frames of the camera the use case is bound to. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    /** Hands [frame] to the analyzer (what the camera does for every frame it takes). */
    void deliver(ImageProxy frame) {
        Analyzer target = this.analyzer;
        Executor on = this.executor;
        if (target != null && on != null) {
            on.execute(() -> target.analyze(frame));
        }
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
