/*
 * Lets animated WebP, and on API 31 or later animated AVIF, be decoded by the platform
 * ImageDecoder. handles sniffs the header with the parser list held by the ViewCompatUtil, and
 * decode turns the input into an ImageDecoder source and passes it to
 * ViewCompatUtil.decodeFromSource with the target size and options. The kind fixes the input type
 * for both methods, so it must match the input the handler is given.
 */
package app.glide.resource;

import android.graphics.ImageDecoder;
import android.os.Build;

import app.bridge.ViewCompatUtil;

import com.bumptech.glide.load.ImageHeaderParser;

import coroutines.ComposeViewModelHost;

import engine.Resource;

import load.Options;
import load.TypeHandler;

import pool.ArrayPool;

import streams.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes animated images through ImageDecoder; kind 0 takes a ByteBuffer, any other kind an
 * InputStream.
 */
public final class ImageDecoderWrapper implements TypeHandler {
    public final int kind;
    public final ViewCompatUtil decoder;

    public ImageDecoderWrapper(ViewCompatUtil imageReader, int kind) {
        this.kind = kind;
        this.decoder = imageReader;
    }

    // Only animated WebP, or animated AVIF on API 31 and above, is handled.
    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer source = (ByteBuffer) obj;
                ViewCompatUtil reader = this.decoder;
                List globalParsers = (List) reader.parsers;
                // The header is read from the buffer with the shared parsers; any type other than
                // the two checked below makes this return false.
                ImageHeaderParser.ImageType imageType = ComposeViewModelHost.getTypeFromBuffer(globalParsers, source);
                return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            default:
                InputStream source2 = (InputStream) obj;
                ViewCompatUtil decoder = this.decoder;
                List parsers = (List) decoder.parsers;
                // The stream form of the check also takes the array pool.
                ImageHeaderParser.ImageType imageType2 = ComposeViewModelHost.getTypeFromStream((ArrayPool) decoder.arrayPool, source2, parsers);
                return imageType2 == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType2 == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }
    }

    @Override
    public final Resource decode(Object obj, int width, int height, Options options) throws IOException {
        switch (this.kind) {
            case 0:
                ByteBuffer source = (ByteBuffer) obj;
                ImageDecoder.Source createSource = ImageDecoder.createSource(source);
                ViewCompatUtil reader = this.decoder;
                // getClass() only forces a null check on the field, since decodeFromSource is
                // static.
                reader.getClass();
                return ViewCompatUtil.decodeFromSource(createSource, width, height, options);
            default:
                // The whole stream is read into a ByteBuffer so both kinds build their source the
                // same way.
                ByteBuffer fromStream = StreamUtils.toByteBuffer((InputStream) obj);
                ImageDecoder.Source source2 = ImageDecoder.createSource(fromStream);
                this.decoder.getClass();
                return ViewCompatUtil.decodeFromSource(source2, width, height, options);
        }
    }
}
