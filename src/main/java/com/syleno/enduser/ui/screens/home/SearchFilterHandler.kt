/*
 * Marks one filter row active by comparing the status string with five fixed names; a status
 * matching none leaves every row inactive.
 */
package com.syleno.enduser.ui.screens.home

/**
 * Handle search filter changes
 */
class SearchFilterHandler (private val fragment: HomeFragment) {

    suspend operator fun invoke(status: String) {
        fragment.binding.rowTop.setActive(status == "R.id.all_vehicle")
        fragment.binding.rowThree.setActive(status == "R.id.ign_on")
        fragment.binding.rowTwo.setActive(status == "R.id.ign_off")
        fragment.binding.rowFour.setActive(status == "R.id.no_signls")
        fragment.binding.rowOne.setActive(status == "R.id.idle")
    }
}
