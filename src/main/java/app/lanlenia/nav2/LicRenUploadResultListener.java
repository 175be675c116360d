/*
 * Handles the activity results of LicRenUploadFragment's two kinds of launch, chosen by
 * requestType. Type 0 receives a Boolean success flag and, when it is true, processes the image at
 * the URI the upload view model already holds. Every other type receives an ActivityResult whose
 * data URI is checked for a PDF or JPEG MIME type and handed to processPdf or processImage. Both
 * paths pass the view model's current DocType and the context's ContentResolver, and a missing
 * piece ends the call with no action and no error.
 */
package app.lanlenia.nav2;

import app.util2.MimeTypesKt;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.syleno.enduser.ui.screens.licenses.renewal.upload.DocType;
import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel;

import checks.Intrinsics;

import java.util.Locale;

public final class LicRenUploadResultListener implements ActivityResultCallback {
    /**
     * Selects which result shape onActivityResult expects; any value other than 0 must come with
     * ActivityResult objects or the cast fails.
     */
    public final int requestType;
    public final LicRenUploadFragment fragment;

    public LicRenUploadResultListener(LicRenUploadFragment licRenUploadFragment, int requestType) {
        this.requestType = requestType;
        this.fragment = licRenUploadFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        boolean supported;
        switch (this.requestType) {
            case 0:
                // Under request type 0 the result must be a Boolean. The URI is not in the result,
                // so the view model must hold it before launch.
                Boolean success = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue("result", success);
                if (success.booleanValue()) {
                    LicRenUploadFragment licRenUploadFragment = this.fragment;
                    int initialOffset = LicRenUploadFragment.initialOffset;
                    Uri uri = licRenUploadFragment.getUploadViewModel().getImageUri();
                    if (uri != null) {
                        // getContext can return null while the fragment is detached, in which case
                        // the captured image is dropped.
                        Context context = licRenUploadFragment.getContext();
                        if (context != null) {
                            LicRenUploadlViewModel uploadViewModel = licRenUploadFragment.getUploadViewModel();
                            DocType docType = licRenUploadFragment.getUploadViewModel().getDocType();
                            ContentResolver contentResolver = context.getContentResolver();
                            Intrinsics.checkNotNullExpressionValue("ctx.contentResolver", contentResolver);
                            uploadViewModel.processImage(docType, contentResolver, uri);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                // Only result code -1 continues; any other code returns with nothing done.
                if (activityResult.getResultCode() == -1) {
                    Intent intent = activityResult.getData();
                    // The picked document's URI comes from the returned intent, which may be
                    // absent.
                    Uri data = intent != null ? intent.getData() : null;
                    if (data != null) {
                        LicRenUploadFragment uploadFragment = this.fragment;
                        Context context = uploadFragment.getContext();
                        if (context != null) {
                            // The MIME type is resolved from the content URI; a null type counts
                            // as unsupported.
                            String mimeType = MimeTypesKt.getMimeType(context, data);
                            if (mimeType != null) {
                                // Case-insensitive linear search. For "IMAGE/JPEG", index 0 fails
                                // against application/pdf and index 1 matches image/jpeg, so
                                // matchedType is set. For "image/png", index reaches 2, the loop
                                // exits, and matchedType stays null.
                                String[] supportedTypes = {"application/pdf", "image/jpeg"};
                                String matchedType = null;
                                int index = 0;
                                while (true) {
                                    if (index < 2) {
                                        String candidate = supportedTypes[index];
                                        Locale locale = Locale.ROOT;
                                        // These two calls only null-check the lowercased strings;
                                        // the comparison below lowercases both again.
                                        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).toLowerCase(Locale.ROOT)", candidate.toLowerCase(locale));
                                        Intrinsics.checkNotNullExpressionValue("this as java.lang.String).toLowerCase(Locale.ROOT)", mimeType.toLowerCase(locale));
                                        if (Intrinsics.areEqual(candidate.toLowerCase(locale), mimeType.toLowerCase(locale))) {
                                            matchedType = supportedTypes[index];
                                            break;
                                        } else {
                                            index++;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                supported = matchedType != null;
                            } else {
                                supported = false;
                            }
                            if (supported) {
                                // The dispatch compares the type lowercased in Locale.ROOT: JPEG
                                // goes to image processing and PDF to PDF processing. Any other
                                // accepted value falls through and does nothing.
                                if (Intrinsics.areEqual(mimeType.toLowerCase(Locale.ROOT), "image/jpeg")) {
                                    LicRenUploadlViewModel uploadViewModel = uploadFragment.getUploadViewModel();
                                    DocType docType = uploadFragment.getUploadViewModel().getDocType();
                                    ContentResolver contentResolver = context.getContentResolver();
                                    Intrinsics.checkNotNullExpressionValue("ctx.contentResolver", contentResolver);
                                    uploadViewModel.processImage(docType, contentResolver, data);
                                    return;
                                } else {
                                    if (Intrinsics.areEqual(mimeType.toLowerCase(Locale.ROOT), "application/pdf")) {
                                        LicRenUploadlViewModel uploadViewModel = uploadFragment.getUploadViewModel();
                                        DocType docType = uploadFragment.getUploadViewModel().getDocType();
                                        ContentResolver contentResolver = context.getContentResolver();
                                        Intrinsics.checkNotNullExpressionValue("ctx.contentResolver", contentResolver);
                                        uploadViewModel.processPdf(docType, contentResolver, data);
                                        return;
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
