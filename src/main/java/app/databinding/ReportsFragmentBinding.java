/*
 * Binding for a report search screen that binds no data itself. It only maps the layout's views
 * into slots and hands them to the superclass. A single dirty flag drives the standard rebind
 * cycle: the constructor and invalidateAll set it and request a rebind, executeBindings clears it
 * under the lock, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.mantelematics.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ReportsFragmentBinding extends SearchableListBinding {

    /**
     * -1 marks the binding pending until the first executeBindings.
     */
    public long pendingFlags = -1;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(Object variable) {
        // Accepts any variable by returning true but stores nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int i, int localFieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only resets the flag.
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }
    public static final android.util.SparseIntArray viewIdToIndex;
    static
    {
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(com.syleno.mantelematics.R.id.progressBar,1);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.chooseRegistration,2);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.registration,3);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.startDateInputLayout,4);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.startDate,5);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.endDateInputLayout,6);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.endDate,7);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.reportsResultList,8);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.noRecords,9);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.title_none_selected,10);
        viewIdToIndex.put(com.syleno.mantelematics.R.id.noRecordsFound,11);
    }
    public ReportsFragmentBinding(View root) {
        // Twelve slots: slot 0 is the root NestedScrollView, which has no id entry, and slots 1 to
        // 11 are the views in viewIdToIndex.
        this(root, ViewDataBinding.mapBindings(root, 12, null, viewIdToIndex));
    }

    private ReportsFragmentBinding(View root, Object[] bindings) {
        // The argument order differs from slot order; for example, endDate in slot 7 comes first
        // and endDateInputLayout in slot 6 second, so the casts must stay paired with the right
        // indices.
        super(null, root, (TextInputEditText) bindings[7], (TextInputLayout) bindings[6], (NestedScrollView) bindings[0], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[11], (ProgressBar) bindings[1], (TextInputEditText) bindings[3], (RecyclerView) bindings[8], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (AppCompatTextView) bindings[10]);
        // Clears the tag on the root scroll view once it is mapped, the same as the other bindings
        // do for their roots.
        scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
