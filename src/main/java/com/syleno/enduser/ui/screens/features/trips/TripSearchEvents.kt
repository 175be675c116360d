package com.syleno.enduser.ui.screens.features.trips

import android.text.Editable
import android.text.TextWatcher

/**
 * The vehicle search box of the trips screen: every change of the text is sent to the view
 * model's searchEvents.
 */
class TripSearchTextWatcher(private val kind: Int, private val viewModel: TripListViewModel) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        viewModel.searchEvents.tryEmit(s?.toString().orEmpty())
    }
}

/**
 * Takes each search text from searchEvents into the view model's searchQuery.
 */
class TripSearchCollector(private val kind: Int, private val viewModel: TripListViewModel) : (String) -> Unit {
    override fun invoke(text: String) {
        viewModel._searchQuery.value = text
    }
}
