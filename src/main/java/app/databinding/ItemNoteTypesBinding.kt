package app.databinding

/** The trip-type row binding (item_note_types) under the name the trip status list uses. */
typealias ItemNoteTypesBinding = RadioItemBinding2
