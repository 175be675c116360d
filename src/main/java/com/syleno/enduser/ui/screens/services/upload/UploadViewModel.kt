/*
 * Holds the state of UploadActivity's multi-page upload: the parsed document, the files keyed by
 * page, the instruction label, the finish flag and the current page. The activity sets the
 * document, passes files in through addFile and observes files to recompute the label and finish
 * state. currentPage and pageEvents are exposed as mutable LiveData, and pageCount is a plain
 * field that the activity assigns.
 */
package com.syleno.enduser.ui.screens.services.upload

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.syleno.enduser.data.service.DocumentForUpload
import com.syleno.enduser.ui.base.BaseViewModel
import com.google.gson.Gson
import extensions.replace
import java.io.File

class UploadViewModel : BaseViewModel() {

    private val filesSource = MutableLiveData<List<Pair<Int, File>>>(emptyList())
    val files: LiveData<List<Pair<Int, File>>> = filesSource
    private val finishEnabledSource = MutableLiveData(false)
    val finishEnabled: LiveData<Boolean> = finishEnabledSource
    private val labelSource = MutableLiveData("")
    val label: LiveData<String> = labelSource
    private val documentSource = MutableLiveData<DocumentForUpload?>()
    val document: LiveData<DocumentForUpload?> = documentSource
    val currentPage = MutableLiveData(0)
    val pageEvents = MutableLiveData<Int>()
    var pageCount: Int = 0

    fun addFile(filePair: Pair<Int, File>) {
        // Keeps at most one pair per key: for a key that already exists, the list goes through the
        // replace extension with a predicate matching that key; a new key is appended at the end.
        files.value?.let { files ->
            var newFiles = files.toMutableList()
            if (files.any { it.first == filePair.first }) {
                newFiles = newFiles.replace(filePair) { it.first == filePair.first }.toMutableList()
            } else {
                newFiles.add(filePair)
            }
            // Builds a JSON debug line of the keys and files, which is logged at error level
            // before the new list is published.
            val log = with(Gson()) {
                "files: ${this.toJson(newFiles.map { it.first })} -  ${this.toJson(newFiles.map { it.second })}"
            }
            Log.e("ROBIN", log)
            filesSource.value = newFiles
        }
    }

    fun setCurrentPage(page: Int) {
        currentPage.value = page
    }

    fun setDocument(document: DocumentForUpload) {
        this.documentSource.value = document
    }

    fun setFinishEnabled(enabled: Boolean) {
        finishEnabledSource.value = enabled
    }

    fun setLabel(label: String) {
        labelSource.value = label
    }
}
