/*
 * Lets the user edit a trip's notes. The layout binds to the notes view model and calls back into
 * this fragment. Both view models come from the trips graph, so edits and the status picked on
 * LogBookStatusFragment carry over between those screens. A back press opens a confirmation dialog
 * instead of leaving, and a fragment result under that dialog's tag pops the screen.
 */
package com.syleno.enduser.ui.screens.features.trips.notes

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.trips.status.LogBookStatusViewModel
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import app.databinding.AddNotesBinding
import infodialog.InfoDialog
import app.notes.AddNotesCallbacks
import app.notes.AddNotesFragmentArgs
import extensions.showDialog

class AddNotesFragment : BaseBindingFragment<AddNotesBinding>(), AddNotesCallbacks {

    private val args: AddNotesFragmentArgs by navArgs()

    /**
     * Hands the base class the same graph-scoped instance that the binding gets.
     */
    override val viewModel: AddNotesViewModel
        get() = notesViewModel

    /**
     * Scoped to the trips navigation graph, so the trips screens share this instance, and its
     * state outlives this fragment.
     */
    private val notesViewModel: AddNotesViewModel by lazy {
        hiltNavGraphViewModels<AddNotesViewModel>(R.id.nav_graph_trips).value
    }
    /**
     * This is the same graph-scoped instance that LogBookStatusFragment uses, so a status picked
     * there is visible here.
     */
    val statusViewModel: LogBookStatusViewModel by lazy {
        hiltNavGraphViewModels<LogBookStatusViewModel>(R.id.nav_graph_trips).value
    }

    override val layoutRes: Int
        get() = R.layout.fragment_add_notes

    override fun onCreated(savedInstanceState: Bundle?) {
        initToolbar(R.string.lbl_add_logbook_entry, binding.incToolbar.toolbar)

        binding.lifecycleOwner = this
        binding.viewModel = notesViewModel
        binding.setNotesListener(this)

        // Tied to this fragment's lifecycle, so back is intercepted only while the screen is
        // started.
        activity?.onBackPressedDispatcher?.addCallback(this) {
            createCancelDialog()
        }
        // A flow's current value is delivered on subscription, so the binding is refreshed once at
        // start and then on each change of selection.
        statusViewModel.selectedStatusState.asLiveData().observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }
        // The result's bundle is ignored: any result under this key leaves the screen.
        setFragmentResultListener(cancelDialogTag) { _, _ ->
            findNavController().popBackStack()
        }
    }

    @JvmField val cancelDialogTag = "CANCEL_DIALOG"
    fun createCancelDialog(): InfoDialog =
        InfoDialog().showDialog(childFragmentManager, cancelDialogTag, true).apply {
            setMessage(StringRef(R.string.confirm_cancel_notes_update))
            setFirstButtonText(StringRef(R.string.continue_))
            setSecondButtonText(StringRef(R.string.Cancel))
            setBtnsAllCaps(true)
        }
}
