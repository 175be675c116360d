package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.trips.TripsFilter
import com.google.android.material.tabs.TabLayout
import com.syleno.mantelematics.R

/**
 * Binding for the trips home layout (fragment_trips): slots 0–7, 9 and 15 of the 16-slot view array
 * go to the base class, and slot 2 is also kept here as textView.
 * The decompiled body (click dispatch, date-range picker, observed labels) is
 * from another generation of the screen; it is kept unchanged in TripsHomeFragmentBindingMerged.kt
 * (left out). The fragment wires the views itself.
 */
class TripsHomeFragmentBinding private constructor(
    view: View,
    bindings: Array<Any?>
) :
    TripListBinding2(
        null,
        view,
        bindings[5] as AppCompatEditText,
        bindings[1] as AppCompatButton,
        bindings[3] as AppCompatEditText,
        bindings[4] as AppCompatImageView,
        bindings[0] as ConstraintLayout,
        bindings[6] as RecyclerView,
        bindings[15] as ViewPager2,
        bindings[7] as Toolbar,
        bindings[9] as TabLayout
    ) {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 16, null, sViewsWithIds))

    val textView: AppCompatTextView = bindings[2] as AppCompatTextView

    init {
        view.setTag(R.id.dataBinding, this)
        // The date field picks the day shown (the screen's handler, once the fragment sets it).
        dateInput.setOnClickListener {
            (handler as? com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment)?.let { trips.TripsHomeClickAction(it, 3).invoke() }
        }
    }

    override fun setTripsFilter(tripsFilter: TripsFilter?) {
        this.tripsFilter = tripsFilter
    }

    override fun executeBindings() {}

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Int, changed: Any?): Boolean = false

    override fun setVariable(variable: Any?): Boolean = false

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.toolbar, 7)
            put(R.id.search_layout, 8)
            put(R.id.trips_tabs, 9)
            put(R.id.tab_detail_view, 10)
            put(R.id.tab_list_view, 11)
            put(R.id.background, 12)
            put(R.id.layout_view, 13)
            put(R.id.layout_date_range, 14)
            put(R.id.tabs_viewpager, 15)
        }
    }
}
