package app.image;

import android.graphics.ImageDecoder;

// Returning false aborts decoding when the image data is incomplete.
public final class NoOpPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException e) {
        // Every decode exception gets the same answer; the exception itself is never inspected.
        return false;
    }
}
