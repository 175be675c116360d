/*
 * Holds one licence record (plate, expiry, status tag and money amounts) and turns it into the
 * shared ServiceDetails shape. parseDetails reads the saved country from preferences to choose the
 * currency, then builds the rows in a fixed order.
 */
package com.syleno.enduser.data.service

import android.content.Context
import preferences.PreferencesManager
import java.util.Currency
import translation.ResourceTranslator
import formatting.formatAmount
import helpers.CountryCodeMapper

data class Licence(
    val id: String,
    val licencePlateNumber: String,
    val expiryDate: String,
    val tag: String,
    val amountDue: Double = 0.0,
    val discount: Double = 0.0,
    val totalToPay: Double = 0.0,
    val documentsForUpload : List<DocumentForUpload>? = null
) {
    /**
     * Amount due, discount and the total all use the saved country's currency.
     */
    fun parseDetails(context: Context) : ServiceDetails {
        // The saved country's name, or an empty name when none is saved, is mapped to a currency
        // code. Currency.getInstance throws IllegalArgumentException if that code is not a known
        // ISO 4217 code.
        val currency = Currency.getInstance(CountryCodeMapper.currencyCodeFor(PreferencesManager(context).savedCountry()?.name ?: ""))
        // The raw tag is kept as status and its translation as statusLabel. Rows run plate,
        // expiry, amount due, discount, then the bold total, all with label 0, and moreInfo is
        // empty.
        return ServiceDetails(
            id = id,
            type = "LICENCE",
            status = tag,
            statusLabel = ResourceTranslator.translate(context, tag),
            details = listOf(
                ServiceDetails.Breakdown(label = 0, value = licencePlateNumber),
                ServiceDetails.Breakdown(label = 0, value = expiryDate),
                ServiceDetails.Breakdown(label = 0, value = amountDue.formatAmount(currency)),
                ServiceDetails.Breakdown(label = 0, value = discount.formatAmount(currency)),
                ServiceDetails.Breakdown(
                    label = 0,
                    isLabelBold = true,
                    // the total is shown in the currency of the saved country
                    value = totalToPay.formatAmount(currency)
                )
            ),
            moreInfo = listOf(),
            documentsForUpload = documentsForUpload,
            showId = false
        )
    }
}
