/*
 * Keeps the language list for a selection dialog and the entry the user picked. On creation it
 * flags the stored language name, or the default when the stored name is empty, against each
 * entry's native name and sorts the list by that name. selectLanguage then rebuilds every entry so
 * that only the ones sharing the chosen language_code are flagged.
 */
package com.syleno.enduser.ui.dialog.selectLanguage

import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.language.getDefaultLanguageName
import com.syleno.enduser.data.language.getLanguageList
import com.syleno.enduser.ui.base.BaseViewModel
import app.ui.language.SelectLanguage
import app.preferences.AuthPreferences

class LanguageSelectionViewModel(preferencesManager: AuthPreferences) : BaseViewModel() {
    private val _selectedLanguage = MutableLiveData<SelectLanguage?>()
    @JvmField val selectedLanguage: MutableLiveData<SelectLanguage?> = _selectedLanguage

    private val _languages = MutableLiveData<List<SelectLanguage>>()
    val languages: MutableLiveData<List<SelectLanguage>> = _languages

    init {
        preferencesManager.let {
            val lang = it.getLanguageName().ifEmpty { getDefaultLanguageName() }
            // The start-up flag compares native names, not codes, so a stored name that matches no
            // native name leaves every entry unflagged.
            val langTemp = getLanguageList().map { SelectLanguage(it, lang == it.language_native_name ) }.sortedWith(compareBy { it.language.language_native_name }).toList()
            _languages.value = langTemp
        }

    }

    fun selectLanguage(language: SelectLanguage?) {
        // Update selected language
        _selectedLanguage.value = language

        // Update languages list to reflect the new selection
        val updatedList = _languages.value?.map { selectLanguage ->
            SelectLanguage(
                selectLanguage.language,
                language?.language?.language_code == selectLanguage.language.language_code
            )
        }

        _languages.value = updatedList
    }
}
