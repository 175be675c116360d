/*
 * Holds a filter bar of two chips in a ChipGroup above a RecyclerView, inside a ConstraintLayout.
 * It also has a DataHelper reference that starts null and has no setter declared here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.app.datamodel.DataHelper;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public abstract class FilterChipsBinding extends ViewDataBinding {
    public final ChipGroup mChipGroup;
    public DataHelper mDataHelper;
    public final Chip mFirstChip;
    public final ConstraintLayout mLayout;
    public final RecyclerView mRecyclerView;
    public final Chip mSecondChip;

    public FilterChipsBinding(Object object, View view, ChipGroup chipGroup, Chip chip, Chip chip2, ConstraintLayout constraintLayout, RecyclerView recyclerView) {
        // The constructor only stores the views it is given; no listeners are attached here.
        super(1, view, object);
        this.mChipGroup = chipGroup;
        this.mFirstChip = chip;
        this.mSecondChip = chip2;
        this.mLayout = constraintLayout;
        this.mRecyclerView = recyclerView;
    }
}
