package com.syleno.enduser.ui.screens.pickers.simple_list

import android.os.Bundle
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syleno.mantelematics.R
import app.databinding.RecyclerBinding
import app.pickers.simplelist.SimpleListPickerFragmentArgs
import app.pickers.simplelist.SimpleListPickerFragmentBase

class SimpleListPickerFragment : SimpleListPickerFragmentBase<RecyclerBinding>() {
    override val layoutRes: Int = R.layout.fragment_simplelist_picker
    override val viewModel: SimpleListPickerViewModel get() = viewModelLazy.value.value
    private val sharedViewModel by navArgs<SimpleListPickerFragmentArgs>()
    /**
     * The nested lazy defers creating the viewModels() delegate until getViewModel() is first
     * called.
     */
    private val viewModelLazy: Lazy<Lazy<SimpleListPickerViewModel>> = lazy { viewModels<SimpleListPickerViewModel>() }

    /**
     * The adapter is the one unparcelled from the nav args, so its listeners are not carried over
     * and are set below.
     */
    private val adapterLazy: Lazy<SimpleListPickerAdapter<*, *>> = lazy { sharedViewModel.adapter }

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.args = sharedViewModel
        binding.viewModel = viewModel
        with(binding.recyclerView) {
            adapter = adapterLazy.value
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        adapterLazy.value.simpleClickListener = { position, item, action -> action.parcelAndNavigate(position, item) }
        adapterLazy.value.genericStateClickListener = { position, item, action -> action.parcelAndNavigate(position, item) }

        // Every state value must be a List, or this cast throws.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapterLazy.value.submitList(state as List<Any>)
        }
        // Back pops the nav back stack. The callback is tied to the view lifecycle, so it is
        // removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(viewLifecycleOwner) {
                findNavController().popBackStack()
            }
        }
    }
}
