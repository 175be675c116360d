package app.notes

import com.syleno.enduser.ui.screens.features.trips.notes.AddNotesViewModel
import kotlin.jvm.internal.Lambda

/**
 * Copies typed text into the trip held by [AddNotesViewModel]:
 * [index] 0 writes the notes, any other value writes the type description.
 * A missing trip stays missing.
 */
class NoteTextUpdater(
    val model: AddNotesViewModel,
    val index: Int
) : Lambda<Unit>(1), (CharSequence) -> Unit {
    override
    fun invoke(charSequence: CharSequence) {
        val it = charSequence
        // The trip is replaced with a copy, never edited in place; a null trip is written back as
        // null.
        val current = model.tripLiveData.value
        val updated = when (index) {
            0 -> current?.copy(notes = it.toString())
            else -> current?.copy(typeDescription = it.toString())
        }
        // Assigning value must happen on the main thread and notifies observers.
        model.tripLiveData.value = updated
    }

}
