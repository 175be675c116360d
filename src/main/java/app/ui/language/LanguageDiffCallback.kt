/*
 * Decides for the list differ whether two SelectLanguage rows are the same language and whether a
 * matched row must be rebound.
 */
package app.ui.language

import app.binding.holder.TypedItemCallback

internal class LanguageDiffCallback : TypedItemCallback<SelectLanguage>(SelectLanguage::class) {
    /**
     * Identity is the language code alone, so a language whose names change stays the same row.
     */
    override fun itemsTheSame(oldItem: SelectLanguage, newItem: SelectLanguage): Boolean =
        oldItem.language.language_code == newItem.language.language_code

    /**
     * A change to isSelected counts as new content, so selecting a language rebinds its row.
     */
    override fun contentsTheSame(oldItem: SelectLanguage, newItem: SelectLanguage): Boolean =
        oldItem.language.language_native_name == newItem.language.language_native_name &&
                oldItem.language.language_english_name == newItem.language.language_english_name &&
                oldItem.language.language_code_for_API == newItem.language.language_code_for_API &&
                oldItem.isSelected == newItem.isSelected
}
