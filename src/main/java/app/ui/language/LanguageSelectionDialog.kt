/*
 * Shows a dialog listing languages from LanguageSelectionViewModel and returns the chosen one to
 * the caller through the fragment result API. The view model's list goes to UiCallbackHandler, and
 * a row tap records the language in the fragment arguments, when present, and marks it selected in
 * the view model. On view creation a language already stored in the arguments is selected again,
 * so the choice carries over when the dialog is recreated. The confirm handler posts the view
 * model's selected language under the request key the caller put in the arguments, then closes.
 */
package app.ui.language

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.SimpleItemAnimator
import app.compose.effects.UiCallbackHandler
import app.country.select.SelectionCallback
import app.databinding.LanguageSelectionBinding
import com.syleno.enduser.data.language.AppLanguage
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.dialog.selectLanguage.LanguageSelectionViewModel
import com.syleno.mantelematics.R

internal class LanguageSelectionDialog : BaseHiltFragment<LanguageSelectionBinding>(), SelectionCallback {


    /**
     * Scoped to this dialog fragment, so it lives as long as the fragment does.
     */
    private val languageViewModel: LanguageSelectionViewModel by viewModels()
    /**
     * Null until onViewCreated builds it.
     */
    var languageAdapter: LanguageSelectionAdapter? = null
    private val bundle = Bundle()

    override fun getLayoutRes(): Int = R.layout.dialog_language_selection
    override fun getViewModel(): BaseViewModel = languageViewModel
    override fun isCustomSize(): Boolean = false
    override fun isFullScreen(): Boolean = false
    override fun isFullWidth(): Boolean = false
    override fun getCustomWidth(): Int = NO_RESULT

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.AppTheme_AlertDialog)

    override fun onStart() {
        super.onStart()
        // Full width is applied again on every start.
        dialog?.window?.run {
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.run {
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = languageViewModel
        binding.setListener(this)
        
        // Any emission, even an empty list, hides the progress bar; the list goes to the adapter.
        languageViewModel.languages.observe(this) {
            view.findViewById<View>(R.id.progress_bar)?.visibility = View.GONE
            UiCallbackHandler(LANGUAGE_LIST, this).invoke(it)
        }
        
        binding.languageList.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setHasFixedSize(true)
            languageAdapter = LanguageSelectionAdapter { _, _, item, _ ->
                arguments?.putParcelable(SELECTED_LANGUAGE, item.language)
                languageViewModel.selectLanguage(item)
            }
            adapter = languageAdapter
        }

        val parentFragment = arguments
        if (parentFragment != null) {
            // API 33 and later use the typed lookup; older versions use the deprecated one with a
            // safe cast, so a value that is not an AppLanguage yields null and nothing is
            // selected.
            val selectedLanguage = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parentFragment.getParcelable(SELECTED_LANGUAGE, AppLanguage::class.java)
            } else {
                @Suppress("DEPRECATION")
                parentFragment.getParcelable<Parcelable>(SELECTED_LANGUAGE) as? AppLanguage
            }
            if (selectedLanguage != null) {
                languageViewModel.selectLanguage(SelectLanguage(selectedLanguage, false))
            }
        }

    }

    /**
     * Cancel: closes the dialog without a result.
     */
    override fun onCountrySelected() {
        dismiss()
    }

    /**
     * Confirm: with no request key in the arguments no result is posted, and SELECTED is null when
     * the view model has no selection; the dialog closes either way.
     */
    override fun onSelectionCleared() {
        val parentFragment = arguments
        parentFragment?.getString(LANGUAGE_SELECTION_DIALOG)?.let { requestKey ->
            parentFragmentManager.setFragmentResult(
                requestKey,
                bundleOf(
                    RESULT to OK_BTN,
                    SELECTED to languageViewModel.selectedLanguage.value?.language
                )
            )
        }
        dismiss()
    }

    companion object {
        private const val NO_RESULT = 0
        private const val LANGUAGE_LIST = 29
        private const val SELECTED_LANGUAGE = "SELECTED_LANGUAGE"
        private const val LANGUAGE_SELECTION_DIALOG = "LANGUAGE_SELECTION_DIALOG"
        private const val RESULT = "RESULT"
        private const val OK_BTN = "OK_BTN"
        private const val SELECTED = "SELECTED"
    }

}
