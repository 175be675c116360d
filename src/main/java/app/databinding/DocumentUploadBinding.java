/*
 * Holds the upload button of a document row and a public mDocument field that nothing here reads.
 * Zero observed fields are registered.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.syleno.enduser.data.service.DocumentForUpload;

public abstract class DocumentUploadBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatButton uploadButton;

  public DocumentForUpload mDocument;

  public DocumentUploadBinding(Object _bindingComponent, View _root,
        AppCompatButton uploadButton) {
    super(0, _root, _bindingComponent);
    this.uploadButton = uploadButton;
  }
}
