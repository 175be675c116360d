// LEFT OUT: the decompiled TripsHomeFragmentBinding, unchanged but for the class
// name. Its body belongs to another generation of the trips screen: it reads views TripListBinding2
// does not have (aCettvSearchBar, btnTripsCancel, aCetvFromDate, ivClear, layoutView, rvTripsEvents),
// view-model members TripListViewModel does not have (isListVisible, startDateLabel, endDateLabel,
// filters, items, dateRange, applyFilter) and a fragment API TripsHomeFragment does not have
// (getTripsViewModel, hasPendingChanges, dialogTag, onContinue, allowedDateRange). The built
// binding (TripsHomeFragmentBinding.kt) keeps the view mapping only. This file is not built.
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
import app.adapters.TextViewAdapters
import app.common.FlowBindings
import app.common.ResourceStrings
import app.datepicker.showCustomDateRangePicker
import infodialog.InfoDialog
import app.extensions.showDialog
import app.listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.range.DateRangeValue
import app.trips.TripsHomeCallback
import app.trips.TripsHomeHandler
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment
import com.syleno.mantelematics.R
import com.google.android.material.tabs.TabLayout
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Binds the trips home layout: it casts slots of the mapped-views array to the view fields the
 * superclass constructor takes (slot 0 is the root ConstraintLayout, slot 15 the ViewPager2), and
 * acts as the ClickHandler for the three click dispatchers it creates.
 */
