package app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syleno.mantelematics.R

/** The trips day view's trip row (item_trip_adapter, built as TripDetailBinding). */
object ItemTripAdapterBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_trip_adapter, parent, attachToParent)
}

/** The trips day view's day header (item_trips_day_header, built as TripsDayHeaderBinding). */
object ItemTripsDayHeaderBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewDataBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_trips_day_header, parent, attachToParent)
}
