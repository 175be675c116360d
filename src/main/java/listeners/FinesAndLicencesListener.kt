package listeners

/** What the fines and licences page's buttons do. */
interface FinesAndLicencesListener {
    /** Pays the selected fines. */
    fun onPayFilteredFines()

    /** Pays every unpaid fine. */
    fun onPayAllFines()

    fun onInfoClicked()

    /** Offers to call the fines line. */
    fun onCallButtonClicked()
}
