/*
 * Binds the unavailable-service screen: it shows the current service's icon, texts and button
 * label from the view model's service LiveData, and routes two clicks back to the fragment. Dirty
 * bits in mDirtyFlags record what changed: bit 1 for the service LiveData, bit 2 for the handler
 * and bit 8 for a full invalidate. Bit 4 is also covered by the 13 mask but is set nowhere in this
 * class. executeBindings redraws only what those bits cover. Clicks reach onClick, which reads the
 * handler and the service at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.async.BindingAdapters;
import androidx.navigation.fragment.NavHostFragment;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.unavailableservice.callbacks.UnavailableServicesHandler;

import com.syleno.enduser.data.service.UnavailableService;
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServiceFragment;
import com.syleno.enduser.ui.screens.unavailable_service.UnavailableServicesViewModel;
import com.syleno.mantelematics.R;

public final class ServiceItemBinding2
extends UnavailableServicesBinding
implements ClickHandler {
    /**
     * Only img_service is mapped by id, at slot 8 after the seven tagged views, so mapBindings
     * fills 9 slots with slot 0 as the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 8 before the first
     * pass.
     */
    public long mDirtyFlags = -1L;
    public final AppCompatImageView imgService;
    /**
     * executeBindings attaches mCallback to the detail text and mCallback2 to the retry button;
     * their ids 2 and 1 are the cases onClick handles.
     */
    public final ClickDispatcher mCallback;
    public final ClickDispatcher mCallback2;

    static {
        sViewsWithIds.put(R.id.img_service, 8);
    }

    public ServiceItemBinding2(@NonNull View view) {
        this(view, ServiceItemBinding2.mapBindings(view, 9, null, sViewsWithIds));
    }

    private ServiceItemBinding2(@NonNull View view, @NonNull Object[] arrobject) {
        super(null, view, (AppCompatButton)arrobject[5], (AppCompatTextView)arrobject[3], (AppCompatTextView)arrobject[4], (AppCompatTextView)arrobject[7], (AppCompatTextView)arrobject[6], (AppCompatTextView)arrobject[1]);
        FrameLayout frameLayout = (FrameLayout)arrobject[8];
        this.retryButton.setTag(null);
        ((ConstraintLayout)arrobject[0]).setTag(null);
        this.imgService = (AppCompatImageView)arrobject[2];
        this.imgService.setTag(null);
        this.titleText.setTag(null);
        this.extraDescriptionText.setTag(null);
        this.detailText.setTag(null);
        this.footerText.setTag(null);
        this.shortDescriptionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.mCallback = new ClickDispatcher(2, 0, this);
        this.mCallback2 = new ClickDispatcher(1, 0, this);
        this.invalidateAll();
    }

    @Override
    public final void setHandler(UnavailableServicesHandler unavailableServicesHandler) {
        // onClick reads this field at click time and executeBindings never acts on bit 2 alone, so
        // a new handler takes effect on the next click without redrawing any view.
        this.handler = unavailableServicesHandler;
        synchronized (this) {
            this.mDirtyFlags = 2L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public final void onClick(int n) {
        // Case 1 (retry button): a tyre service opens the get-quote screen, while any other
        // service, or none, goes to contactUs. Case 2 (detail text): contactRep gets the service's
        // name string. Other ids do nothing, as does a null handler.
        if (n != 1) {
            if (n == 2) {
                UnavailableServicesHandler unavailableServicesHandler = this.handler;
                if (unavailableServicesHandler != null) {
                    // The cast requires the handler to be an UnavailableServiceFragment; any other
                    // implementation throws ClassCastException here.
                    UnavailableServiceFragment unavailableServiceFragment = (UnavailableServiceFragment)unavailableServicesHandler;
                    UnavailableServicesViewModel unavailableServicesViewModel = unavailableServiceFragment.getUnavailableViewModel();
                    UnavailableService unavailableService = unavailableServiceFragment.getUnavailableViewModel().getService().getValue();
                    // getServiceName yields a string resource id; when no service is loaded, the
                    // R.string.empty resource is used instead, so contactRep still receives a
                    // string.
                    String serviceName = unavailableServiceFragment.getString(unavailableService != null ? unavailableService.getServiceName() : R.string.empty);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serviceName, "getString(\n             \u2026tring.empty\n            )");
                    unavailableServicesViewModel.contactRep(serviceName);
                }
            }
        } else {
            UnavailableServicesHandler unavailableServicesHandler = this.handler;
            if (unavailableServicesHandler != null) {
                UnavailableServiceFragment unavailableServiceFragment = (UnavailableServiceFragment)unavailableServicesHandler;
                UnavailableService unavailableService = unavailableServiceFragment.getUnavailableViewModel().getService().getValue();
                // Compares resource ids, not text: only a service whose name id equals
                // R.string.tyres navigates.
                if (unavailableService != null && unavailableService.getServiceName() == R.string.tyres) {
                    NavHostFragment.findNavController(unavailableServiceFragment).navigate(R.id.action_unavailable_service_to_getQuoteFragment, null);
                } else {
                    UnavailableServicesViewModel unavailableServicesViewModel = unavailableServiceFragment.getUnavailableViewModel();
                    unavailableServicesViewModel.contactUs();
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        long l;
        // The flags are copied and cleared under the lock, and the views are updated outside it. A
        // change that arrives mid-pass therefore sets fresh bits for the next pass instead of
        // being lost.
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UnavailableServicesViewModel unavailableServicesViewModel = this.viewModel;
        int buttonLabel = 0;
        String shortDescription = null;
        // 13 covers bits 1, 4 and 8. After invalidateAll, l is 8 and 8 & 13 = 8, so the service
        // fields and the click listeners are all set. After a LiveData change, l is 1, so only the
        // service fields are refreshed. With only bit 2 set, 2 & 13 = 0 and no view is touched.
        long l2 = l & 13L;
        int extraLongDescription;
        int longDescription;
        int iconDrawableId;
        int callUsVisibility;
        int extraDescriptionVisibility;
        if (l2 != 0L) {
            androidx.lifecycle.LiveData liveData = unavailableServicesViewModel != null ? unavailableServicesViewModel.getService() : null;
            // Registers the service LiveData in observation slot 0, so its later changes reach
            // onFieldChange(0, 0) and set bit 1. A null view model gives a null LiveData, which
            // leaves the slot unregistered.
            this.updateLiveDataRegistration(0, liveData);
            UnavailableService unavailableService = liveData != null ? (UnavailableService)liveData.getValue() : null;
            boolean showCallUsButton;
            if (unavailableService != null) {
                showCallUsButton = unavailableService.getShowCallUsButton();
                extraLongDescription = unavailableService.getExtraLongDescription();
                shortDescription = unavailableService.getShortDescription();
                buttonLabel = unavailableService.getButtonLabel();
                longDescription = unavailableService.getLongDescription();
                iconDrawableId = unavailableService.getIconDrawableId();
            } else {
                iconDrawableId = 0;
                showCallUsButton = false;
                extraLongDescription = 0;
                buttonLabel = 0;
                longDescription = 0;
            }
            if (l2 != 0L) {
                l |= showCallUsButton ? 128L : 64L;
            }
            // INVISIBLE keeps the call-us views' space. The extra description
            // uses GONE and collapses when its id is 0.
            callUsVisibility = showCallUsButton ? View.VISIBLE : View.INVISIBLE;
            boolean noExtraDescription = extraLongDescription == 0;
            if ((l & 13L) != 0L) {
                l |= noExtraDescription ? 32L : 16L;
            }
            extraDescriptionVisibility = noExtraDescription ? View.GONE : View.VISIBLE;
        } else {
            shortDescription = null;
            iconDrawableId = 0;
            extraDescriptionVisibility = 0;
            extraLongDescription = 0;
            callUsVisibility = 0;
            longDescription = 0;
        }
        // Listeners are set only on a full invalidate (bit 8), since the two dispatchers are final
        // and never change.
        if ((8L & l) != 0L) {
            this.retryButton.setOnClickListener(this.mCallback2);
            this.detailText.setOnClickListener(this.mCallback);
        }
        if ((l & 13L) != 0L) {
            // A 0 id skips setText, so the view keeps its previous text. The short description, by
            // contrast, is always passed on, null included.
            if (buttonLabel != 0) {
                this.retryButton.setText(buttonLabel);
            }
            AppCompatImageView imageView = this.imgService;
            // The boxed id is never null, so setImageResource always runs, with 0 when no service
            // is loaded.
            Number iconResource = iconDrawableId;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "view");
            if (iconResource != null) {
                imageView.setImageResource(iconResource.intValue());
            }
            if (longDescription != 0) {
                this.titleText.setText(longDescription);
            }
            if (extraLongDescription != 0) {
                this.extraDescriptionText.setText(extraLongDescription);
            }
            this.extraDescriptionText.setVisibility(extraDescriptionVisibility);
            this.detailText.setVisibility(callUsVisibility);
            this.footerText.setVisibility(callUsVisibility);
            BindingAdapters.setText(this.shortDescriptionText, shortDescription);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        boolean changed = false;
        // Only observation slot 0, the service LiveData, is watched. A whole-value change (field
        // id 0) sets bit 1 and returns true, which makes the base class schedule a rebind.
        if (n != 0) return false;
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData)object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | this.mDirtyFlags;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(Object object) {
        // Accepts no variables and reports false for any.
        return false;
    }
}
