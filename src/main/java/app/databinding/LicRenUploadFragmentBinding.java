/*
 * Drives the licence-renewal upload screen. It maps the layout's views, shows a submit label
 * chosen from the upload view model, and turns taps on three document containers and on the submit
 * button into navigation or an upload request. Taps reach onClick through four ClickDispatcher
 * objects, which executeBindings() attaches as debounced listeners. onClick reads uploadState at
 * tap time and casts it to LicRenUploadFragment. Dirty flags are swapped to zero under the
 * binding's lock before each pass, so a change made during a pass is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import app.async.BindingAdapters;
import app.common.ComposeUtils;
import app.common.ResourceStrings;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.lanlenia.nav2.ActionOpenUploadToImageSourcePicker;
import app.lanlenia.nav2.UploadScreen;
import app.utils.CommonUtils;

import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalViewModel;
import com.syleno.enduser.ui.screens.licenses.renewal.upload.DocType;
import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadFragment;
import com.syleno.enduser.ui.screens.licenses.renewal.upload.LicRenUploadlViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

/**
 * Binding for the licence-renewal upload screen. Dirty bits: 1 is set by setUploadScreen and 4 by
 * invalidateAll() for a full rebind; mask 6 (2|4) drives the submit text.
 */
public final class LicRenUploadFragmentBinding extends AbstractLicenseUploadBinding implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public final ClickDispatcher mCallback1;
    public final ClickDispatcher mCallback2;
    public final ClickDispatcher mCallback3;
    public final ClickDispatcher mCallback4;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.licren_upload_start_margin, 5);
        sparseIntArray.put(R.id.licren_upload_end_margin, 6);
        sparseIntArray.put(R.id.licren_upload_title, 7);
        sparseIntArray.put(R.id.licren_upload_id_doc_card_view, 8);
        sparseIntArray.put(R.id.licren_upload_id_doc_label, 9);
        sparseIntArray.put(R.id.licren_upload_id_icon_border, 10);
        sparseIntArray.put(R.id.licren_upload_id_doc_icon, 11);
        sparseIntArray.put(R.id.licren_upload_proof_res_card_view, 12);
        sparseIntArray.put(R.id.licren_upload_proof_res_label, 13);
        sparseIntArray.put(R.id.licren_upload_proof_res_icon_border, 14);
        sparseIntArray.put(R.id.licren_upload_proof_res_icon, 15);
        sparseIntArray.put(R.id.licren_upload_vehicle_disk_card_view, 16);
        sparseIntArray.put(R.id.licren_upload_vehicle_disk_label, 17);
        sparseIntArray.put(R.id.licren_upload_vehicle_disk_icon_border, 18);
        sparseIntArray.put(R.id.licren_upload_vehicle_disk_icon, 19);
    }

    public LicRenUploadFragmentBinding(View view) {
        // There are twenty slots: indices 0 to 4 are the root scroll view, the three containers
        // and the submit button, and 5 to 19 are the views listed by id above.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(view, 20, null, sViewsWithIds));
    }

    private LicRenUploadFragmentBinding(View view, Object[] objArr) {
        super(null, view, (MaterialButton) objArr[4], (AppCompatImageView) objArr[11], (FrameLayout) objArr[1], (AppCompatTextView) objArr[9], (AppCompatImageView) objArr[10], (FrameLayout) objArr[2], (AppCompatImageView) objArr[15], (AppCompatImageView) objArr[14], (AppCompatTextView) objArr[13], (FrameLayout) objArr[3], (AppCompatImageView) objArr[19], (AppCompatImageView) objArr[18], (AppCompatTextView) objArr[17]);
        // -1 marks every bit dirty until invalidateAll() narrows it to the full-rebind bit 4.
        this.mDirtyFlags = -1L;
        this.mbSubmit.setTag(null);
        this.uploadContainer.setTag(null);
        this.clearContainer.setTag(null);
        this.selectedFileContainer.setTag(null);
        ((NestedScrollView) objArr[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up
        // from the view.
        view.setTag(R.id.dataBinding, this);
        // Each dispatcher gets this binding as handler and an id that matches one branch of
        // onClick: 1, 2 and 3 open the picker for a document type, and 4 starts the upload.
        this.mCallback3 = new ClickDispatcher(3, 0, this);
        this.mCallback1 = new ClickDispatcher(1, 0, this);
        this.mCallback4 = new ClickDispatcher(4, 0, this);
        this.mCallback2 = new ClickDispatcher(2, 0, this);
        invalidateAll();
    }

    @Override
    public final void setUploadState(UploadScreen uploadScreen) {
        // onClick reads this field when a tap happens, so the screen set here is the one every
        // later tap works on.
        this.uploadState = uploadScreen;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void onClick(int i) {
        // Branches on the dispatcher id. Any id outside 1 to 4 does nothing, and every branch does
        // nothing while uploadState is null.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i == 4) {
                        UploadScreen uploadScreen = this.uploadState;
                        if (uploadScreen != null) {
                            LicRenUploadFragment licRenUploadFragment = (LicRenUploadFragment) uploadScreen;
                            // The upload needs the basket item id from the renewal view model;
                            // when that id is null the tap is ignored and nothing is sent.
                            String str = licRenUploadFragment.getRenewalViewModel().getBasketItemId();
                            if (str != null) {
                                LicRenUploadlViewModel uploadViewModel = licRenUploadFragment.getUploadViewModel();
                                uploadViewModel.uploadDocuments(str);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Id 3 (selectedFileContainer) opens the image source picker for the vehicle disk.
                // The action's arguments carry the DocType under callerCustomObject and the screen
                // title under title.
                UploadScreen uploadScreen2 = this.uploadState;
                if (uploadScreen2 != null) {
                    LicRenUploadFragment licRenUploadFragment2 = (LicRenUploadFragment) uploadScreen2;
                    licRenUploadFragment2.getClass();
                    ActionOpenUploadToImageSourcePicker actionOpenUploadToImageSourcePicker = new ActionOpenUploadToImageSourcePicker();
                    DocType docType = DocType.DOC_VEHICLE;
                    HashMap hashMap = actionOpenUploadToImageSourcePicker.arguments;
                    hashMap.put("callerCustomObject", docType);
                    hashMap.put("title", ResourceStrings.getString(R.string.licren_upload_license_disk, null));
                    CommonUtils.navigateToImageSourcePicker(ComposeUtils.findNavController(licRenUploadFragment2), actionOpenUploadToImageSourcePicker);
                    return;
                }
                return;
            }
            // Id 2 (clearContainer) does the same for proof of residence, with its own DocType and
            // title string.
            UploadScreen uploadScreen3 = this.uploadState;
            if (uploadScreen3 != null) {
                LicRenUploadFragment licRenUploadFragment3 = (LicRenUploadFragment) uploadScreen3;
                licRenUploadFragment3.getClass();
                ActionOpenUploadToImageSourcePicker actionOpenUploadToImageSourcePicker2 = new ActionOpenUploadToImageSourcePicker();
                DocType docType2 = DocType.DOC_PROOF;
                HashMap hashMap2 = actionOpenUploadToImageSourcePicker2.arguments;
                hashMap2.put("callerCustomObject", docType2);
                hashMap2.put("title", ResourceStrings.getString(R.string.licren_upload_proof_residence, null));
                CommonUtils.navigateToImageSourcePicker(ComposeUtils.findNavController(licRenUploadFragment3), actionOpenUploadToImageSourcePicker2);
                return;
            }
            return;
        }
        // Id 1 (uploadContainer) does the same for the identity document.
        UploadScreen uploadScreen4 = this.uploadState;
        if (uploadScreen4 != null) {
            LicRenUploadFragment licRenUploadFragment4 = (LicRenUploadFragment) uploadScreen4;
            licRenUploadFragment4.getClass();
            ActionOpenUploadToImageSourcePicker actionOpenUploadToImageSourcePicker3 = new ActionOpenUploadToImageSourcePicker();
            DocType docType3 = DocType.DOC_ID;
            HashMap hashMap3 = actionOpenUploadToImageSourcePicker3.arguments;
            hashMap3.put("callerCustomObject", docType3);
            hashMap3.put("title", ResourceStrings.getString(R.string.licren_upload_id_doc, null));
            CommonUtils.navigateToImageSourcePicker(ComposeUtils.findNavController(licRenUploadFragment4), actionOpenUploadToImageSourcePicker3);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // A null view model counts as not coming from the pay status, so the label falls back to
        // the upload-and-pay string.
        LicRenUploadlViewModel licRenUploadlViewModel = this.uploadViewModel;
        // Mask 6 selects the label pass. After invalidateAll() the flags are 4, and 4 & 6 = 4, so
        // the label is computed and set; flags of 0 skip it.
        long j2 = j & 6;
        if (j2 != 0) {
            boolean isFromPayStatus = licRenUploadlViewModel != null ? licRenUploadlViewModel.isFromPayStatus() : false;
            if (j2 != 0) {
                // Records the chosen branch as bit 16 or bit 8 in the local copy only; these bits
                // are not written back to mDirtyFlags.
                j |= isFromPayStatus ? 16L : 8L;
            }
            // Resolves the label through the submit button's own resources: licren_upload when
            // coming from the pay status, otherwise licren_upload_and_pay.
            str = this.mbSubmit.getResources().getString(isFromPayStatus ? R.string.licren_upload : R.string.licren_upload_and_pay);
        } else {
            str = null;
        }
        if ((j & 6) != 0) {
            BindingAdapters.setText(this.mbSubmit, str);
        }
        // Listeners are attached only on bit 4, so once after construction or after invalidateAll(), not on
        // every change.
        if ((j & 4) != 0) {
            // The submit button goes to dispatcher 4, and uploadContainer, clearContainer and
            // selectedFileContainer go to 1, 2 and 3.
            ViewBindingsKt.setDebouncedClickListener(this.mbSubmit, this.mCallback4);
            ViewBindingsKt.setDebouncedClickListener(this.uploadContainer, this.mCallback1);
            ViewBindingsKt.setDebouncedClickListener(this.clearContainer, this.mCallback2);
            ViewBindingsKt.setDebouncedClickListener(this.selectedFileContainer, this.mCallback3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; executeBindings() then sets the text and attaches all four listeners.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered here, so a field change never marks anything dirty.
     */
    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    /**
     * Returns false for every variable, so state comes in through setUploadState and the inherited
     * fields instead.
     */
    @Override
    public final boolean setVariable(Object obj) {
        return false;
    }
}
