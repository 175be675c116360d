/*
 * Holds the observable state of a single image-upload page: a title, a subtitle, an enabled flag
 * and the chosen file. Each value sits in a private MutableLiveData exposed read-only, and every
 * setter assigns the value directly. Because a direct assignment must happen on the main thread,
 * callers on other threads can't use these setters.
 */
package com.syleno.enduser.ui.screens.services.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.ui.base.BaseViewModel
import java.io.File

class UploadImageViewModel : BaseViewModel() {

    private val titleSource = MutableLiveData("")
    val title: LiveData<String> = titleSource
    private val subtitleSource = MutableLiveData("")
    val subtitle: LiveData<String> = subtitleSource
    private val enabledSource = MutableLiveData(false)
    val enabled: LiveData<Boolean> = enabledSource
    private val fileSource = MutableLiveData<File>()
    val file: LiveData<File> = fileSource

    fun setFile(value: File) {
        fileSource.value = value
    }

    fun setEnabled(enabled: Boolean) {
        enabledSource.value = enabled
    }

    fun setSubtitle(label: String) {
        subtitleSource.value = label
    }

    fun setTitle(label: String) {
        titleSource.value = label
    }
}
