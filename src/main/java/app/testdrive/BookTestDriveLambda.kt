/*
 * Adapts a BookTestDriveViewModel callback to form input events, with the mode choosing which
 * state to update. Name and email edits rebuild the form state in formStateLiveData. Any other
 * text filters vehicleItems and publishes the matches.
 */
package app.testdrive

import com.syleno.enduser.data.country.Country
import com.syleno.enduser.ui.screens.product_services.book_test_drive.BookTestDriveViewModel

// mode 0: country picked; 1: name typed; 2: email typed; otherwise: vehicle search text
class BookTestDriveLambda(
    private val model: BookTestDriveViewModel,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            // Only mode 0 takes a Country. Every other mode casts its argument to CharSequence, so
            // a wrong argument type fails here with a cast exception.
            0 -> model.formStateMediator.value = p1 as Country
            else -> onSearchChanged(p1 as CharSequence)
        }
    }

    fun onSearchChanged(text: CharSequence) {
        when (mode) {
            1 -> {
                val current = model.getCurrentFormState()
                // With no form state yet, a new BookTestDriveVm holding only the typed name is
                // created.
                if (current != null) {
                    model.formStateLiveData.value = current.copy(name = text.toString())
                } else {
                    model.formStateLiveData.value =
                        BookTestDriveVm(name = text.toString())
                }
            }

            2 -> {
                val current = model.getCurrentFormState()
                if (current != null) {
                    model.formStateLiveData.value = current.copy(email = text.toString())
                } else {
                    model.formStateLiveData.value = BookTestDriveVm(email = text.toString())
                }
            }

            else -> {
                // An empty query matches every vehicle. For example, "for" matches "ford focus
                // 2020".
                val query = text.toString()
                // match against "brand model year", case-insensitively
                val filtered = model.vehicleItems.filter {
                    "${it.cymeVik.brand} ${it.cymeVik.model} ${it.cymeVik.year}".lowercase().contains(
                        query.lowercase(),
                        false,
                    )
                }.toMutableList()
                // The snapshot and the live list both receive the same filtered list.
                model.vehicleSnapshot = filtered
                model.vehicleListMutable.value = filtered
            }
        }
    }
}
