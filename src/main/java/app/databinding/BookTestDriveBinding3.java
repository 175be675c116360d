/*
 * Binds a list screen layout. It maps the layout's views into a title, a subtitle, a content
 * container and a RecyclerView, and on each pass it shows or hides the title and subtitle from the
 * view model held by the superclass. Writers set dirty bits in mDirtyFlags under the object's
 * lock, and requestRebind() schedules executeBindings(), which takes and clears the bits before
 * touching any view. Within this class, only invalidateAll() sets bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewBindingsKt;
import app.pickers.simplelist.SimpleListPickerFragmentArgs;

import com.syleno.mantelematics.R;

import ct.utils.strings.StringRef;

public final class BookTestDriveBinding3 extends RecyclerBinding {

    /**
     * Maps each view id to its slot in the binding array; every slot must stay below the count of
     * 7 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, but the constructor overwrites it through invalidateAll(), so the
     * first pass sees the value 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.book_test_drive_frag_start_margin, 3);
        sViewsWithIds.put(R.id.book_test_drive_frag_end_margin, 4);
        sViewsWithIds.put(R.id.book_test_drive_frag_top_separator, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }

    public BookTestDriveBinding3(View root) {
        // Finds the views once and hands the seven-slot array to the private constructor.
        this(root, ViewDataBinding.mapBindings(root, 7, null, sViewsWithIds));
    }

    private BookTestDriveBinding3(View root, Object[] bindings) {
        // Slot 2 goes to the subtitle and slot 1 to the title. The argument order follows the
        // superclass parameter list, so reordering it would swap the views.
        super(root, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[6], null);
        // Resets the tags of the three bound views to null once they are mapped.
        this.subtitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the binding can be
        // looked up from the view again.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so the title and subtitle are set without any setter being
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-refresh bit. executeBindings() tests 0x5, which is bit 4 or bit 1.
            mDirtyFlags = 4;
        }
        requestRebind();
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
    public final boolean setVariable(Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the bits in one locked step, so a bit set while the views are being
        // updated is kept for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every check in this pass uses the same model.
        SimpleListPickerFragmentArgs vm = this.viewModel;

        int vmSubtitleVisibilityInt0Visible8Gone = 0;
        StringRef bookTestDriveViewModelGetSubtitle = null;
        boolean vmSubtitleNotNull = false;
        boolean vmTitleNotNull = false;
        int vmTitleVisibilityInt0Visible8Gone = 0;
        StringRef bookTestDriveViewModelGetTitle = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With no model both strings stay null, so the pass hides both the title and the
                // subtitle.
                if (vm != null) {
                    // read vm.subtitle
                    bookTestDriveViewModelGetSubtitle = vm.getSubtitle();
                    // read vm.title
                    bookTestDriveViewModelGetTitle = vm.getTitle();
                }


                // read vm.subtitle != null
                vmSubtitleNotNull = bookTestDriveViewModelGetSubtitle != null;
                // read vm.title != null
                vmTitleNotNull = bookTestDriveViewModelGetTitle != null;
            if((dirtyFlags & 0x5L) != 0) {
                if(vmSubtitleNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(vmTitleNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read vm.subtitle != null ? View.VISIBLE : View.GONE
                vmSubtitleVisibilityInt0Visible8Gone = vmSubtitleNotNull ? View.VISIBLE : View.GONE;
                // read vm.title != null ? View.VISIBLE : View.GONE
                vmTitleVisibilityInt0Visible8Gone = vmTitleNotNull ? View.VISIBLE : View.GONE;
        }
        // Example: a null title gives GONE, so the title view
        // is hidden and given a null ref.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a model with a null subtitle and a non-null title gives the subtitle GONE
            // (8) and the title VISIBLE (0). The text is still set on the hidden view.
            this.subtitleTextView.setVisibility(vmSubtitleVisibilityInt0Visible8Gone);
            ViewBindingsKt.setTextFromRef(this.subtitleTextView, bookTestDriveViewModelGetSubtitle, null);
            this.titleTextView.setVisibility(vmTitleVisibilityInt0Visible8Gone);
            ViewBindingsKt.setTextFromRef(this.titleTextView, bookTestDriveViewModelGetTitle, null);
        }
    }
}
