/*
 * Shows a searchable province list whose view model is scoped to the navigation graph named in the
 * arguments, so the picked province outlives this screen. A row click writes its province into the
 * view model's result and calls updateSelection, which marks that row selected, refilters by the
 * search text and posts the rows through error. The fragment passes each posted list to
 * ProvinceFragmentCallback.
 */
package com.syleno.enduser.ui.screens.licenses.renewal.province

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ProvincePickerBinding
import app.fragments2.TalroToFragment
import app.fragments2.ProvinceFragmentCallback
import app.fragments2.FragmentHost
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.fragments2.ProvinceListAdapter
import app.fragments2.ProvincePickerFragmentArgs
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProvincePickerFragment : TalroToFragment<ProvincePickerBinding>(), FragmentHost {


	/**
	 * Read only when the view model is first needed, because graphOwner comes from these
	 * arguments.
	 */
	val sharedArgs: Lazy<ProvincePickerFragmentArgs> = navArgs<ProvincePickerFragmentArgs>()

	/**
	 * viewModels() returns a Lazy, so the view model is only created on first access of viewModel.
	 */
	// Shared through the graph named by graphOwner, so the user-details form reads the picked
	// province from the same view model.
	private val viewModelLazy: Lazy<ProvincePickerViewModel> by lazy { hiltNavGraphViewModels<ProvincePickerViewModel>(sharedArgs.value.graphOwner) }
	override val viewModel: ProvincePickerViewModel
		get() = viewModelLazy.value
	override val layoutRes: Int = R.layout.fragment_province_picker

	@Inject
	lateinit var provinceListAdapter: ProvinceListAdapter

	override fun onCreated(savedInstanceState: Bundle?) {
		binding.lifecycleOwner = viewLifecycleOwner

		binding.apply {
			provinceAdapter = this@ProvincePickerFragment
			setViewModel(this@ProvincePickerFragment.viewModel)
			provinceList.apply {
				adapter = provinceListAdapter
				layoutManager = LinearLayoutManager(context)
				(itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
			}
		}

		provinceListAdapter.apply {
			// The result must be set before updateSelection, which reads it to choose the selected
			// row; the other order would mark the previous pick.
			provinceClickListener = { _, item, _ ->
				viewModel.mutableProvinceResult.value = item.province
				viewModel.updateSelection()
			}
			// Before any provinces have loaded, updateSelection starts the load, if it is not
			// already running, instead of reselecting.
			genericStateClickListener = { _, _, _ -> viewModel.updateSelection() }
		}

		binding.searchLayout.setEndIconOnClickListener {
			handleBackPressed()
		}

		// Despite its name, error carries the loading row and the filtered province rows, not only
		// failures.
		viewModel.error.observe(viewLifecycleOwner) {
			ProvinceFragmentCallback(this, 1).invoke(it)
		}
		// The view model outlives the picker, but a new search field starts empty.
		viewModel.searchText = null
		// On first open this posts a loading row and starts the lazy province load.
		viewModel.updateSelection()

		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
			handleBackPressed()
		}
	}

	/**
	 * Used by both the back button and the search field's end icon.
	 */
	private fun handleBackPressed() {
		ProvinceFragmentCallback(this, 0).invoke(null)
	}

}
