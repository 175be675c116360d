package ui.frame

import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel

/**
 * The app's list orderings; kind 8 orders company contacts by their description (the order the
 * branch picker shows them in).
 */
class SortComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        8 -> compareValues(
            (first as ContactCompanyDetailsModel.ContactUsList).description,
            (second as ContactCompanyDetailsModel.ContactUsList).description
        )
        else -> throw IllegalArgumentException("SortComparator kind $kind")
    }
}
