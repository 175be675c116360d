package app.ui.language

/**
 * What a click on a language row reports besides the row: the row's click kind.
 */
typealias LanguageSelectionClickAction = Any
