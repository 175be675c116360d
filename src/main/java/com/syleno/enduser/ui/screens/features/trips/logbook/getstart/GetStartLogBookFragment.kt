/*
 * Backs the log book start screen: the base binding fragment inflates fragment_start_log_book, an
 * empty GetStartLogBookViewModel serves as its view model, and the fragment hands itself to the
 * binding as the button listener.
 */
package com.syleno.enduser.ui.screens.features.trips.logbook.getstart

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.TwoButtonsBinding
import app.ui.downloadlogbook.ButtonsViewModel

class GetStartLogBookFragment : BaseBindingFragment<TwoButtonsBinding>(),
    ButtonsViewModel {

    override val viewModel: BaseViewModel by viewModels<GetStartLogBookViewModel>()

    override val layoutRes: Int
        get() = R.layout.fragment_start_log_book

    override fun onCreated(savedInstanceState: Bundle?) {
        binding.lifecycleOwner = this
        binding.listener = this
    }

}
