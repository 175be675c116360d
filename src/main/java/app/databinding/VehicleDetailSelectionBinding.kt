/*
 * Binds the vehicle detail selection layout to its view model and host state. It keeps the confirm
 * button's visibility and the empty-list text in step with three observed LiveData values. Field
 * changes and setters OR bits into dirtyFlags and request a rebind; executeBindings then snapshots
 * and clears those bits and updates only the views whose mask matches. The binding is also the
 * confirm button's click handler and the search field's error callback, turning a confirm into an
 * activity result and typed text into a flow emission. The included toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.async.BindingAdapters
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding.IncludedLayouts
import app.listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.listeners.ErrorCallback
import app.listeners.ErrorCallbackHolder
import app.vehicledetail.VehicleDetailSelectionFragment
import app.vehicledetail.VehicleState
import com.syleno.enduser.ui.screens.vehicle_detail_selection.VehicleDetailSelectionActivity
import com.syleno.mantelematics.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputEditText

class VehicleDetailSelectionBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : AbstractVehicleDetailSelectionBinding(
    null,
    view,
    bindings[1] as AppBarLayout,
    bindings[2] as TextInputEditText,
    bindings[4] as AppCompatButton,
    bindings[8] as RecyclerView,
    bindings[3] as AppCompatTextView,
    bindings[6] as ConstraintLayout,
    bindings[5] as ToolbarLayoutBinding), ClickHandler, ErrorCallback {

    /**
     * Nine slots: the toolbar layout included at slot 5 and the id-only views at slots 6 to 8 come
     * from the companion tables.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(view, 9, sIncludes, sViewsWithIds))

    /**
     * Bits 0x1 to 0x8 come from the four local fields, 0x10 from setVehicleState and 0x40 from
     * invalidateAll. 0x80 to 0x400 are added inside executeBindings to record which branch was
     * taken. The initial all-ones value is replaced by 0x40 when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val clickListener: ClickDispatcher

    val listener: ErrorCallbackHolder

    /**
     * Clears the tags on the bound views and the root, then links the included toolbar to this
     * binding as its container.
     */
    init {
        appBar.setTag(null)
        etSearch.setTag(null)
        tvConfirm.setTag(null)
        rvVehiclesEmptyText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        val included = tbLayout
        if (included != null) {
            included.mContainingBinding = this
        }
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickDispatcher(2, 0, this)
        listener = ErrorCallbackHolder(this, 1)
        // Makes the first pass attach the listeners (bit 0x40) and read every observed value.
        invalidateAll()
    }

    /**
     * Bit 0x10 is in none of the masks executeBindings tests, so the scheduled pass changes no
     * view; onClick reads the state directly.
     */
    override fun setVehicleState(vehicleState: VehicleState?) {
        this.vehicleState = vehicleState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(9)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        // A dirty included toolbar also counts as pending, even when this binding's own bits are
        // clear.
        if (tbLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x40 alone passes every mask executeBindings tests
            // (0x6e, 0x66, 0x68 and 0x40).
            dirtyFlags = 0x40L
        }
        tbLayout.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids match the registration ids in executeBindings: 1 is detailType, 2 is selectionType
     * and 3 is title. Each sets its own bit only when fieldId is 0.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Int, changed: Any?): Boolean {
        when (localFieldId) {
            0 -> {
                var result = false
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                        result = true
                    }
                }
                return result
            }
            1 -> return onSelectionTypeChanged(fieldId)
            2 -> return onSubHeaderChanged(fieldId)
            3 -> return onSearchTextChanged(fieldId)
        }
        return false
    }

    fun onSelectionTypeChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x4 lies in mask 0x66, so this change recomputes the confirm button's visibility.
     */
    fun onSubHeaderChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Bit 0x8 lies only in mask 0x68, so this change refreshes the empty-list text and leaves
     * visibility alone.
     */
    fun onSearchTextChanged(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // Passes the owner on so the toolbar's LiveData bindings follow the same lifecycle.
        tbLayout.lifecycleOwner = lifecycleOwner
    }

    /**
     * The what argument is ignored, and nothing happens unless a state is set and the fragment is
     * attached.
     */
    override fun onClick(what: Int) {
        val state = vehicleState
        if (state != null) {
            val fragment = state as VehicleDetailSelectionFragment
            if (fragment.activity != null) {
                // Example: first "A" and second "B" give "A B"; a null first with second "B" gives
                // "B"; both null give an empty string.
                val first = fragment.getSelectionViewModel().firstSelection.value
                // Joins both selected parts, or falls back to the second part alone
                val selected = first?.let { it + " " + fragment.getSelectionViewModel().secondSelection.value }
                    ?: (fragment.getSelectionViewModel().secondSelection.value ?: "")
                val activity = fragment.activity as VehicleDetailSelectionActivity
                // Result code -1 is Activity.RESULT_OK; the extras carry the joined text and the
                // activity's selection type, and finish then closes the screen.
                activity.setResult(
                    -1,
                    Intent().putExtras(
                        bundleOf(
                            "extra_selected_value" to selected,
                            "_e_selection_type" to activity.getViewModel().selectionType.value
                        )
                    )
                )
                activity.finish()
            }
        }
    }

    /**
     * Sends the search field's text into the view model's searchFlow. Null text is sent as an
     * empty string, and nothing is sent when no view model is bound.
     */
    override fun onError(fieldId: Int, text: CharSequence?) {
        val model = vehicleSelectionViewModel
        if (model != null) {
            val searchQuery = model.searchFlow
            if (searchQuery != null) {
                searchQuery.tryEmit(text?.toString().orEmpty())
            }
        }
    }

    override fun executeBindings() {
        var dirty: Long
        // Snapshot and clear happen under the lock, so bits set by a change that arrives mid-pass
        // survive for the next pass.
        synchronized(this) {
            dirty = dirtyFlags
            dirtyFlags = 0L
        }

        val model = vehicleSelectionViewModel
        var isBrand: Boolean
        // After invalidateAll, dirty is 0x40 and passes 0x6e, so detailType is read. "BRAND" adds
        // 0x100 and any other value adds 0x80. Title is then registered because 0x40 also passes
        // 0x68.
        val subHeader = if ((0x6eL and dirty) != 0L) {
            val typeDirty = dirty and 0x66L
            if (typeDirty != 0L) {
                // The page shown: BRAND, MODEL, YEAR_MODEL or VEHICLE_LIST.
                val selectionType = model?.detailType
                updateLiveDataRegistration(1, selectionType)
                val type = selectionType?.value
                isBrand = if (type != null) type == "BRAND" else false
                if (typeDirty != 0L) {
                    dirty = dirty or (if (isBrand) 0x100L else 0x80L)
                }
            } else {
                isBrand = false
            }
            if ((dirty and 0x68L) != 0L) {
                val subHeaderData = model?.title
                updateLiveDataRegistration(3, subHeaderData)
                if (subHeaderData != null) {
                    subHeaderData.value
                }
                subHeaderData
            } else {
                null
            }
        } else {
            isBrand = false
            null
        }
        var isBrandModel: Boolean
        // selectionType is read and registered only on the BRAND branch (bit 0x100).
        if ((0x100L and dirty) != 0L) {
            // What the caller asked to pick (BRAND_MODEL goes on from the brand to the model).
            val subSelectionType = model?.selectionType
            updateLiveDataRegistration(2, subSelectionType)
            val type = subSelectionType?.value
            isBrandModel = if (type != null) type == "BRAND_MODEL" else false
        } else {
            isBrandModel = false
        }
        val visibilityDirty = dirty and 0x66L
        val confirmVisibility: Int
        if (visibilityDirty != 0L) {
            // Confirm is hidden only for a BRAND page whose selectionType is BRAND_MODEL: dirty
            // gains 0x400 and the button goes GONE. A MODEL page gains 0x200 and shows the button.
            if (!isBrand) {
                isBrandModel = false
            }
            if (visibilityDirty != 0L) {
                dirty = dirty or (if (isBrandModel) 1024L else 512L)
            }
            confirmVisibility = if (isBrandModel) View.GONE else View.VISIBLE
        } else {
            confirmVisibility = 0
        }
        // Listeners are attached only on a full invalidation, not on each field change.
        if ((0x40L and dirty) != 0L) {
            BindingAdapters.setErrorCallback(etSearch, listener, null)
            tvConfirm.setOnClickListener(clickListener)
        }
        if ((dirty and 0x66L) != 0L) {
            tvConfirm.visibility = confirmVisibility
        }
        if ((dirty and 0x68L) != 0L) {
            // title holds a string resource id; a value of 0 leaves the current text in place.
            subHeader?.value?.takeIf { it != 0 }?.let { rvVehiclesEmptyText.setText(it) }
        }
        // The included toolbar's bindings run in the same pass, after this binding's own views.
        executeBindingsOn(tbLayout)
    }

    override fun setVariable(variable: Any?): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sIncludes = IncludedLayouts(9)

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            // The view at slot 1 includes toolbar_layout, whose binding fills slot 5.
            sIncludes.setIncludes(1, arrayOf("toolbar_layout"), intArrayOf(5), intArrayOf(R.layout.toolbar_layout))
            sViewsWithIds = SparseIntArray()
            // These views have ids but no expressions; slot 7 is mapped but not passed to the base
            // class.
            sViewsWithIds.put(R.id.search_bar, 6)
            sViewsWithIds.put(R.id.licence_detail_selection_tv_subHeader, 7)
            sViewsWithIds.put(R.id.licence_detail_selection_rv_selection, 8)
        }
    }
}
