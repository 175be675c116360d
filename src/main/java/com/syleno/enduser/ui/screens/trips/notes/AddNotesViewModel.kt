/*
 * Holds the edit state for a trip's notes screen: the loaded trip, the notes text, the extra notes
 * and the note type ids. From these it derives whether anything was changed and whether saving is
 * enabled. setTrips seeds every value from a trip. Typed text arrives through two PublishSubjects,
 * and each passes through debounceInput before it reaches its LiveData. One observer, attached for
 * good in init, recomputes the changed and save-enabled flags on every edit. It compares against
 * the trip held in tripsData, so setTrips has to run before edits can be compared.
 */
package com.syleno.enduser.ui.screens.trips.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.syleno.enduser.network.apimodel.TripListModel
import com.syleno.enduser.network.apimodel.TripTypeModel
import com.syleno.enduser.ui.base.BaseViewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import util.debounceInput
import util.logError

class AddNotesViewModel : BaseViewModel() {

    private val tripsData = MutableLiveData<TripListModel.Trips>()
    val trips: LiveData<TripListModel.Trips>
        get() = tripsData

    val publishSubjectTitle = PublishSubject.create<String>()
    val publishSubjectNotes = PublishSubject.create<String>()

    private val notesData = MutableLiveData<String?>()
    val notes: LiveData<String?>
        get() = notesData

    private val extraNotesData = MutableLiveData<String?>()
    val extraNotes: LiveData<String?>
        get() = extraNotesData

    private val changedData = MutableLiveData(false)
    val changed: LiveData<Boolean>
        get() = changedData

    private val saveEnabledData = MutableLiveData(false)
    val saveEnabled: LiveData<Boolean>
        get() = saveEnabledData

    private val noteTypesData =
        MutableLiveData<List<TripTypeModel.Result>>(emptyList())

    private val noteTypeIdData = MutableLiveData<Int?>()
    val noteTypeId: LiveData<Int?>
        get() = noteTypeIdData

    private val noteTypeData = MutableLiveData<String?>()
    val noteType: LiveData<String?>
        get() = noteTypeData

    private val statusLogBookLabelData = MutableLiveData<String?>()
    val statusLogBookLabel: LiveData<String?>
        get() = statusLogBookLabelData

    private val selectedNoteTypeIdData = MutableLiveData<Int?>()

    // Marks the notes as changed whenever any edited value differs from the loaded trip.
    private val observer = Observer<Any?> { _ ->
        val trip = trips.value
        // The comparison uses the selected id, not noteTypeId. For example, a trip with notes "a"
        // and type 3, edited to notes "a" and selected type 3, gives false.
        val changed =
            notes.value != trip?.notes || extraNotes.value != trip?.extraNotes || selectedNoteTypeIdData.value != trip?.noteTypeId
        changedData.value = changed
        // saveEnabled copies the flag before the reset below. So for a trip with no noteTypeId,
        // saving can stay enabled while changed reads false.
        saveEnabledData.value = changedData.value
        if (trips.value?.noteTypeId == null) {
            changedData.value = false
        }
    }

    init {
        // The title subject feeds notesData, and the notes subject below feeds extraNotesData.
        // Both subscriptions go into disposeBag, so they are released together with the others.
        publishSubjectTitle.debounceInput(100L)
            .subscribe({ title ->
                postNotes(title)
            }, { t ->
                logNotesError(t)
            }).run {
                this.addTo(disposeBag)
            }

        publishSubjectNotes.debounceInput(100L)
            .subscribe({ notes ->
                postExtraNotes(notes)
            }, { t ->
                logExtraNotesError(t)
            }).run {
                this.addTo(disposeBag)
            }
        addLiveDataObserver()
    }

    private fun postNotes(notes: String) {
        notesData.value = notes
    }

    private fun logNotesError(t: Throwable) {
        logError(t)
    }

    private fun postExtraNotes(extraNotes: String) {
        extraNotesData.value = extraNotes
    }

    private fun logExtraNotesError(t: Throwable) {
        logError(t)
    }

    /**
     * Only the first non-null id sticks. Calls with 5 and then 7 keep 5, and a null argument
     * leaves the value unset.
     */
    fun setNoteTypeIdIfEmpty(noteTypeId: Int?) {
        if (selectedNoteTypeIdData.value == null) {
            selectedNoteTypeIdData.value = noteTypeId
        }
    }

    fun setStatusLogBookLabel(statusLogBookLabel: String) {
        statusLogBookLabelData.value = statusLogBookLabel
    }

    /**
     * observeForever takes no lifecycle owner, so the observer runs on every change no matter what
     * state the screen is in.
     */
    private fun addLiveDataObserver() {
        notes.observeForever(observer)
        extraNotes.observeForever(observer)
        noteTypeId.observeForever(observer)
        selectedNoteTypeIdData.observeForever(observer)
    }

    /**
     * The trip is stored first, so the observer fired by the assignments below compares against
     * this trip. noteTypeId is only overwritten when the trip has one, so an earlier id stays
     * otherwise.
     */
    fun setTrips(data: TripListModel.Trips) {
        tripsData.value = data
        // With notesForSaving "draft" and notes "old" this gives "draft". With a null
        // notesForSaving it gives "old".
        notesData.value = if (data.notesForSaving != null) data.notesForSaving else data.notes
        extraNotesData.value =
            if (data.extraNotesForSaving != null) data.extraNotesForSaving else data.extraNotes
        noteTypeData.value = data.noteType
        val typeId = data.noteTypeId
        if (typeId != null) {
            noteTypeIdData.value = typeId.toInt()
        }
    }
}
