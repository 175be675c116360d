/*
 * Turns an already-decoded source into a resource according to the kind fixed at construction: 0
 * wraps a bitmap, 1 wraps a drawable or returns null for a null one, and any other kind wraps a
 * file.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.glide.resource.GifOrBitmapDrawableResource;
import engine.Resource;
import load.Options;
import load.TypeHandler;

import java.io.File;

public final class ResourceDecoder implements TypeHandler {
    public final int kind;

    public ResourceDecoder(int type) {
        this.kind = type;
    }

    // Every source of the handled type is accepted
    @Override
    public final boolean handles(Object source, Options options) {
        return true;
    }

    @Override
    public final Resource decode(Object source, int loadId, int type, Options options) {
        // The loadId and type arguments are ignored; only kind decides, and a source of the wrong
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                return new MultiTypeResource(0, (Bitmap) source);
            case 1:
                Drawable result = (Drawable) source;
                return result != null ? new GifOrBitmapDrawableResource(result, 0) : null;
            default:
                return new MultiTypeResource((File) source);
        }
    }
}
