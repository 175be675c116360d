/*
 * Binds a TourStartVM to the tour start screen: resource ids held by the view model are turned
 * into strings and a drawable, and each text view and the image are shown or hidden by whether its
 * value exists. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes the values
 * into the views. A click on the next button goes through mCallback7 to onClick, which moves the
 * handler fragment's tour view model to page 1.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.async.BindingAdapters
import views.setThrottledClick
import androidx.core.content.ContextCompat
import app.listeners.ClickDispatcher
import app.listeners.ClickHandler
import app.tour.TourStartFragment
import app.tour.TourStatusWhenMappings
import com.syleno.enduser.ui.screens.features.tour.TourStartVM
import com.syleno.mantelematics.R

class TourStartFragmentBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : TourStartBinding(
    null,
    root,
    bindings[7] as AppCompatButton,
    bindings[4] as AppCompatTextView,
    bindings[3] as AppCompatTextView,
    bindings[1] as AppCompatImageView,
    bindings[2] as AppCompatTextView,
    bindings[6] as AppCompatTextView,
    bindings[5] as AppCompatTextView,
), ClickHandler {
    /**
     * Starts as -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x4; guarded by synchronized(this) everywhere it is read or written.
     */
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val mCallback7: ClickDispatcher

    /**
     * Maps 11 views from the layout: slot 0 is the root ConstraintLayout, slots 1 to 7 feed the
     * superclass view fields, and VIEW_IDS places three untagged views at 8 to 10.
     */
    constructor(root: View) : this(root, mapBindings(root, 11, null, VIEW_IDS))

    init {
        this.nextButton.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.titleText.tag = null
        this.descriptionText.tag = null
        this.tourImage.tag = null
        this.stepText.tag = null
        this.skipText.tag = null
        this.finishText.tag = null
        // Stores this binding on the root under R.id.dataBinding, so it can be found again from
        // the view.
        root.setTag(R.id.dataBinding, this)
        // Built with this as its ClickHandler; it is attached to nextButton only on a full rebind.
        mCallback7 = ClickDispatcher(1, 0, this)
        // Schedules the first binding pass, so the views are filled even if setViewModel is never
        // called.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; a pending 0x2 is dropped, but 0x4 alone enters every
            // block that 0x2 would.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Returns false for every id, so the view model can only be set through setViewModel.
        return false
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setViewModel(viewModel: TourStartVM?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        // Notifies observers of property id 24 before the rebind is queued.
        notifyPropertyChanged(24)
        requestRebind()
    }

    override fun onClick(position: Int) {
        // With no handler the click does nothing; a handler of any other type throws
        // ClassCastException here.
        val holder = this.handler as TourStartFragment?
        if (holder != null) {
            // postValue hands the page change to the main thread, so this works from any thread.
            holder.tourViewModelLazy.value.currentPage.postValue(1)
        }
    }

    override fun executeBindings() {
        // Takes the bits and zeroes them in one locked step, so a change made during this pass
        // sets new bits and triggers another pass.
        var flags = synchronized(this) {
            this.mDirtyFlags.also { this.mDirtyFlags = 0L }
        }
        val strDesc = this.viewModel
        var f6 = 0.0f
        var strDesc2: String? = null
        var strDesc3: String? = null
        var strDesc4: String? = null
        var strDesc5: String? = null
        var strDesc6: String? = null
        var drawable: Drawable? = null
        var z = false
        var z2 = false
        var z3 = false
        var z4 = false
        var z5 = false
        // 0x4 marks a full rebind, 0x2 a changed view model
        if ((flags and 0x6L) != 0L) {
            if (strDesc != null) {
                val switchMap = TourStatusWhenMappings.WhenMappings
                // Each nullable id is converted with toInt and resolved against the root's
                // context; a null id gives an empty string.
                strDesc6 = strDesc.iconText?.let { this.root.context.getString(it.toInt()) } ?: ""
                val tourType = strDesc.tourType
                // tourType must be non-null whenever a view model is set, or the !! throws. The
                // step text shows only if the mapping for its ordinal is 1 and iconText exists.
                z5 = switchMap[tourType!!.ordinal] == 1 && strDesc.iconText != null
                z2 = switchMap[tourType!!.ordinal] == 1 && strDesc.secondMessage != null
                strDesc5 = strDesc.firstTitle?.let { this.root.context.getString(it.toInt()) } ?: ""
                z3 = strDesc.firstMessage != null
                drawable = strDesc.icon?.let { ContextCompat.getDrawable(this.root.context, it.toInt()) }
                strDesc4 = strDesc.firstMessage?.let { this.root.context.getString(it.toInt()) } ?: ""
                strDesc3 = strDesc.secondTitle?.let { this.root.context.getString(it.toInt()) } ?: ""
                strDesc2 = strDesc.secondMessage?.let { this.root.context.getString(it.toInt()) } ?: ""
                z4 = strDesc.firstTitle != null
                z = switchMap[tourType!!.ordinal] == 1 && strDesc.secondTitle != null
            }
            flags = flags or if (z5) 0x10L else 0x8L
            flags = flags or if (z5) 0x400L else 0x200L
            flags = flags or if (z2) 0x4000L else 0x2000L
            flags = flags or if (z3) 0x1000L else 0x800L
            flags = flags or if (z4) 0x10000L else 0x8000L
            flags = flags or if (z) 0x100L else 0x80L
            flags = flags or if (drawable != null) 0x40L else 0x20L
            // A visible step text shrinks the image: with R.dimen.dp_40 at density 2.0, f6 is
            // 80.0, against 160.0 for R.dimen.dp_80.
            if (z5) {
                f6 = this.tourImage.resources.getDimension(R.dimen.dp_40)
            } else {
                f6 = this.tourImage.resources.getDimension(R.dimen.dp_80)
            }
        }
        if ((flags and 0x4L) != 0L) {
            // The callback never changes, so the listener is set only on a full rebind, not on
            // every view model change.
            this.nextButton.setThrottledClick(this.mCallback7)
        }
        if ((flags and 0x6L) != 0L) {
            // Each text view shows the string from the field its visibility depends on: titleText
            // from firstMessage and descriptionText from firstTitle.
            BindingAdapters.setText(this.titleText, strDesc4)
            this.titleText.visibility = if (z3) View.VISIBLE else View.GONE
            BindingAdapters.setText(this.descriptionText, strDesc5)
            this.descriptionText.visibility = if (z4) View.VISIBLE else View.GONE
            // The image must already have layout params, or this throws. f6 is truncated to whole
            // pixels for both width and height, so 80.9 becomes 80.
            val layoutParams: ViewGroup.LayoutParams? = this.tourImage.getLayoutParams()
            if (layoutParams === null) throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams.width = f6.toInt()
            this.tourImage.setLayoutParams(layoutParams)
            val layoutParams1: ViewGroup.LayoutParams? = this.tourImage.getLayoutParams()
            if (layoutParams1 === null) throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
            layoutParams1.height = f6.toInt()
            this.tourImage.setLayoutParams(layoutParams1)
            this.tourImage.setImageDrawable(drawable)
            // A null icon id, or one that gives no drawable, hides the image.
            this.tourImage.visibility = if (drawable != null) View.VISIBLE else View.GONE
            BindingAdapters.setText(this.stepText, strDesc6)
            this.stepText.visibility = if (z5) View.VISIBLE else View.GONE
            BindingAdapters.setText(this.skipText, strDesc2)
            this.skipText.visibility = if (z2) View.VISIBLE else View.GONE
            BindingAdapters.setText(this.finishText, strDesc3)
            this.finishText.visibility = if (z) View.VISIBLE else View.GONE
        }
    }

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray().apply {
            put(R.id.top_container, 8)
            put(R.id.nested, 9)
            put(R.id.empty_space, 10)
        }
    }
}
