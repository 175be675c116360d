package com.syleno.enduser.ui.screens.product_services.book_a_service

import android.view.View
import android.widget.TextView
import app.databinding.BookAServiceBinding2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.syleno.enduser.ui.dialog.phonenumberselector.PhoneNumberSelector
import com.syleno.mantelematics.R

/*
 * The views of the book-a-service form (layout fragment_book_a_service), found by their ids,
 * under the names the fragment and the booking tasks (app.bookservice.tasks) use.
 */

private fun BookAServiceBinding2.view(id: Int): View = root.findViewById<View>(id)!!

/** Shown when location may be used: the form with the centre picker. */
val BookAServiceBinding2.vmSlVerticalContainer: View get() = view(R.id.book_service_frag_location_required_container)

/** Shown instead while the location permission is missing: the rationale and its button. */
val BookAServiceBinding2.vmSlHorizontalContainer: View get() = view(R.id.book_service_frag_permission_rationale_container)
val BookAServiceBinding2.vmInformationText: TextView get() = view(R.id.book_service_frag_permission_rationale_text) as TextView

val BookAServiceBinding2.vmPhoneNumber: PhoneNumberSelector get() = view(R.id.book_service_frag_phone_number) as PhoneNumberSelector
val BookAServiceBinding2.countrySelector: PhoneNumberSelector get() = vmPhoneNumber
val BookAServiceBinding2.vehicleLayout: TextInputLayout get() = view(R.id.book_service_frag_til_vehicle) as TextInputLayout
val BookAServiceBinding2.serviceTypeLayout: TextInputLayout get() = view(R.id.book_service_frag_til_type_service) as TextInputLayout
val BookAServiceBinding2.serviceCenterLayout: TextInputLayout get() = view(R.id.book_service_frag_til_service_center) as TextInputLayout
val BookAServiceBinding2.submitButton: MaterialButton get() = button

/** The name and email fields' layouts (their errors show the form's checks). */
val BookAServiceBinding2.nameLayout: TextInputLayout get() = bookServiceFragTilUserName
val BookAServiceBinding2.emailLayout: TextInputLayout get() = bookServiceFragTilUserEmail
