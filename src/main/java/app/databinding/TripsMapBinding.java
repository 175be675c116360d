/*
 * Binds a trip map screen: an osmdroid map, a line chart with start and end labels, trip info
 * texts, playback and camera buttons, and two included layouts (a toolbar and a map style slider).
 * The constructor maps all 21 slots, hands the views and the two child bindings to
 * MapChartBinding, and makes the children part of this binding. This binding has no expressions of
 * its own, so it mainly forwards work to the children: invalidating, checking for pending
 * bindings, executing and setting the lifecycle owner all reach both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;

import com.syleno.mantelematics.R;
import com.github.mikephil.charting.charts.LineChart;

import org.osmdroid.views.MapView;

public final class TripsMapBinding
extends MapChartBinding {
    /**
     * Declares two includes. map_style_slider goes into slot 3 under the view at slot 0 (the
     * root), and toolbar_layout goes into slot 2 under the view at slot 1. mapBindings therefore
     * puts child bindings, not plain views, in slots 2 and 3.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(21);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"map_style_slider"}, new int[]{3}, new int[]{R.layout.map_style_slider});
        sIncludes.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{2}, new int[]{R.layout.toolbar_layout});
        // Plain views with ids take slots 4 to 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_map_selector, 4);
        sViewsWithIds.put(R.id.trips_map_view, 5);
        sViewsWithIds.put(R.id.chart_info, 6);
        sViewsWithIds.put(R.id.trip_time, 7);
        sViewsWithIds.put(R.id.trip_speed, 8);
        sViewsWithIds.put(R.id.trip_distance, 9);
        sViewsWithIds.put(R.id.trip_location, 10);
        sViewsWithIds.put(R.id.chart_view, 11);
        sViewsWithIds.put(R.id.vChart, 12);
        sViewsWithIds.put(R.id.vLabelWrapper, 13);
        sViewsWithIds.put(R.id.vLabelStart, 14);
        sViewsWithIds.put(R.id.vLabelEnd, 15);
        sViewsWithIds.put(R.id.map_settings, 16);
        sViewsWithIds.put(R.id.img_play_pause, 17);
        sViewsWithIds.put(R.id.img_trip_pause, 18);
        sViewsWithIds.put(R.id.img_camera, 19);
        sViewsWithIds.put(R.id.img_trip, 20);
    }

    public TripsMapBinding(@NonNull View view) {
        this(view, TripsMapBinding.mapBindings(view, 21, sIncludes, sViewsWithIds));
    }

    private TripsMapBinding(@NonNull View view, @NonNull Object[] arrobject) {
        super(null, view, (LinearLayoutCompat)arrobject[6], (AppCompatImageButton)arrobject[19], (AppCompatImageView)arrobject[4], (AppCompatImageButton)arrobject[17], (AppCompatImageButton)arrobject[20], (AppCompatImageView)arrobject[18], (ToolbarBinding)arrobject[2], (AppCompatTextView)arrobject[9], (AppCompatTextView)arrobject[10], (AppCompatTextView)arrobject[8], (AppCompatTextView)arrobject[7], (MapView)arrobject[5], (AbstractMapSelectorBinding)arrobject[3], (LineChart)arrobject[12], (AppCompatTextView)arrobject[15], (AppCompatTextView)arrobject[14]);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat)arrobject[11];
        LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat)arrobject[16];
        LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat)arrobject[13];
        // setContainedBinding ties each child to this binding, so a child's rebind request is
        // passed up to this binding.
        this.setContainedBinding(this.toolbarInclude);
        ((CoordinatorLayout)arrobject[0]).setTag(null);
        ((ConstraintLayout)arrobject[1]).setTag(null);
        this.setContainedBinding(this.navInclude);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * A whole-value change (field id 0) in the toolbar child sets bit 2 and reports true; any
     * other field id is ignored.
     */
    public final boolean onChangeToolbar(int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags = 2L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The children run their own pending bindings after this binding has cleared its flags.
        executeBindingsOn(this.toolbarInclude);
        executeBindingsOn(this.navInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Pending work in either child also counts, so a caller waiting for the screen to settle
        // waits for the children too.
        if (this.toolbarInclude.hasPendingBindings()) return true;
        if (this.navInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidating the children as well makes the next pass redraw them, not only set this
        // binding's bit 8.
        this.toolbarInclude.invalidateAll();
        this.navInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, int n2, Object object) {
        boolean changed = false;
        // Slot 0 holds the map selector child and slot 1 the toolbar child. A whole-value change
        // in slot 0 sets bit 1, and any other slot returns false.
        if (n != 0) {
            if (n != 1) return false;
            ToolbarBinding toolbarBinding = (ToolbarBinding)object;
            return this.onChangeToolbar(n2);
        }
        AbstractMapSelectorBinding mapSelectorBinding = (AbstractMapSelectorBinding)object;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | this.mDirtyFlags;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so any LiveData they bind is observed with
        // this screen's lifecycle.
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
        this.navInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(Object object) {
        return false;
    }
}
