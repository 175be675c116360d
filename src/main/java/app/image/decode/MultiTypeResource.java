/*
 * Wraps one decoded image value for Glide's Resource contract, with an integer kind that picks how
 * the value is cast, sized, typed and released: 0 bitmap, 1 byte array, 2 animated drawable, 3
 * file. Each Resource method switches on that kind, so kind and value must agree or the casts
 * throw ClassCastException.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class MultiTypeResource implements Resource {
    /**
     * Fixed at construction; any value outside 0 to 3 falls to the default branches, which treat
     * the value as a plain object of size 1.
     */
    public final int kind;
    public final Object value;

    /**
     * Performs no checks, so the caller must pair kind with a value of the matching type; a null
     * value can fail later, for example in getResourceClass for kind 3 and above.
     */
    public MultiTypeResource(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public MultiTypeResource(byte[] bytes) {
        this.kind = 1; // BYTE_ARRAY
        Preconditions.checkNotNull(bytes);
        this.value = bytes;
    }

    public MultiTypeResource(File file) {
        this.kind = 3; // FILE
        Preconditions.checkNotNull(file);
        this.value = file;
    }

    @Override
    public int getSize() {
        switch (kind) {
            case 0: // BITMAP
                return Util.getBitmapByteSize((Bitmap) value);
            case 1: // BYTE_ARRAY
                return ((byte[]) value).length;
            case 2: // DRAWABLE/ANIMATED
                AnimatedImageDrawable drawable = (AnimatedImageDrawable) value;
                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();
                // Estimated as ARGB_8888 pixels, doubled
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                int bytesPerPixel;
                switch (config) {
                    case ALPHA_8:
                        bytesPerPixel = 1;
                        break;
                    case RGB_565:
                    case ARGB_4444:
                        bytesPerPixel = 2;
                        break;
                    case RGBA_F16:
                        bytesPerPixel = 8;
                        break;
                    default:
                        bytesPerPixel = 4;
                        break;
                }
                // For a 100 by 50 drawable this gives 4 * 5000 * 2 = 40000 bytes; since config is
                // fixed to ARGB_8888, the default branch always supplies the 4.
                return bytesPerPixel * (w * h) * 2;
            case 3: // FILE
                // Files report a nominal size of 1, not their length on disk.
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public Class getResourceClass() {
        switch (kind) {
            case 0: return Bitmap.class;
            case 1: return byte[].class;
            case 2: return Drawable.class;
            // File and unknown kinds report the value's runtime class.
            default: return value.getClass();
        }
    }

    @Override
    public void recycle() {
        // Only animated drawables have anything to release: playback is stopped and callbacks are
        // dropped, while bitmaps, arrays and files are left as they are.
        switch (kind) {
            case 2: // animated drawable
                AnimatedImageDrawable ad = (AnimatedImageDrawable) value;
                ad.stop();
                ad.clearAnimationCallbacks();
                break;
        }
    }

    @Override
    public Object get() {
        // Every branch returns the same object; the casts only check its type against kind and
        // throw on a mismatch.
        switch (kind) {
            case 0: return (Bitmap) value;
            case 1: return (byte[]) value;
            case 2: return (AnimatedImageDrawable) value;
            case 3: return value;
            default: return value;
        }
    }
}
