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
import app.pickers.simplelist.SimpleClickListenerFunction
import app.pickers.simplelist.GenericStateClickListenerFunction
import app.pickers.simplelist.SimpleListPickerListener
import app.pickers.simplelist.SimpleListPickerViewModelFactory

class SimpleListPickerFragment : SimpleListPickerFragmentBase<RecyclerBinding>() {
    override val layoutRes: Int = R.layout.fragment_simplelist_picker
    override val viewModel: SimpleListPickerViewModel get() = viewModelLazy.value.value
    private val sharedViewModel by navArgs<SimpleListPickerFragmentArgs>()

    /** The picker's arguments (SimpleListPickerViewModelFactory kind 0 reads them). */
    val argsLazy: Lazy<SimpleListPickerFragmentArgs> = lazy { sharedViewModel }
    /**
     * The nested lazy defers creating the viewModels() delegate until getViewModel() is first
     * called.
     */
    @Suppress("UNCHECKED_CAST")
    private val viewModelLazy: Lazy<Lazy<SimpleListPickerViewModel>> = lazy { SimpleListPickerViewModelFactory(this, 1).invoke() as Lazy<SimpleListPickerViewModel> }

    /**
     * The adapter is the one unparcelled from the nav args, so its listeners are not carried over
     * and are set below.
     */
    val adapterLazy: Lazy<SimpleListPickerAdapter<*, *>> = lazy { sharedViewModel.adapter }

    override fun onCreated(savedInstanceState: Bundle?) {
        // The layout shows the picker's title and subtitle from its arguments.
        binding.viewModel = sharedViewModel
        with(binding.recyclerView) {
            adapter = adapterLazy.value
            layoutManager = LinearLayoutManager(context)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        // A picked row is stored in the view model and the picker closes; the state card's
        // buttons load the list again.
        @Suppress("UNCHECKED_CAST")
        adapterLazy.value.simpleClickListener = SimpleClickListenerFunction(this) as (Int, Any, app.pickers.simplelist.SimpleListClickAction?) -> Unit
        @Suppress("UNCHECKED_CAST")
        adapterLazy.value.genericStateClickListener = GenericStateClickListenerFunction(this) as (Int, Any, com.syleno.enduser.ui.base.adapter.recycler_view.state.GenericCardStateClickAction?) -> Unit

        // Every state value must be a List, or the listener's cast throws.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            SimpleListPickerListener(this, 1).invoke(state)
        }
        // The list is loaded when the picker opens.
        viewModel.loadItems()
        // Back pops the nav back stack. The callback is tied to the view lifecycle, so it is
        // removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.let {
            it.addCallback(viewLifecycleOwner) {
                SimpleListPickerListener(this@SimpleListPickerFragment, 0).invoke(null)
            }
        }
    }
}
