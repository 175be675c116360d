/*
 * Holds one fine as raw strings and turns it into a ServiceDetails for display. parseDetails
 * builds two Breakdown lists: a summary with offence date, registration and money amounts, and
 * further rows with offence type, municipality, due date and status description. Dates are
 * reformatted and amounts are parsed to doubles and then formatted as currency, so malformed input
 * fails during these steps. The notice number becomes the id, and the status code is kept raw and
 * also translated for the label.
 */
package com.syleno.enduser.data.service

import android.content.Context
import com.syleno.mantelematics.R
import extensions.ClickDebouncer
import helpers.CountryCodeMapper
import helpers.DateFormatter
import java.text.ParseException
import java.util.Currency
import preferences.PreferencesManager
import translation.ResourceTranslator

data class Fine(
	val noticeNumber: String,
	val vehicleRegistration: String,
	val offenceDate: String,
	val offenceType: String,
	val dueDate: String,
	val municipality: String,
	val amount: String,
	val discountExpiry: String,
	val discount: String,
	val drivaDiscount: String,
	val fee: String,
	val amountDue: String,
	val statusCode: String,
	val statusDescription: String,
	val rpMember: String
) {
	@Throws(ParseException::class)
	fun parseDetails(context: Context): ServiceDetails {
		val status = ResourceTranslator.getStatus(context, statusCode)
		// Amounts are shown in the currency of the country chosen in the preferences
		val summary = listOf(
			ServiceDetails.Breakdown(R.string.label_fine_offence_date, value = DateFormatter.reformat(offenceDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")),
			ServiceDetails.Breakdown(R.string.label_fine_vehicle_registration, value = vehicleRegistration),
			ServiceDetails.Breakdown(R.string.label_fine_amount, value = ClickDebouncer.formatCurrency(amount.toDouble(), Currency.getInstance(CountryCodeMapper.toCurrencyCode(PreferencesManager(context).getSelectedCountry()?.name ?: "")))),
			ServiceDetails.Breakdown(R.string.label_fine_discount, value = ClickDebouncer.formatCurrency(discount.toDouble(), Currency.getInstance(CountryCodeMapper.toCurrencyCode(PreferencesManager(context).getSelectedCountry()?.name ?: "")))),
			ServiceDetails.Breakdown(R.string.label_fine_total_to_pay, isLabelBold = true, value = ClickDebouncer.formatCurrency(amountDue.toDouble(), Currency.getInstance(CountryCodeMapper.toCurrencyCode(PreferencesManager(context).getSelectedCountry()?.name ?: ""))))
		)
		// These rows are passed as moreInfo. The due date is converted with the same patterns as
		// the offence date, from yyyy-MM-dd HH:mm:ss to dd/MM/yyyy.
		val details = listOf(
			ServiceDetails.Breakdown(R.string.label_fine_offence_type, value = offenceType),
			ServiceDetails.Breakdown(R.string.label_fine_municipality, value = municipality),
			ServiceDetails.Breakdown(R.string.label_fine_due_date, value = DateFormatter.reformat(dueDate, "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy")),
			ServiceDetails.Breakdown(R.string.label_fine_status_description, value = ResourceTranslator.getStatusDescription(context, statusCode))
		)
		// The summary list goes into details and the local details list into moreInfo. status
		// keeps the raw code, while statusLabel holds its translated form, and type is the fixed
		// string FINES.
		return ServiceDetails(
			id = noticeNumber,
			details = summary,
			moreInfo = details,
			showId = true,
			status = statusCode,
			statusLabel = status,
			type = "FINES"
		)
	}
}