class TripsHomeFragmentBindingMerged private constructor(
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
    ),
    ClickHandler {

    /**
     * mapBindings walks the view tree into a 16-slot array; views listed in sViewsWithIds land in
     * their mapped slots, and the remaining slots come from the layout's binding tags.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 16, null, sViewsWithIds))

    /**
     * Created lazily by executeBindings the first time a view model is present, then reused and
     * repointed at whichever model is current.
     */
    var focusChangeListener: BindingFocusListener? = null

    /**
     * Bit mask of pending work: 0x1, 0x2, 0x4, 0x8 and 0x10 mark changed observables, 0x20 a new
     * handler and 0x80 a full rebind. Bits from 0x100 upward are set only inside executeBindings
     * to record which branch a value took. The value -1 is overwritten by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    val textView: AppCompatTextView

    /**
     * Dispatchers with ids 1, 2 and 3; each click arrives in onInteraction with that id.
     */
    val clickCallback1: ClickDispatcher
    val clickCallback2: ClickDispatcher
    val clickCallback3: ClickDispatcher

    /**
     * Tags are cleared on the bound views, and the root view is tagged with this binding so the
     * binding can be found from the view. invalidateAll runs last so the first pass binds every
     * view.
     */
    init {
        aCettvSearchBar.setTag(null)
        btnTripsCancel.setTag(null)
        aCetvFromDate.setTag(null)
        ivClear.setTag(null)
        textView = bindings[2] as AppCompatTextView
        textView.setTag(null)
        layoutView.setTag(null)
        rvTripsEvents.setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickCallback1 = ClickDispatcher(1, 0, this)
        clickCallback2 = ClickDispatcher(2, 0, this)
        clickCallback3 = ClickDispatcher(3, 0, this)
        invalidateAll()
    }

    /**
     * Marks bit 0x20, notifies property 9 and schedules a rebind; the handler is stored before the
     * flag is raised.
     */
    override fun setViewModel(handler: TripsHomeHandler?) {
        this.handler = handler
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    /**
     * Only fieldId 0, meaning the whole observable changed, marks a bit; returning true tells the
     * caller that a rebind is needed. The three methods below follow the same rule with their own
     * bits.
     */
    fun onSearchTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    fun onStartDateChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    fun onRangeTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            return true
        }
        return false
    }

    fun onRangeValueChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8L
            }
            return true
        }
        return false
    }

    /**
     * Id 1 clears the filters through applyFilter(null). Id 2 asks for confirmation when there are
     * pending changes, otherwise it continues. Id 3 opens the date-range picker. Each case does
     * nothing while no handler is set.
     */
    override fun onInteraction(interactionId: Int) {
        when (interactionId) {
            1 -> {
                val currentHandler = handler
                if (currentHandler != null) {
                    val watcher = (currentHandler as TripsHomeFragment)
                        .getTripsViewModel()
                    watcher.applyFilter(null)
                }
            }
            2 -> {
                val currentHandler = handler
                if (currentHandler != null) {
                    val fragment = currentHandler as TripsHomeFragment
                    if (fragment.hasPendingChanges()) {
                        val dialog = InfoDialog()
                        val fm = fragment.getParentFragmentManager()
                        val tag = fragment.dialogTag
                        // The dialog gets a message and Cancel, Continue and Save-and-continue
                        // buttons, and it can be cancelled by touching outside it.
                        dialog.showDialog(
                            fm,
                            tag,
                            false
                        ).apply {
                            setMessage(
                                ResourceStrings.fromResource(R.string.trips_logbook_warning, null)
                            )
                            setFirstButtonText(
                                ResourceStrings.fromResource(R.string.Cancel, null)
                            )
                            setSecondButtonText(
                                ResourceStrings.fromResource(R.string.Continue, null)
                            )
                            setThirdButtonText(
                                ResourceStrings.fromResource(R.string.global_save_and_continue, null)
                            )
                            setAutoCancel(true)
                            show(fragment.getParentFragmentManager(), tag)
                        }
                    } else {
                        fragment.onContinue()
                    }
                }
            }
            3 -> {
                val currentHandler = handler
                if (currentHandler != null) {
                    val fragment = currentHandler as TripsHomeFragment
                    val ctx = fragment.getActivity()
                    // Id 3 needs a live activity to host the picker; when the fragment is detached
                    // the click is ignored.
                    if (ctx != null) {
                        // Each end of the current range is a LocalDateTime read as UTC and turned
                        // into epoch milliseconds. A missing range, or a missing end, gives null
                        // for that side.
                        val currentRange = fragment.getTripsViewModel().dateRange.value as DateRangeValue<*, *>?
                        val startMillis =
                            (currentRange?.first as LocalDateTime?)?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
                        val currentRange2 = fragment.getTripsViewModel().dateRange.value as DateRangeValue<*, *>?
                        val endMillis =
                            (currentRange2?.second as LocalDateTime?)?.toInstant(ZoneOffset.UTC)?.toEpochMilli()
                        // TripsHomeCallback kinds 4 and 5 are the picker's two result callbacks,
                        // and the allowed range is passed both as a limit and as the text shown
                        // with it.
                        ctx.showCustomDateRangePicker(
                            DateRangeValue(startMillis, endMillis),
                            DateRangePickerCustomAttributes(
                                positiveString = ResourceStrings.fromResource(R.string.Done, null),
                                positiveTextColor = R.color.btn_enable_color_white,
                                negativeString = ResourceStrings.fromResource(R.string.Cancel, null),
                                negativeTextColor = R.color.white,
                                isDismissHidden = true,
                                allowedDateRangeTextColor = R.color.white,
                                allowedDateRangeString = ResourceStrings.fromResource(
                                    R.string.label_allowed_date_range,
                                    null
                                ).withArgs(fragment.allowedDateRange.toString())
                            ),
                            fragment.allowedDateRange,
                            TripsHomeCallback(fragment, 4),
                            TripsHomeCallback(fragment, 5)
                        )
                    }
                }
            }
        }
    }

    override fun executeBindings() {
        var dirty: Long
        // Flags are copied and cleared under the lock, so a change that arrives while binding runs
        // schedules a fresh pass instead of being lost.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }
        val model = viewModel
        var showRange = true
        var clearVisibility: Int
        var listVisibility: Int
        var focusListener: BindingFocusListener?
        var startLabel: String?
        var hasStartLabel: Boolean
        var selectable: Boolean
        // 0xdf covers every observable bit and 0x80, but not 0x20. When none of those bits is set,
        // every value falls to the defaults in the else branch, and every view setter below is
        // gated off.
        if ((0xdfL and dirty) != 0L) {
            clearVisibility = 8
            // 0xc2 is the full-rebind bits plus the bit for local field 1. A hidden list gives 8
            // (View.GONE) and a visible one gives 0 (View.VISIBLE).
            val visibleDirty = dirty and 0xc2L
            if (visibleDirty != 0L) {
                val visibleData = model?.isListVisible
                updateLiveDataRegistration(1, visibleData)
                val visible = ViewDataBinding.safeUnbox(visibleData?.d() as Boolean?)
                if (visibleDirty != 0L) {
                    // 512 and 256 record whether the list was visible.
                    dirty = dirty or (if (visible) 512L else 256L)
                }
                listVisibility = if (!visible) 8 else 0
            } else {
                listVisibility = 0
            }
            // Without a view model the focus listener is left null, which removes any listener set
            // earlier.
            if ((dirty and 0xc0L) != 0L && model != null) {
                // The focus listener is created once and then pointed at the current view model
                var listener = focusChangeListener
                if (listener == null) {
                    listener = BindingFocusListener(3)
                    focusChangeListener = listener
                }
                listener.viewModel = model
                focusListener = listener
            } else {
                focusListener = null
            }
            // 0xc5 is the full-rebind bits plus bits 0x4 and 0x1. 0x800 marks that a start label
            // exists, and it decides below whether the end label is read at all.
            val startDirty = dirty and 0xc5L
            if (startDirty != 0L) {
                val startData = model?.startDateLabel
                updateLiveDataRegistration(2, startData)
                startLabel = startData?.d() as String?
                hasStartLabel = startLabel != null
                if (startDirty != 0L) {
                    dirty = dirty or (if (hasStartLabel) 0x800L else 0x400L)
                }
            } else {
                startLabel = null
                hasStartLabel = false
            }
            // The clear button starts as 8 (GONE). It becomes 0 only when the filters map has at
            // least one entry: a map of size 2 shows it, while an empty or null map keeps it
            // hidden. Bits 8192 and 4096 record which case applied.
            val filterDirty = 0xc8L and dirty
            if (filterDirty != 0L) {
                val filters = model?.filters
                FlowBindings.registerStateFlow(this, 3, filters)
                val value = filters?.value as Map<*, *>?
                val hasFilters = (value?.size ?: 0) > 0
                if (filterDirty != 0L) {
                    dirty = dirty or (if (hasFilters) 8192L else 4096L)
                }
                if (hasFilters) {
                    clearVisibility = 0
                }
            } else {
                clearVisibility = 0
            }
            // Items are selectable only with more than one entry: a list of size 1 or a null list
            // gives false.
            if ((0xd0L and dirty) != 0L) {
                val itemsData = model?.items
                updateLiveDataRegistration(4, itemsData)
                val list = itemsData?.d() as ArrayList<*>?
                selectable = (list?.size ?: 0) > 1
            } else {
                selectable = false
            }
        } else {
            listVisibility = 0
            selectable = false
            focusListener = null
            clearVisibility = 0
            startLabel = null
            hasStartLabel = false
        }
        var endData: androidx.lifecycle.MutableLiveData<*>?
        val endLabel: String?
        if ((dirty and 0x800L) != 0L) {
            endData = model?.endDateLabel
            updateLiveDataRegistration(0, endData)
            endLabel = endData?.d() as String?
            if (endLabel == null) {
                showRange = false
            }
        } else {
            showRange = false
            endData = null
            endLabel = null
        }
        // The range is shown only when both labels exist. 0x8000 or 0x4000 records the outcome,
        // and 0x8000 gates the text built next.
        val rangeDirty = dirty and 0xc5L
        if (rangeDirty != 0L) {
            if (!hasStartLabel) {
                showRange = false
            }
            if (rangeDirty != 0L) {
                dirty = dirty or (if (showRange) 0x8000L else 0x4000L)
            }
        } else {
            showRange = false
        }
        var rangeText: String?
        if ((dirty and 0x8000L) != 0L) {
            if (model != null) {
                endData = model.endDateLabel
            }
            updateLiveDataRegistration(0, endData)
            rangeText = startLabel + " - " + (if (endData != null) endData.d() as String? else endLabel)
        } else {
            rangeText = null
        }
        val textDirty = dirty and 0xc5L
        // Without a relevant change, or without both labels, the text is null, and the setter
        // below clears the field.
        if (textDirty == 0L || !showRange) {
            rangeText = null
        }
        // Click listeners are attached only on a full rebind (0x80), because the dispatchers never
        // change.
        if ((0x80L and dirty) != 0L) {
            aCettvSearchBar.setOnClickListener(clickCallback3)
            btnTripsCancel.setOnClickListener(clickCallback1)
            textView.setOnClickListener(clickCallback2)
        }
        // Each setter runs only when one of its inputs was dirty, using the same masks that
        // computed its value.
        if (textDirty != 0L) {
            TextViewAdapters.setText(aCettvSearchBar, rangeText)
        }
        if ((0xc8L and dirty) != 0L) {
            btnTripsCancel.visibility = clearVisibility
        }
        if ((0xd0L and dirty) != 0L) {
            aCetvFromDate.isClickable = selectable
            aCetvFromDate.isFocusable = selectable
        }
        if ((0xc0L and dirty) != 0L) {
            aCetvFromDate.onFocusChangeListener = focusListener
        }
        if ((dirty and 0xc2L) != 0L) {
            ivClear.visibility = listVisibility
            rvTripsEvents.visibility = listVisibility
        }
    }

    /**
     * Bindings are pending while any bit is set.
     */
    override fun hasPendingBindings() = synchronized(this) {
        dirtyFlags != 0L
    }

    /**
     * Replaces the flags with 0x80 only, which is enough to pass every gate in executeBindings on
     * the next pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x80L
        }
        requestRebind()
    }

    /**
     * Local field 0 is the end-label observable and marks bit 1. Fields 1 to 4 delegate to the
     * helpers above, which mark bits 2, 4, 8 and 0x10.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, changed: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                var result = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                        result = true
                    }
                }
                return result
            }
            1 -> return onStartDateChanged(fieldId)
            2 -> return onRangeTextChanged(fieldId)
            3 -> return onRangeValueChanged(fieldId)
            4 -> return onSearchTextChanged(fieldId)
        }

        return false
    }

    /**
     * No variable id is accepted, so callers that bind by id always get false.
     */
    override fun setVariable(variable: Any?): Boolean {
        return false
    }

    companion object {
        /**
         * Maps view ids to slots 7 to 15 of the 16-slot array; slot 15 is the ViewPager2 handed to
         * the superclass.
         */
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
