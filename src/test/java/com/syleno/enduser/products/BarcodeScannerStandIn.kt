// Stand-in for the phone's camera image and on-device barcode scanner (ML Kit's detector is a native model that can't run
// on this JVM): a camera frame that shows a code, and a scanner client that reads the code of the frame it is given.
package com.syleno.enduser.products

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.Image
import androidx.camera.core.CameraFrames
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.nio.ByteBuffer

/** A camera frame (YUV, as CameraX delivers) in which the barcode [code] can be seen. */
class BarcodeFrame(val code: String) : Image() {
    private val planes: Array<Plane> = Array(3) { object : Plane() {
        private val pixels = ByteBuffer.allocate(64 * 64)
        override fun getRowStride() = 64
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = pixels
    } }
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = 64
    override fun getHeight() = 64
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = planes
    override fun close() {}

    companion object {
        /** Holds a barcode showing [code] in front of the camera (ML Kit is set up as its init provider does; Robolectric starts no content provider). */
        fun showToCamera(code: String) {
            MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
            CameraFrames.show(object : ImageProxy {
                override fun getImage(): Image = BarcodeFrame(code)
                override fun getImageInfo() = ImageInfo { 0 }
                override fun close() {}
            })
        }
    }
}

/** The scanner client: reads the code of a [BarcodeFrame]; any other image shows no code. */
object BarcodeReader : BarcodeScanner {
    private fun read(image: Image?): Task<List<Barcode>> =
        Tasks.forResult(listOfNotNull((image as? BarcodeFrame)?.let { Barcode(ReadCode(it.code)) }))

    override fun process(image: InputImage): Task<List<Barcode>> = read(image.mediaImage)
    override fun process(image: MlImage): Task<List<Barcode>> = read(null)
    override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = read(null)
    override fun process(image: Image, rotation: Int): Task<List<Barcode>> = read(image)
    override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = read(image)
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> = read(null)
    override fun getDetectorType() = com.google.mlkit.vision.interfaces.Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun close() {}

    private class ReadCode(private val code: String) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_CODE_128
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox() = null
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
        override fun getDisplayValue() = code
        override fun getRawValue() = code
        override fun getRawBytes() = code.toByteArray()
        override fun getCornerPoints() = null
    }
}

/** ML Kit's BarcodeScanning, answering with [BarcodeReader] (use with instrumentedPackages "com.google.mlkit.vision.barcode"). */
@Implements(BarcodeScanning::class)
class BarcodeScanningStandIn {
    companion object {
        @JvmStatic @Implementation
        fun getClient(options: BarcodeScannerOptions): BarcodeScanner = BarcodeReader
    }
}
