/*
 * Wraps a decoded drawable as a cache resource whose kind field picks between two behaviours: kind
 * 0 is a plain drawable, while other kinds are treated as a GIF drawable whose shared GifState and
 * GifFrameDecoder hold the frames and buffers. The resource class, byte size, pre-draw warm-up and
 * recycling each switch on that kind. Size is estimated from intrinsic dimensions or from the
 * decoder's buffers, and recycling a GIF hands its bitmaps and arrays back to the pools they came
 * from.
 */
package app.glide.resource;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import bridge.PoolProvider;

import com.bumptech.glide.RequestManager;

import gif.GifDrawable;
import gif.GifFrame;
import gif.GifState;

import gifdecoder.GifFrameDecoder;

import pool.ArrayPool;
import pool.BitmapPool;

public final class GifOrBitmapDrawableResource extends DrawableResource {
    /**
     * 0 for a plain drawable; every other value takes the GIF branches in getResourceClass,
     * getSize and recycle, though initialize treats only 1 that way and checks the drawable's type
     * for the rest.
     */
    public final int kind;

    public GifOrBitmapDrawableResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                // The runtime class, so a BitmapDrawable reports itself rather than a generic
                // Drawable.
                return this.drawable.getClass();
            default:
                return GifDrawable.class;
        }
    }

    @Override
    public final int getSize() {
        Drawable drawable = this.drawable;
        switch (this.kind) {
            case 0:
                int intrinsicWidth = drawable.getIntrinsicWidth();
                // Four bytes per pixel: a 100 by 50 drawable gives 20000. A drawable without
                // intrinsic size reports -1 for that side, and Math.max keeps the result at 1 or
                // more; -1 width and 100 height give -400, returned as 1.
                return Math.max(1, drawable.getIntrinsicHeight() * intrinsicWidth * 4);
            default:
                // Encoded data, block buffer, pixel array and the first frame.
                GifState state = ((GifDrawable) drawable).frameState.gifState;
                GifFrameDecoder gifFrameDecoder = (GifFrameDecoder) state.decoder;
                int dataSize = gifFrameDecoder.buffer.limit() + gifFrameDecoder.blockData.length;
                // Pixels are ints, hence times 4, and the encoded buffer counts only up to its
                // limit.
                return gifFrameDecoder.pixels.length * 4 + dataSize + state.firstFrameSize;
        }
    }

    @Override
    public final void initialize() {
        Drawable drawable = this.drawable;
        switch (this.kind) {
            case 1:
                ((GifDrawable) drawable).frameState.gifState.firstFrame.prepareToDraw();
                return;
            // Kind 0 and any kind other than 1 land here and choose which bitmap to warm from the
            // drawable's actual type; other drawables are left untouched.
            default:
                if (this.drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) this.drawable).getBitmap().prepareToDraw();
                    return;
                } else if (this.drawable instanceof GifDrawable) {
                    ((GifDrawable) this.drawable).frameState.gifState.firstFrame.prepareToDraw();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                return;
            default:
                // Playback is stopped and the drawable flagged recycled before its shared state is
                // torn down.
                GifDrawable drawable = (GifDrawable) this.drawable;
                drawable.stop();
                drawable.recycled = true;
                GifState state = drawable.frameState.gifState;
                // Pending frames are dropped, then the first frame goes back to the bitmap pool
                // and its field is cleared, so a second recycle does not put it back twice.
                state.pendingFrames.clear();
                Bitmap bitmap = state.firstFrame;
                if (bitmap != null) {
                    state.bitmapPool.put(bitmap);
                    state.firstFrame = null;
                }
                state.frameRequested = false;
                // Each of the current, next and last frames is cleared through the request manager
                // and its field set to null.
                GifFrame gifFrame = state.currentFrame;
                RequestManager requestManager = state.requestManager;
                if (gifFrame != null) {
                    requestManager.clear(state.currentFrame);
                    state.currentFrame = null;
                }
                GifFrame gifFrame2 = state.nextFrame;
                if (gifFrame2 != null) {
                    requestManager.clear(state.nextFrame);
                    state.nextFrame = null;
                }
                GifFrame gifFrame3 = state.lastFrame;
                if (gifFrame3 != null) {
                    requestManager.clear(state.lastFrame);
                    state.lastFrame = null;
                }
                // The decoder's byte and int arrays go back to the array pool only when the
                // provider has one, while the frame bitmap goes to the provider's bitmap pool.
                GifFrameDecoder gifFrameDecoder = (GifFrameDecoder) state.decoder;
                gifFrameDecoder.lastBitmap = null;
                byte[] bArr = gifFrameDecoder.blockData;
                PoolProvider poolProvider = gifFrameDecoder.allocator;
                if (bArr != null) {
                    ArrayPool arrayPool = (ArrayPool) poolProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(bArr);
                    }
                }
                int[] iArr = gifFrameDecoder.pixels;
                if (iArr != null) {
                    ArrayPool arrayPool2 = (ArrayPool) poolProvider.arrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.put(iArr);
                    }
                }
                Bitmap bitmap2 = gifFrameDecoder.frameBitmap;
                if (bitmap2 != null) {
                    ((BitmapPool) poolProvider.bitmapPool).put(bitmap2);
                }
                gifFrameDecoder.frameBitmap = null;
                gifFrameDecoder.buffer = null;
                gifFrameDecoder.tempState = null;
                byte[] bArr2 = gifFrameDecoder.workBuffer;
                if (bArr2 != null) {
                    ArrayPool arrayPool3 = (ArrayPool) poolProvider.arrayPool;
                    if (arrayPool3 != null) {
                        arrayPool3.put(bArr2);
                    }
                }
                // The shared state is marked recycled last, once every buffer has been released.
                state.recycled = true;
                return;
        }
    }
}
