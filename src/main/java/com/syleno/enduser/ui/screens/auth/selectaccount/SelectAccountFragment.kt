package com.syleno.enduser.ui.screens.auth.selectaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.PhoneInputBinding
import extensions.click
import app.norlemex.ForgotDetailsNavigation
import app.norlemex.TalroToFragment
import app.norlemex.SelectAccountFragmentArgs
import selectaccountscreen.SelectAccountFragmentDirections

/**
 * Keeps the nav args so the jurisdiction dialog gets the same forgot-details request.
 */
class SelectAccountFragment : TalroToFragment<SelectAccountViewModel>() {
    private val layoutId: Int = R.layout.fragment_select_account
    private val viewModelLazy by viewModels<SelectAccountViewModel>()
    override fun getLayoutRes(): Int {
        return layoutId
    }

    override fun getViewModel(): BaseViewModel {
        return viewModelLazy
    }

    private var listener: ForgotDetailsNavigation? = null

    private val args: SelectAccountFragmentArgs by navArgs()
    private lateinit var binding: PhoneInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = PhoneInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the account field opens the jurisdiction dialog and forwards
        // forgotRequestDetails from this screen's arguments unchanged.
        binding.etSelectAccount.click {
            findNavController()
                .navigate(SelectAccountFragmentDirections
                    .actionSelectAccountDialogFragToJurisdictionFragDialog(args = args
                        .forgotRequestDetails))
        }

        // Next goes to the username screen with no arguments.
        binding.btnNext.click {
            findNavController()
                .navigate(SelectAccountFragmentDirections
                    .actionSelectAccountDialogFragToShowUsernameFragment())
        }
    }
}
