/*
 * Holds the editing state for a trip's notes. Changes to the note text and the error text each run
 * through a NoteTextUpdater, and the note text also decides whether saving is enabled.
 */
package com.syleno.enduser.ui.screens.features.trips.notes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syleno.enduser.data.trips.Trip
import com.syleno.enduser.ui.base.BaseViewModel
import flows.bind
import app.notes.NoteTextUpdater
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AddNotesViewModel : BaseViewModel() {
    /**
     * Renames the property setter so that its JVM signature doesn't clash with setTrip(Trip?)
     * below.
     */
    @set:JvmName("setTripValue")
    var trip: Trip? = null
    private val tripData = MutableLiveData<Trip?>()
    /**
     * The same object as tripData, so writes through it, such as LogBookStatusFragment's, change
     * tripData itself.
     */
    val tripLiveData = tripData

    private val _saveStateFlow = MutableStateFlow<Trip?>(null)
    val saveStateFlowReadOnly: StateFlow<Trip?> = _saveStateFlow
    /** The saved trip: the save button writes the edited trip here (read as saveStateFlowReadOnly). */
    @JvmField val savedNotes = _saveStateFlow

    @JvmField val notesFlow = MutableStateFlow<CharSequence?>(null)
    @JvmField val errorFlow = MutableStateFlow<CharSequence?>(null)
    @JvmField val cancelEnabled = MutableLiveData(false)
    val cancelEnabledLiveData = cancelEnabled
    @JvmField val saveEnabled = MutableLiveData(false)
    val saveEnabledLiveData = saveEnabled

    init {
        notesFlow.bind(viewModelScope) { notesText ->
            notesText?.let(NoteTextUpdater(this@AddNotesViewModel, 1))
            // Null or empty text falls back to cancelEnabled, which is false at start. Otherwise
            // the text must hold a non-space character: "  " disables saving and " hi " enables
            // it.
            saveEnabled.value = if (notesText.isNullOrEmpty()) {
                cancelEnabled.value == true
            } else notesText.toString().trim().isNotEmpty()
        }
        errorFlow.bind(viewModelScope) { it?.let(NoteTextUpdater(this@AddNotesViewModel, 0)) }
        viewModelScope.launch {
            saveStateFlowReadOnly.collect { }
        }
    }

    fun setTrip(trip: Trip?) {
        this.trip = trip
        this.tripData.value = trip
        // Clears any earlier save so a newly set trip starts without one.
        this._saveStateFlow.value = null
    }
}
