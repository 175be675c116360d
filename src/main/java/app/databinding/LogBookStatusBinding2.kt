/*
 * Binds the log book status sheet to its view model, drives an included toolbar binding, and sends
 * two clicks back to the screen. The loading LiveData and the selected-status LiveData are
 * registered by slot. Changes set bits in mDirtyFlags through onFieldChange, and executeBindings
 * clears the flags under the lock and updates only the matching views. The toolbar binding is
 * linked in init and follows this binding for rebinds, pending checks, invalidation and lifecycle
 * owner. handleClick clears the search text (id 1) or stores the chosen status, logs an analytics
 * event and navigates up (id 2).
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding.IncludedLayouts
import androidx.navigation.fragment.NavHostFragment
import app.listeners.ClickCallback
import app.listeners.ClickListenerInterface
import app.tripstatus.LogBookStatusHandler
import app.util2.AnalyticsTracker
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusFragment
import com.syleno.mantelematics.R
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.flow.update

// The views are mapped once and handed to the base binding.
class LogBookStatusBinding2 private constructor(view: View, bindings: Array<Any?>) :
    LogBookStatusBinding(
        null, view, bindings[2] as MaterialButton, bindings[8] as AppCompatEditText, bindings[3] as ToolbarBinding, bindings[1] as AppCompatImageView, bindings[10] as RecyclerView), ClickListenerInterface {
    /**
     * Pending-change bits under synchronized(this): 1 is slot 0, 2 is slot 1, 4 is slot 2, 8 the
     * bottom sheet and 0x20 a full rebind. 0x40 and 0x80 only record the loading branch on the
     * local copy in executeBindings.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Built with id 1, which handleClick uses to clear the search text. It is attached to the
     * clear icon.
     */
    private val mClickListener: ClickCallback

    /** The screen that handles the clicks (the bottom sheet variable). */
    private var mBottomSheet: LogBookStatusHandler? = null

    /** The view model variable, as the binding pass reads it. */
    private val mLogBookViewModel
        get() = logBookViewModel

    /** The clear-search icon (slot 1). */
    private val mboundView1
        get() = closeIcon
    /**
     * Built with id 2, which handleClick uses to store the status and leave. It is attached to the
     * quote button.
     */
    private val mEditTextListener: ClickCallback

    /**
     * Maps the layout into 11 slots, including the toolbar include, before the primary constructor
     * casts them.
     */
    constructor(view: View) : this(view, bindingsOf(view))

    init {
        this.quoteButton.setTag(null)
        val toolbarBinding = this.tyreSizeLayout
        if (toolbarBinding != null) {
            // Makes this binding the container of the toolbar binding.
            toolbarBinding.mContainingBinding = this
        }
        this.mboundView1.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        view.setTag(R.id.dataBinding, this)
        mClickListener = ClickCallback(1, 0, this)
        mEditTextListener = ClickCallback(2, 0, this)
        invalidateAll()
    }

    /**
     * localFieldId is the registration slot: 0 is isLoading and sets bit 1, and 1 is
     * selectedStatusLiveStatus and sets bit 2. Only fieldId 0 marks anything.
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
            1 -> return onLogBookViewModelSelectedStatusLiveDescription(fieldId)
            2 -> return onLogBookViewModelSelectedStatusLiveStatus(fieldId)
        }
        return false
    }

    /**
     * Handles slot 1, which executeBindings registers for selectedStatusLiveStatus. Bit 2 falls in
     * mask 0x32, which re-evaluates whether the quote button is enabled.
     */
    fun onLogBookViewModelSelectedStatusLiveDescription(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    fun onLogBookViewModelSelectedStatusLiveStatus(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Stores the handler that handleClick casts at click time, marks bit 8, notifies property id 9
     * and schedules a pass.
     */
    override fun setBottomSheet(
        bottomSheet: LogBookStatusHandler?
    ) {
        this.mBottomSheet = bottomSheet
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(9)
        super.requestRebind()
    }

    /**
     * Flags are copied and cleared under the lock, so changes during the pass schedule a new pass.
     */
    protected override fun executeBindings() {
        var logBookViewModelSelectedStatusLiveStatusHasValue = false
        var logBookViewModelSelectedStatusLiveStatusVisibility = 0
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val logBookViewModel = mLogBookViewModel
        if (dirtyFlags and 0x33L != 0L) {
            if (dirtyFlags and 0x31L != 0L) {
                // read logBookViewModel.isLoading
                val logBookViewModelIsLoading = logBookViewModel?.isLoading
                updateLiveDataRegistration(0, logBookViewModelIsLoading)
                val logBookViewModelIsLoadingGet = ViewDataBinding.safeUnbox(
                    if (logBookViewModelIsLoading != null) logBookViewModelIsLoading.value else null
                )
                if (dirtyFlags and 0x31L != 0L) {
                    if (logBookViewModelIsLoadingGet) {
                        dirtyFlags = dirtyFlags or 0x80L
                    } else {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                }
                // The clear icon is shown while loading and hidden (GONE) otherwise. safeUnbox
                // treats an unset value as false, so the icon starts hidden.
                logBookViewModelSelectedStatusLiveStatusVisibility = if (logBookViewModelIsLoadingGet) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x32L != 0L) {
                // read logBookViewModel.selectedStatusLiveStatus
                val logBookViewModelSelectedStatusLiveStatus = logBookViewModel?.selectedStatusLiveStatus
                updateLiveDataRegistration(1, logBookViewModelSelectedStatusLiveStatus)
                // read logBookViewModel.selectedStatusLiveStatus.getValue()
                val logBookViewModelSelectedStatusLiveStatusValue =
                    if (logBookViewModelSelectedStatusLiveStatus != null) logBookViewModelSelectedStatusLiveStatus.value else null
                // read logBookViewModel.selectedStatusLiveStatus.getValue().getId() != null
                if (logBookViewModelSelectedStatusLiveStatusValue?.id != null) {
                    logBookViewModelSelectedStatusLiveStatusHasValue = true
                }
            }
        }

        if (dirtyFlags and 0x32L != 0L) {
            this.quoteButton.setEnabled(logBookViewModelSelectedStatusLiveStatusHasValue)
        }
        // 0x20 comes only from invalidateAll, so listeners are attached on full rebinds only.
        if (dirtyFlags and 0x20L != 0L) {
            this.quoteButton.setOnClickListener(mEditTextListener)
            this.mboundView1.setOnClickListener(mClickListener)
        }
        if (dirtyFlags and 0x31L != 0L) {
            this.mboundView1.setVisibility(logBookViewModelSelectedStatusLiveStatusVisibility)
        }
        // Runs the toolbar binding's pending work in the same pass.
        executeBindingsOn(tyreSizeLayout)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Work still pending in the toolbar include also counts, so callers waiting on this
        // binding wait for the include too.
        if (tyreSizeLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Invalidates the include as well, so a full rebind redraws the toolbar too.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        tyreSizeLayout.invalidateAll()
        super.requestRebind()
    }

    /**
     * Passes the lifecycle owner on, so LiveData in the toolbar binding is observed under the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        tyreSizeLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun setVariable(variable: Any?): Boolean {
        return false
    }

    /**
     * Both branches do nothing without a bottom sheet. Otherwise they cast it to
     * LogBookStatusFragment, which throws ClassCastException for any other type.
     */
    override fun handleClick(id: Int) {
        when (id) {
            1 -> {
                val bottomSheetInner1 = mBottomSheet
                if (bottomSheetInner1 != null) {
                    (bottomSheetInner1 as LogBookStatusFragment).getBinding<LogBookStatusBinding>().searchInput.setText("")
                }
            }

            2 -> {
                val bottomSheetInner = mBottomSheet
                if (bottomSheetInner != null) {
                    val logBookStatusFragment = bottomSheetInner as LogBookStatusFragment

                    val viewModel = logBookStatusFragment.getStatusViewModel()
                    // Copies the currently selected status into selectedStatusFlow before leaving.
                    // If there is no current status or description, noteType becomes the string
                    // "null", because toString is called on the null result.
                    viewModel.selectedStatusFlow.update { viewModel.selectedStatus.value }
                    AnalyticsTracker.track(
                        logBookStatusFragment.requireContext(),
                        "selectedTripNoteType",
                        "clicked",
                        mapOf(
                            "noteType" to logBookStatusFragment.getStatusViewModel().currentStatus.value?.description?.getString(
                                logBookStatusFragment.resources
                            ).toString()
                        )
                    )
                    // Returns to the previous destination only after the status is stored and the
                    // event is logged.
                    NavHostFragment.findNavController(logBookStatusFragment).navigateUp()
                }
            }
        }
    }

    companion object {
        /**
         * Uses 11 slots. The toolbar_layout include sits in slot 3 under the root at index 0, and
         * views with ids but no tags map to slots 4 to 10.
         */
        private val includedLayouts: IncludedLayouts = IncludedLayouts(11)
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        private fun bindingsOf(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(view, 11, includedLayouts, sViewsWithIds)
        }

        init {
            includedLayouts.setIncludes(
                0, arrayOf<String?>("toolbar_layout"), intArrayOf(3), intArrayOf(R.layout.toolbar_layout)
            )
            sViewsWithIds.put(R.id.frag_start_margin, 4)
            sViewsWithIds.put(R.id.frag_end_margin, 5)
            sViewsWithIds.put(R.id.tv_status, 6)
            sViewsWithIds.put(R.id.search_bar, 7)
            sViewsWithIds.put(R.id.et_search, 8)
            sViewsWithIds.put(R.id.tv_select_type, 9)
            sViewsWithIds.put(R.id.rv_notes_type, 10)
        }
    }
}
