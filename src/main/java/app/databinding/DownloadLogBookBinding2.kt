/*
 * Binds the log book download screen to its view model and sends its clicks back to the screen.
 * Four LiveData sources are registered by slot: start date, end date, download-ready state and
 * shared vehicle. A change in any of them sets its bit in mDirtyFlags through onFieldChange, and
 * setState sets another bit. requestRebind then leads to executeBindings, which takes and clears
 * the flags under the lock and redraws only the views whose masks match. Each click listener is
 * built with a number, and handleClick uses that number to open the date picker, open vehicle
 * selection, or run one of two storage-permission actions.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.async.LayoutHelpers
import app.async.TextBindings
import app.clicks.showCustomDateRangePicker
import androidx.navigation.fragment.NavHostFragment
import app.common.ResourceStrings
import androidx.core.content.ContextCompat
import app.hilt.fragment.ActionOpenSelectVehicleFragment
import app.hilt.fragment.DownloadLogBookHandler
import app.hilt.fragment.DownloadLogBookLambda0
import app.hilt.fragment.DownloadLogBookLambda1
import app.listeners.ClickCallback
import app.listeners.ClickListenerInterface
import com.syleno.enduser.data.daterangepicker.DateRangePickerCustomAttributes
import com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookFragment
import com.syleno.mantelematics.R
import java.time.ZoneOffset

// The views are mapped once and handed to the base binding.
class DownloadLogBookBinding2 private constructor(view: View, bindings: Array<Any?>) :
    DownloadLogBookBinding(
        null, view, bindings[1] as AppCompatEditText, bindings[5] as AppCompatButton, bindings[4] as AppCompatButton, bindings[13] as RecyclerView, bindings[2] as ConstraintLayout, bindings[6] as Toolbar, bindings[3] as AppCompatTextView), ClickListenerInterface {
    /**
     * Pending-change bits, read and written only under synchronized(this). Bit 1 is the end date,
     * 2 the start date, 4 the download state, 8 the shared vehicle, 0x10 the state and 0x40 a full
     * rebind. Bits from 0x80 up are set only on the local copy inside executeBindings, to record
     * which branch a value took. The start value of -1 marks everything dirty, but init replaces
     * it with 0x40 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1

    /**
     * One listener per clickable view. The first ClickCallback argument matches a branch of
     * handleClick: 4 is submit, 1 is the date field, 2 is the vehicle selector and 3 is the file
     * type.
     */
    private val mSubmitClickListener: ClickCallback
    private val mPickDateClickListener: ClickCallback
    private val mPickVehicleClickListener: ClickCallback
    private val mPickFileTypeClickListener: ClickCallback

    /**
     * Maps the inflated layout into 14 slots before the primary constructor casts them to the base
     * binding's views.
     */
    constructor(view: View) : this(view, bindingsOf(view))

    /** The screen (its click target) and view model, as the base binding holds them. */
    private var mState: DownloadLogBookHandler?
        get() = state
        set(value) { state = value }
    /**
     * Read-only access to the base binding's view model. executeBindings reads it once per pass,
     * so every LiveData it registers in that pass comes from the same instance.
     */
    private val mViewModel: com.syleno.enduser.ui.screens.features.trips.logbook.download.DownloadLogBookViewModel?
        get() = viewModel

    /**
     * Clears the tags that the slot mapping read from the bound views and stores this binding on
     * the root view under R.id.dataBinding. It then builds the listeners and asks for the first
     * full pass.
     */
    init {
        this.searchInput.setTag(null)
        this.downloadButton.setTag(null)
        this.cancelButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.vehicleSelectorLayout.setTag(null)
        this.vehicleRegistrationText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mSubmitClickListener = ClickCallback(4, 0, this)
        mPickDateClickListener = ClickCallback(1, 0, this)
        mPickVehicleClickListener = ClickCallback(2, 0, this)
        mPickFileTypeClickListener = ClickCallback(3, 0, this)
        invalidateAll()
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration: 0 is the end date, 1 the
     * start date, 2 the download state and 3 the shared vehicle. Only fieldId 0, a change of the
     * whole value, sets a bit and returns true. Any other fieldId or unknown slot returns false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1
                    }
                    return true
                }
                return false
            }
            1 -> return onViewModelStartDate(fieldId)
            2 -> return onViewModelEndDate(fieldId)
            3 -> return onViewModelShared(fieldId)
        }
        return false
    }

    /**
     * Handles slot 1, the start date. Bit 2 falls in mask 0x63, so the date range text is rebuilt.
     */
    fun onViewModelStartDate(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 2, which executeBindings registers for canDownloadState. Bit 4 falls in mask
     * 0x64, which restyles both buttons.
     */
    fun onViewModelEndDate(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Handles slot 3, the shared vehicle. Bit 8 falls in mask 0x68, which redraws the registration
     * text and its visibility.
     */
    fun onViewModelShared(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * Stores the handler that handleClick casts, marks bit 0x10, notifies property id 9 and
     * schedules a pass. The click branches read mState only when a click fires, so a new handler
     * takes effect without re-attaching listeners.
     */
    override fun setState(
        state: DownloadLogBookHandler?
    ) {
        this.mState = state
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * The flags are copied and zeroed under the lock, so a change that arrives during the pass
     * sets fresh bits for the next pass instead of being lost. Every mask includes 0x40, so a full
     * rebind recomputes every value.
     */
    protected override fun executeBindings() {
        var viewModelStartDateValue: String? = null
        var viewModelStartDateHasValue = false
        var viewModelCanDownloadStateGet = false
        var cancelButtonTextColor = 0
        var downloadButtonBackground: Drawable? = null
        var downloadButtonTextColor = 0
        var cancelButtonBackground: Drawable? = null
        var viewModelSharedValueRegistration: String? = null
        var viewModelSharedVisibility = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        // 0x6F is the union of the three input masks below. When none of these bits is set, no
        // LiveData is read in this block.
        if (dirtyFlags and 0x6FL != 0L) {
            if (dirtyFlags and 0x63L != 0L) {
                // read viewModel.getStartDate()
                val viewModelStartDate = viewModel?.startDate
                // Registering in slot 1 makes later start date changes come back through
                // onFieldChange as bit 2.
                updateLiveDataRegistration(1, viewModelStartDate)
                // read viewModel.getStartDate().getValue()
                viewModelStartDateValue = if (viewModelStartDate != null) viewModelStartDate.value else null
                viewModelStartDateHasValue = viewModelStartDateValue != null
                if (dirtyFlags and 0x63L != 0L) {
                    // 0x400 records that a start date exists. Only in that case is the end date
                    // read further down.
                    if (viewModelStartDateHasValue) {
                        dirtyFlags = dirtyFlags or 0x400L
                    } else {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                }
            }
            if (dirtyFlags and 0x64L != 0L) {
                // read viewModel.getCanDownloadState()
                val viewModelCanDownloadState = viewModel?.canDownloadState
                updateLiveDataRegistration(2, viewModelCanDownloadState)
                // safeUnbox turns a null or unset value into false. When true, the download button
                // gets btn_cancel with black text and the cancel button gets btn_save_orange with
                // white text. When false, both get btn_add_note_disable with light grey text and
                // are disabled below.
                viewModelCanDownloadStateGet = ViewDataBinding.safeUnbox(
                    if (viewModelCanDownloadState != null) viewModelCanDownloadState.value else null
                )
                if (dirtyFlags and 0x64L != 0L) {
                    if (viewModelCanDownloadStateGet) {
                        dirtyFlags = dirtyFlags or 0x100L or 0x1000L or 0x4000L or 0x100000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x80L or 0x800L or 0x2000L or 0x80000L
                    }
                }
                cancelButtonTextColor = if (viewModelCanDownloadStateGet) ViewDataBinding.getColorFromResource(this.cancelButton, R.color.white)
                else ViewDataBinding.getColorFromResource(this.cancelButton, R.color.text_light_grey)
                downloadButtonBackground = if (viewModelCanDownloadStateGet) ContextCompat.getDrawable(this.downloadButton.getContext(), R.drawable.btn_cancel)
                else ContextCompat.getDrawable(this.downloadButton.getContext(), R.drawable.btn_add_note_disable)
                downloadButtonTextColor = if (viewModelCanDownloadStateGet) ViewDataBinding.getColorFromResource(this.downloadButton, R.color.black)
                else ViewDataBinding.getColorFromResource(this.downloadButton, R.color.text_light_grey)
                cancelButtonBackground = if (viewModelCanDownloadStateGet) ContextCompat.getDrawable(this.cancelButton.getContext(), R.drawable.btn_save_orange)
                else ContextCompat.getDrawable(this.cancelButton.getContext(), R.drawable.btn_add_note_disable)
            }
            if (dirtyFlags and 0x68L != 0L) {
                // read viewModel.getShared()
                val viewModelShared = viewModel?.shared
                updateLiveDataRegistration(3, viewModelShared)
                // read viewModel.getShared().getValue()
                val viewModelSharedValue = if (viewModelShared != null) viewModelShared.value else null
                // read viewModel.getShared().getValue() == null
                val viewModelSharedValueBoolean = viewModelSharedValue == null
                if (dirtyFlags and 0x68L != 0L) {
                    if (viewModelSharedValueBoolean) {
                        dirtyFlags = dirtyFlags or 0x10000L
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000L
                    }
                }
                // read viewModel.getShared().getValue().getRegistration()
                viewModelSharedValueRegistration = viewModelSharedValue?.registration
                viewModelSharedVisibility = if (viewModelSharedValueBoolean) View.GONE else View.VISIBLE
            }
        }

        var viewModelEndDate: LiveData<*>? = null
        var viewModelEndDateValue: String? = null
        var viewModelEndDateHasValue = false
        // The end date is read and registered in slot 0 only when the start date had a value (bit
        // 0x400).
        if (dirtyFlags and 0x400L != 0L) {
            // read viewModel.getEndDate()
            if (viewModel != null) {
                viewModelEndDate = viewModel.endDate
            }
            updateLiveDataRegistration(0, viewModelEndDate)
            // read viewModel.getEndDate().getValue()
            viewModelEndDateValue = if (viewModelEndDate != null) viewModelEndDate.value as String? else null
            viewModelEndDateHasValue = viewModelEndDateValue != null
        }
        if (dirtyFlags and 0x63L != 0L) {
            // both dates have to be set for the range to be shown
            if (!viewModelStartDateHasValue) {
                viewModelEndDateHasValue = false
            }
            if (dirtyFlags and 0x63L != 0L) {
                if (viewModelEndDateHasValue) {
                    dirtyFlags = dirtyFlags or 0x40000L
                } else {
                    dirtyFlags = dirtyFlags or 0x20000L
                }
            }
        } else {
            viewModelEndDateHasValue = false
        }
        var dateRangeText: String? = null
        if (dirtyFlags and 0x40000L != 0L) {
            if (viewModel != null) {
                viewModelEndDate = viewModel.endDate
            }
            updateLiveDataRegistration(0, viewModelEndDate)
            // The start value is non-null here because 0x40000 is set only after a start date was
            // found, so the text never begins with "null".
            dateRangeText = LayoutHelpers.concat(
                viewModelStartDateValue + " - ",
                if (viewModelEndDate != null) viewModelEndDate.value as String? else viewModelEndDateValue
            )
        }
        // Clears the text whenever either date is missing, so the field never shows half a range.
        if (dirtyFlags and 0x63L == 0L || !viewModelEndDateHasValue) {
            dateRangeText = null
        }

        // 0x40 comes only from invalidateAll, so listeners are attached on the first pass and on
        // full rebinds, not on every data change. The cancel button gets the file type listener
        // (id 3).
        if (dirtyFlags and 0x40L != 0L) {
            this.searchInput.setOnClickListener(mPickDateClickListener)
            this.downloadButton.setOnClickListener(mSubmitClickListener)
            this.cancelButton.setOnClickListener(mPickFileTypeClickListener)
            this.vehicleSelectorLayout.setOnClickListener(mPickVehicleClickListener)
        }
        // Each view is written only when one of its inputs is dirty, so an update to one LiveData
        // leaves the other views as they are.
        if (dirtyFlags and 0x63L != 0L) {
            TextBindings.setText(this.searchInput, dateRangeText)
        }
        if (dirtyFlags and 0x64L != 0L) {
            this.downloadButton.setBackground(downloadButtonBackground)
            this.downloadButton.setEnabled(viewModelCanDownloadStateGet)
            this.downloadButton.setTextColor(downloadButtonTextColor)
            this.cancelButton.setBackground(cancelButtonBackground)
            this.cancelButton.setEnabled(viewModelCanDownloadStateGet)
            this.cancelButton.setTextColor(cancelButtonTextColor)
        }
        if (dirtyFlags and 0x68L != 0L) {
            TextBindings.setText(this.vehicleRegistrationText, viewModelSharedValueRegistration)
            this.vehicleRegistrationText.setVisibility(viewModelSharedVisibility)
        }
    }

    /**
     * True while any bit is pending, that is, until executeBindings has taken the flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Resets the flags to just 0x40, the full-rebind bit contained in every mask, and schedules a
     * pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        super.requestRebind()
    }

    /**
     * The generic variable path accepts nothing. The handler is set through setState.
     */
    override fun setVariable(variable: Any?): Boolean {
        return false
    }

    /**
     * Each branch does nothing while no handler is set. Otherwise it casts the handler to
     * DownloadLogBookFragment, so a handler of another type throws ClassCastException.
     */
    override fun handleClick(id: Int) {
        when (id) {
            1 -> {
                val stateInner = mState
                if (stateInner != null) {
                    val dateRangeSelector = stateInner as DownloadLogBookFragment
                    val activity = dateRangeSelector.activity
                    if (activity != null) {
                        // Opens the picker only while the fragment has an activity, seeded with
                        // the current range. Each end is a date-time read at UTC and turned into
                        // epoch milliseconds, or null when the range or that end is unset. The
                        // label text gets the argument "365", and maxRangeDays and two fragment
                        // callbacks are passed along.
                        showCustomDateRangePicker(
                            activity,
                            Pair<Long, Long>(
                                dateRangeSelector.getDownloadViewModel().range.value?.start?.toInstant(
                                    ZoneOffset.UTC
                                )?.toEpochMilli(),
                                dateRangeSelector.getDownloadViewModel().range.value?.end?.toInstant(
                                    ZoneOffset.UTC
                                )?.toEpochMilli()
                            ),
                            DateRangePickerCustomAttributes(
                                positiveBtnLabel = ResourceStrings.fromResource(R.string.Done, null),
                                positiveBtnColor = R.color.btn_enable_color_white,
                                negativeBtnLabel = ResourceStrings.fromResource(R.string.Cancel, null),
                                negativeBtnColor = R.color.white,
                                shouldShowRangeLabel = true,
                                rangeLabelsColor = R.color.white,
                                rangeLabelsValue = ResourceStrings.fromResource(
                                    R.string.label_allowed_date_range, null
                                ).withArgs("365")
                            ),
                            dateRangeSelector.maxRangeDays,
                            DownloadLogBookLambda1(dateRangeSelector, 4),
                            DownloadLogBookLambda1(dateRangeSelector, 5)
                        )
                    }
                }
            }

            2 -> {
                val stateInner1 = mState
                if (stateInner1 != null) {
                    val operationSelector = stateInner1 as DownloadLogBookFragment
                    // Copies four of this screen's navigation arguments into the vehicle selection
                    // action, so that screen gets the same title, graph owner and toolbar
                    // settings.
                    val navController = NavHostFragment.findNavController(operationSelector)
                    val action = ActionOpenSelectVehicleFragment()
                    val title = operationSelector.getArgs().title
                    val argumentMap = action.argumentMap
                    argumentMap.put("title", title)
                    argumentMap.put("graphOwner", operationSelector.getArgs().graphOwner)
                    argumentMap.put("hasToolbar", operationSelector.getArgs().hasToolbar)
                    argumentMap.put("toolbarTitle", operationSelector.getArgs().toolbarTitle)
                    navController.navigate(action)
                }
            }

            3 -> {
                val stateInner2 = mState
                if (stateInner2 != null) {
                    val dateRangeSelector1 = stateInner2 as DownloadLogBookFragment
                    // The file type action runs only through runWithStoragePermission with the
                    // fragment's storagePermissions.
                    dateRangeSelector1.runWithStoragePermission(
                        dateRangeSelector1.storagePermissions,
                        DownloadLogBookLambda0(dateRangeSelector1, 1)
                    )
                }
            }

            4 -> {
                val stateInner3 = mState
                if (stateInner3 != null) {
                    val dateRangeSelector2 = stateInner3 as DownloadLogBookFragment
                    // Submit follows the same permission path as the file type action. Only the
                    // number given to DownloadLogBookLambda0 differs.
                    dateRangeSelector2.runWithStoragePermission(
                        dateRangeSelector2.storagePermissions,
                        DownloadLogBookLambda0(dateRangeSelector2, 2)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Maps views that have ids but no binding tags to slots 6 to 13; slots 0 to 5 come from
         * tagged views. The constructor and init use slots 0 to 6 and 13, so slots 7 to 12 are
         * mapped but not passed on.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        private fun bindingsOf(view: View): Array<Any?> {
            // Uses 14 slots and no included layouts, so null is passed for them.
            return ViewDataBinding.mapBindings(view, 14, null, sViewsWithIds)
        }

        init {
            sViewsWithIds.put(R.id.toolbar, 6)
            sViewsWithIds.put(R.id.root_logbook, 7)
            sViewsWithIds.put(R.id.rootView, 8)
            sViewsWithIds.put(R.id.tv_logbook_download, 9)
            sViewsWithIds.put(R.id.tv_select_desired_date, 10)
            sViewsWithIds.put(R.id.tv_select_vehicle, 11)
            sViewsWithIds.put(R.id.tv_select_file_type, 12)
            sViewsWithIds.put(R.id.rv_download_options, 13)
        }
    }
}
