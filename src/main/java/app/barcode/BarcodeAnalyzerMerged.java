// Kept only as a comment (it can't compile): the library part of BarcodeAnalyzer, moved here unchanged. R8 inlined ML Kit's
// InputImage construction (JPEG/YUV plane handling, size checks) and its usage logging (vision-common
// metrics) into the app's analyzer; that is library code, not the app's. BarcodeAnalyzer keeps the app's
// scan path and builds the InputImage through ML Kit's public InputImage.fromMediaImage.
package app.barcode;

final class BarcodeAnalyzerMerged {
    private BarcodeAnalyzerMerged() {
    }

    /* From BarcodeAnalyzer.analyze, between reading the frame's image and starting the scan task:

                int rotationDegrees = imageProxy.info.getRotationDegrees();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                InputImage.checkRotation(rotationDegrees);
                int byteCount = 0;
                // In android.graphics.ImageFormat, 256 is JPEG and 35 is YUV_420_888. Any other
                // format fails this requirement before any plane is read.
                ValueFormatter.require("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
                android.media.Image.Plane[] planes = image.getPlanes();
                InputImage inputImage;
                if (image.getFormat() == 256) {
                    // For JPEG, the logged byte count is the compressed size held in the single
                    // plane.
                    byteCount = image.getPlanes()[0].getBuffer().limit();
                    ValueFormatter.require("Only JPEG is supported now", image.getFormat() == 256);
                    android.media.Image.Plane[] planes1 = image.getPlanes();
                    if (planes1 == null || planes1.length != 1) {
                        throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                    }
                    ByteBuffer buffer = planes1[0].getBuffer();
                    // Rewinding first ensures the whole compressed buffer is copied even if it was
                    // read before.
                    buffer.rewind();
                    byte[] bytes = new byte[buffer.remaining()];
                    buffer.get(bytes);
                    Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    int width = decoded.getWidth();
                    int height = decoded.getHeight();
                    Bitmap rotated;
                    if (rotationDegrees == 0) {
                        rotated = Bitmap.createBitmap(decoded, 0, 0, width, height);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotationDegrees);
                        // Filtering smooths pixels at angles that are not multiples of 90. At 90
                        // and 270 degrees, width and height swap.
                        rotated = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true);
                    }
                    inputImage = new InputImage(rotated);
                } else {
                    // Rewinds every plane so the scanner reads each buffer from its start.
                    for (android.media.Image.Plane plane : planes) {
                        if (plane.getBuffer() != null) {
                            plane.getBuffer().rewind();
                        }
                    }

                    inputImage = new InputImage(image, image.getWidth(), image.getHeight(), rotationDegrees);
                    // This estimates a 4:2:0 frame as the Y plane size times 1.5. For example, a
                    // 307200 byte Y plane gives 460800.
                    byteCount = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                }
                int format = image.getFormat();
                int height = image.getHeight();
                int width = image.getWidth();
                MetricsLogger logger;
                // Logger lookup is serialized on the AnalyticsTracker class lock.
                synchronized (AnalyticsTracker.class) {
                    byte flags = (byte) ((byte) 1 | 2);
                    if (flags != 3) {
                        StringBuilder missing = new StringBuilder();
                        if ((flags & 1) == 0) {
                            missing.append(" enableFirelog");
                        }
                        if ((flags & 2) == 0) {
                            missing.append(" firelogEventType");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
                    }
                    logger = AnalyticsTracker.loggerFor(new LoggerOptions("vision-common", true, 1));
                }
                // Covers the JPEG decode and rotation or the plane rewinds, plus the logger
                // lookup.
                long constructionTime = SystemClock.elapsedRealtime() - elapsedRealtime;
                EventType eventType = EventType.INPUT_IMAGE_CONSTRUCTION;
                long now = SystemClock.elapsedRealtime();
                HashMap hashMap = logger.lastLogged;
                // Logs the construction event at most once every 30 seconds
                if (hashMap.get(eventType) == null || now - ((Long) hashMap.get(eventType)).longValue() > TimeUnit.SECONDS.toMillis(30)) {
                    // The timestamp is stored before sending, so the 30 second window counts from
                    // this attempt.
                    hashMap.put(eventType, Long.valueOf(now));
                    f4_2 builder = new f4_2();
                    // Android format codes map to logged formats. -1 is logged as BITMAP, and any
                    // unlisted code as UNKNOWN_FORMAT.
                    builder.c = format != -1 ? format != 35 ? format != 842094169 ? format != 16 ? format != 17 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.NV21 : ImageFormat.NV16 : ImageFormat.YV12 : ImageFormat.YUV_420_888 : ImageFormat.BITMAP;
                    builder.b = ImageSource.ANDROID_MEDIA_IMAGE;
                    // Masking clears the sign bit so every logged value is non-negative. For
                    // example, -1 would become 2147483647.
                    builder.d = Integer.valueOf(byteCount).intValue() & Integer.MAX_VALUE;
                    builder.f = Integer.valueOf(height).intValue() & Integer.MAX_VALUE;
                    builder.e = Integer.valueOf(width).intValue() & Integer.MAX_VALUE;
                    builder.a = Long.valueOf(constructionTime) & Long.MAX_VALUE;
                    builder.g = Integer.valueOf(rotationDegrees).intValue() & Integer.MAX_VALUE;
                    ImageMetadata imageMetadata = new ImageMetadata(builder);
                    RepositoryFetch fetch = new RepositoryFetch();
                    fetch.request = imageMetadata;
                    BridgeRequest bridgeRequest = new BridgeRequest(fetch);
                    Task task = logger.nameTask;
                    // Uses the cached name once its task has succeeded, and otherwise asks
                    // ConnectionHelper by library name.
                    String str = task.isSuccessful() ? (String) task.getResult() : ConnectionHelper.instance.getName(logger.libraryName);
                    SessionManager2Base.INSTANCE.execute(new MetricsTask(logger, bridgeRequest, eventType, str, 6, 0));
                }

    and the imports it used:

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.SystemClock;

import androidx.appcompat.widget.f4_2;

import app.support.RepositoryFetch;
import app.common.ValueFormatter;

import app.core.EventType;
import app.core.ImageFormat;
import app.core.ImageSource;
import app.core.LoggerOptions;
import app.core.MetricsLogger;
import app.util2.AnalyticsTracker;
import app.core.ImageMetadata;

import app.executor.SessionManager2Base;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import app.info.ConnectionHelper;

import app.work.MetricsTask;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.tasks.Executor;
import app.tasks.ResultListener;
import app.tasks.Task;
import app.tasks.TaskExecutors;

import app.mapping.ResultMapper;

import app.compose.effects.UiCallbackHandler;

import app.bridge.BridgeRequest;

import app.camera.DefaultCompleteHandler;
import app.camera.QuotaRepository;

import app.logging.Logger;

import app.vision.InputImage;

    */
}
