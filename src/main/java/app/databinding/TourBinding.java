/*
 * Binds the tour screen's skip label to a TourViewModel. setViewModel() stores the model and sets
 * bit 0x8, invalidateAll() sets 0x10, and LiveData changes reported through onFieldChange() set
 * 0x1 for the current page or 0x2 for the tour content. executeBindings() re-registers both
 * LiveData fields and derives the label's text, colour and visibility. It writes each one only
 * when one of its source bits is set. A click on the label goes through a ClickDispatcher to
 * onClick(), which finishes the host activity.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syleno.enduser.data.tour.TourContentItems;
import com.syleno.enduser.ui.screens.features.tour.TourActivity;
import com.syleno.enduser.ui.screens.features.tour.TourViewModel;
import com.syleno.mantelematics.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import app.async.BindingAdapters;
import app.common.ViewBindingsKt;
import app.listeners.ClickDispatcher;
import app.listeners.ClickHandler;
import app.tour.ActivityHost;

public final class TourBinding extends TourFragmentBinding implements ClickHandler {

    /**
     * Id-to-slot map: the pager goes to slot 2 and the tab layout to slot 3; the skip label read
     * from slot 1 is not listed.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Bits: 0x1 current page, 0x2 tour content, 0x8 view model, 0x10 full rebind; the -1 start
     * reads as dirty until invalidateAll() narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and attached to the skip label on each pass that has bit
     * 0x10 set.
     */
    public final ClickDispatcher mcallback1;

    static {
        viewIds.put(R.id.tour_viewpager, 2);
        viewIds.put(R.id.tour_tab_layout, 3);
    }

    public TourBinding(View rootView) {
        this(rootView, androidx.databinding.ViewDataBinding.mapBindings(rootView, 4,
                null,
                viewIds));
    }

    private TourBinding(View rootView, Object[] bindings) {
        super(null, rootView,
                (TextView) bindings[1],
                (TabLayout) bindings[3],
                (ViewPager2) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.skipText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll(), so the full-rebind pass never attaches a null listener.
        mcallback1 = new ClickDispatcher(1, 0, this);
        invalidateAll();
    }

    @Override
    public final void setViewModel(TourViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is inside all three expression masks (0x1b, 0x19 and 0x1a), so a new model
            // recomputes text, colour and visibility; it is outside 0x10, so the click listener is
            // not reattached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    public final boolean onChangeViewModelTourContentView(int fieldId) {
        // Only fieldId 0 marks the content dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId) {
        // sourceId is not checked; a host that is not a TourActivity throws ClassCastException on
        // the cast below, and a null host makes the click do nothing.
        ActivityHost host = this.host;
        if (host != null) {
            ((TourActivity) host).finishAfterTransition();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside every mask in executeBindings(), and it is the only bit that attaches the click
            // listener.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // localFieldId 0 is the current page and 1 the tour content, matching the updateLiveDataRegistration(0, ...) and
        // updateLiveDataRegistration(1, ...) calls in executeBindings(); any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            androidx.lifecycle.LiveData ViewModelTourContentView = (androidx.lifecycle.LiveData) object;
            return onChangeViewModelTourContentView(fieldId);
        }
        // fieldId 0 sets 0x1 and reports a change; other ids leave the flags alone and return
        // false.
        androidx.lifecycle.MutableLiveData ViewModelCurrentPage = (androidx.lifecycle.MutableLiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Always returns false; the view model is set only through setViewModel().
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step keeps bits set during the bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        TourViewModel viewModel = this.viewModel;
        int skipTextResourcesGetColorTourContentViewScreenList1Ca = 0;
        List<TourContentItems.TourScreen> viewModelTourContentViewScreenList1 = null;
        String androidStringLblSkipAndroidStringLblFinish = null;
        int androidViewVisibilityViewModelTourContentViewScreenList1S;

        // 0x1b covers the page, content, view model and full-rebind bits, so any of them
        // recomputes the derived values.
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.lifecycle.MutableLiveData viewModelCurrentPage;
            androidx.lifecycle.MutableLiveData viewModelTourContentView;
            if (viewModel != null) {
                // read viewModel.currentPage
                viewModelCurrentPage = viewModel.currentPage;
                // read viewModel.tourContentView
                viewModelTourContentView = viewModel.tourContentView;
            } else {
                viewModelTourContentView = null;
                viewModelCurrentPage = null;
            }
            // Re-registering on every pass moves observation to the current model's LiveData and
            // drops it when the model is replaced or null.
            updateLiveDataRegistration(0, viewModelCurrentPage);
            updateLiveDataRegistration(1, viewModelTourContentView);

            Integer viewModelCurrentPageValue = viewModelCurrentPage != null ? (Integer) viewModelCurrentPage.getValue() : null;
            TourContentItems viewModelTourContentViewValue;
            if (viewModelTourContentView != null) {
                viewModelTourContentViewValue = (TourContentItems) viewModelTourContentView.getValue();
            } else {
                viewModelTourContentViewValue = null;
            }
            // safeUnbox turns a null page value into 0, so a missing page reads as the first page.
            int currentPage = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentPageValue);
            if (viewModelTourContentViewValue != null) {
                // read viewModel.tourContentView.getV().screenList
                viewModelTourContentViewScreenList1 = viewModelTourContentViewValue.getScreenList();
            }

            // 0x19 leaves out the content bit 0x2, because the colour depends only on the page.
            long colorFlags = dirtyFlags & 0x19L;
            int skipTextColor;
            if (colorFlags != 0) {
                // Example: page 0 gives the orange colour, and page 2 gives white.
                boolean firstPage = currentPage == 0;
                if (colorFlags != 0) {
                    dirtyFlags |= firstPage ? 0x40L : 0x20L;
                }
                // read viewModel.currentPage.getV() == 0 ? @color/syleno_orange : @color/white
                skipTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(skipText, firstPage ? R.color.syleno_orange : R.color.white);
            } else {
                skipTextColor = 0;
            }

            // 0x1a leaves out the page bit 0x1, because visibility depends only on the screen
            // list.
            long visibilityFlags = dirtyFlags & 0x1aL;
            if (visibilityFlags != 0) {
                // A null or empty screen list hides the label.
                boolean hasScreens = (viewModelTourContentViewScreenList1 != null ? viewModelTourContentViewScreenList1.size() : 0) > 0;
                if (visibilityFlags != 0) {
                    dirtyFlags |= hasScreens ? 0x100L : 0x80L;
                }
                // read viewModel.tourContentView.getV().screenList.size() > 0 ? View.VISIBLE : View.GONE
                androidViewVisibilityViewModelTourContentViewScreenList1S = hasScreens ? View.VISIBLE : View.GONE;
            } else {
                androidViewVisibilityViewModelTourContentViewScreenList1S = 0;
            }

            // once the current page reaches the screen count the label reads finish instead of skip
            boolean lblFinish = currentPage == (viewModelTourContentViewScreenList1 != null ? viewModelTourContentViewScreenList1.size() : 0);
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= lblFinish ? 0x400L : 0x200L;
            }
            // Example: with 3 screens, pages 0 to 2 read skip and page 3 reads finish; with no
            // screen list the count is 0, so page 0 or a null page reads finish.
            androidStringLblSkipAndroidStringLblFinish = skipText.getResources().getString(lblFinish ? R.string.lbl_finish : R.string.lbl_skip);
            skipTextResourcesGetColorTourContentViewScreenList1Ca = skipTextColor;
        } else {
            // Only visibility needs a default here; text and colour keep their initial null and 0,
            // and their writes below are skipped under the same masks.
            androidViewVisibilityViewModelTourContentViewScreenList1S = 0;
        }
        // Only invalidateAll() sets 0x10, so the listener is attached on the first pass and again
        // after each full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindingsKt.setOnClick(this.skipText, mcallback1);
        }
        // Each write uses the mask of its inputs: a page change (0x1) rewrites text and colour but
        // not visibility, and a content change (0x2) rewrites text and visibility but not colour.
        if ((dirtyFlags & 0x1bL) != 0) {
            BindingAdapters.setText(this.skipText, androidStringLblSkipAndroidStringLblFinish);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.skipText.setTextColor(skipTextResourcesGetColorTourContentViewScreenList1Ca);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.skipText.setVisibility(androidViewVisibilityViewModelTourContentViewScreenList1S);
        }
    }
}
