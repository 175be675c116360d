package app.notes

/**
 * The add-notes screen as its binding sees it (AddNotesBinding.notesListener): the fragment.
 * The class was missing.
 */
interface AddNotesCallbacks
