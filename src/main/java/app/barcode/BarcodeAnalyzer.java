package app.barcode;

import android.util.Log;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.common.InputImage;

import app.compose.effects.UiCallbackHandler;

/**
 * Analyzes each camera frame for the scan dialog. A new instance also acts as the failure listener
 * of each scan task.
 */
public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer, OnFailureListener {
    public final BarcodeScanDialog owner;

    public BarcodeAnalyzer(BarcodeScanDialog barcodeScanDialog) {
        this.owner = barcodeScanDialog;
    }

    /**
     * Logs the failure and clears scanInProgress so the next frame can start a scan.
     */
    @Override
    public final void onFailure(Exception e) {
        BarcodeScanDialog barcodeScanDialog = this.owner;
        Object[] args = new Object[1];
        String message = e.getMessage();
        // A null message is logged as an empty string rather than null.
        args[0] = message == null ? "" : message;
        Log.w("BarcodeAnalyzer", (String) args[0]);
        barcodeScanDialog.scanInProgress = false;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        BarcodeScanDialog barcodeScanDialog = this.owner;
        // Frames are dropped while a scan is running. The scan task clears the flag when it ends
        // (and onFailure on a failed scan).
        if (!barcodeScanDialog.scanInProgress) {
            barcodeScanDialog.scanInProgress = true;
            BarcodeScanner barcodeScannerImpl = barcodeScanDialog.getScanner();
            android.media.Image image = imageProxy.getImage();
            if (image != null) {
                // The frame is handed to the scanner as an ML Kit image with the frame's rotation.
                InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());
                Task scanTask = barcodeScannerImpl.process(inputImage);
                // The barcodes found go to the dialog's result handling (UiCallbackHandler kind 26).
                UiCallbackHandler handler = new UiCallbackHandler(26, barcodeScanDialog);
                // Success and failure callbacks run on the main executor, while the completion
                // listener is registered without one.
                scanTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result -> handler.invoke(result));
                scanTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new BarcodeAnalyzer(barcodeScanDialog));
                // Once the scan ends, the frame is released and the next one may be scanned.
                scanTask.addOnCompleteListener(task -> {
                    imageProxy.close();
                    barcodeScanDialog.scanInProgress = false;
                });
            } else {
                imageProxy.close();
                barcodeScanDialog.scanInProgress = false;
            }
        }
    }

}
