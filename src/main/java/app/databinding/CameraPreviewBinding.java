/*
 * Abstract data binding that holds a camera preview surface and a status text view; it passes 0 to
 * the base constructor, so it observes no fields of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;

public abstract class CameraPreviewBinding extends androidx.databinding.ViewDataBinding {
    public final PreviewView previewView;
    public final AppCompatTextView statusText;

    public CameraPreviewBinding(Object obj, View view, PreviewView previewView2, AppCompatTextView appCompatTextView) {
        super(0, view, obj);
        this.previewView = previewView2;
        this.statusText = appCompatTextView;
    }
}
