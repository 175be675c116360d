/*
 * Holds the views of a file upload screen: a submit button, three frame containers for the upload
 * area, clear action and selected file, and status, preview, clear and cancel images. It also
 * holds text views for the file name, size and progress percent. The current UploadScreen state
 * and a LicRenUploadlViewModel sit beside the views, and subclasses implement setUploadState to
 * apply a new state.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.lanlenia.nav2.UploadScreen;

import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractLicenseUploadBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView btnCancelUpload;

    public final AppCompatImageView btnClear;

    public final AppCompatImageView btnPreview;

    public final FrameLayout clearContainer;

    public final AppCompatTextView fileName;

    public final AppCompatImageView ivStatus;

    public final AppCompatImageView ivUpload;

    public final AppCompatImageView ivUploadIcon;

    public final MaterialButton mbSubmit;

    public final AppCompatTextView progressPercent;

    public final FrameLayout selectedFileContainer;

    public final AppCompatTextView selectedFileSize;

    public final FrameLayout uploadContainer;

    public UploadScreen uploadState;

    public LicRenUploadlViewModel uploadViewModel;

    /**
     * Parameters come in a different order from the field declarations, and each is assigned to
     * the field of the same name. Adding a view therefore means adding both a parameter and an
     * assignment here.
     */
    public AbstractLicenseUploadBinding(Object _bindingComponent, View _root,
        MaterialButton mbSubmit, AppCompatImageView ivUploadIcon, FrameLayout uploadContainer,
        AppCompatTextView fileName, AppCompatImageView btnClear, FrameLayout clearContainer,
        AppCompatImageView ivStatus, AppCompatImageView btnPreview,
        AppCompatTextView selectedFileSize, FrameLayout selectedFileContainer,
        AppCompatImageView ivUpload, AppCompatImageView btnCancelUpload,
        AppCompatTextView progressPercent) {
        super(0, _root, _bindingComponent);
        this.mbSubmit = mbSubmit;
        this.ivUploadIcon = ivUploadIcon;
        this.uploadContainer = uploadContainer;
        this.fileName = fileName;
        this.btnClear = btnClear;
        this.clearContainer = clearContainer;
        this.ivStatus = ivStatus;
        this.btnPreview = btnPreview;
        this.selectedFileSize = selectedFileSize;
        this.selectedFileContainer = selectedFileContainer;
        this.ivUpload = ivUpload;
        this.btnCancelUpload = btnCancelUpload;
        this.progressPercent = progressPercent;
    }

    /**
     * Writing uploadState directly does not call this method, so go through it to let subclass
     * handling run.
     */
    public abstract void setUploadState(UploadScreen uploadState);

}
