/*
 * Inflates the item_vehicle row through DataBindingUtil, which hands back whatever binding the
 * app's mapper builds for that layout, typed here only as ViewDataBinding.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syleno.mantelematics.R

/** The vehicle picker's row (item_vehicle, built as VehicleItemBinding2). */
object ItemVehicleBinding {
    /**
     * JvmStatic lets Java callers write ItemVehicleBinding.inflate without going through INSTANCE.
     */
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_vehicle, parent, attachToParent)
}
