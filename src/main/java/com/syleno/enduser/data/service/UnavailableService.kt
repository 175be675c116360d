/*
 * Builds a fixed description of a service the user lacks, chosen by a type string. The companion's
 * getByType picks one of four presets; each fills the name, icon, descriptions and button label,
 * mostly as string or drawable resource ids, plus an event name for tracking.
 */
package com.syleno.enduser.data.service

import android.content.Context
import com.syleno.mantelematics.R

data class UnavailableService(
        val serviceName: Int,
        val iconDrawableId: Int,
        val shortDescription: String,
        val longDescription: Int,
        val extraLongDescription: Int = R.string.empty,
        val showCallUsButton: Boolean = true,
        val buttonLabel: Int = R.string.call_us_now,
        val trackingEventName: String
) {

  companion object {

    /**
     * Matching is exact and case-sensitive, so a null or unrecognised type falls to else and
     * returns null. Only shortDescription is turned into text here through context, so callers
     * must resolve the other ids themselves.
     */
    fun getByType(context: Context, type: String?): UnavailableService? =
            when (type) {
              "PROTECTOR" -> {
                UnavailableService(R.string.Protector,
                        R.drawable.ic_protector,
                        context.getString(R.string.not_included_protector),
                        R.string.protector_at_push_button,
                        trackingEventName = "showProtectorUnavailable")
              }
              "NORLETRO" -> {
                UnavailableService(R.string.Norletro,
                        R.drawable.ic_norletro,
                        context.getString(R.string.not_included_car_watch),
                        R.string.norletro_is_your_virtual,
                        trackingEventName = "showNorletroUnavailable")
              }
              "IMMOBLISE" -> {
                UnavailableService(R.string.start_prevent,
                        R.drawable.ic_obbelor_home,
                        context.getString(R.string.not_included_start_prevent),
                        R.string.start_prevent_make_sure,
                        trackingEventName = "showStartPreventUnavailable")
              }
              "TIRES" -> {
                // Only this preset hides the call-us button and swaps the label to get_my_quote;
                // the other three keep the defaults.
                UnavailableService(R.string.tyres,
                        R.drawable.ic_icon_tyres,
                        context.getString(R.string.get_an_exclusive),
                        R.string.tyres_let_us_find,
                        showCallUsButton = false,
                        buttonLabel = R.string.get_my_quote,
                        trackingEventName = "Tyres")
              }
              else -> null
            }

  }
}
