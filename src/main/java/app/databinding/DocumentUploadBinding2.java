/*
 * Binds a document-upload row whose button shows the text returned by the bound
 * DocumentForUpload's getDocument(). setVariable() stores the document and requests a rebind.
 * executeBindings() then passes that text to BindingAdapters.setText, or passes null while no
 * document is bound.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.data.service.DocumentForUpload;
import com.syleno.mantelematics.R;

import app.async.BindingAdapters;

public final class DocumentUploadBinding2 extends DocumentUploadBinding {

    public long dirtyFlags = -1L;

    public DocumentUploadBinding2(View root) {
        this(root, bindings(root));
    }

    // the views are mapped once and handed over here
    private DocumentUploadBinding2(View root, Object[] views) {
        super(null, root, (AppCompatButton) views[1]);
        uploadButton.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private static Object[] bindings(View root) {
        // There are two slots, the root in 0 and the upload button in 1. No id map is passed.
        return androidx.databinding.ViewDataBinding.mapBindings(root, 2, null, null);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 forces the first pass. executeBindings() tests 0x3, so either this bit or the variable bit 0x1
            // refreshes the text.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A setVariable() call made while the
            // button is being updated therefore sets a bit that the next pass still sees.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DocumentForUpload document = this.mDocument;
        java.lang.String documentUploadButtonDetailsJavaLangString = null;

        if ((dirtyFlags & (0x3L)) != 0) {
            if (document != null) {
                documentUploadButtonDetailsJavaLangString = document.getDocument();
            }
        }
        if ((dirtyFlags & (0x3L)) != 0) {
            BindingAdapters.setText(this.uploadButton, documentUploadButtonDetailsJavaLangString);
        }

    }

    @Override
    public final boolean onFieldChange(int localFieldId, int index, Object variable) {
        return false;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // A non-null argument of another type throws ClassCastException here, before any flag
        // changes.
        this.mDocument = ((DocumentForUpload) variable);
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll().
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
        return true;
    }

}
