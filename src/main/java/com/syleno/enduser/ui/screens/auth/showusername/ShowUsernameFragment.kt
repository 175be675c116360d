/*
 * Shows the chosen account's username in a message and offers two buttons: one navigates to the
 * login screen and the other goes back. Both click handlers pass an integer code to
 * handleButtonClick, which picks the action from that code.
 */
package com.syleno.enduser.ui.screens.auth.showusername

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R
import app.databinding.TwoButtonBinding
import extensions.click
import app.auth.HiltComponentFragment
import app.auth.ShowUsernameFragmentArgs
import showusernamescreen.ShowUsernameFragmentDirections

class ShowUsernameFragment : HiltComponentFragment<ShowUsernameViewModel>() {
    private val layoutId: Int = R.layout.fragment_show_username
    private val viewModelLazy by viewModels<ShowUsernameViewModel>()
    override fun getLayoutRes(): Int {
        return layoutId
    }

    override val viewModel: ShowUsernameViewModel get() {
        return viewModelLazy
    }


    private val args: ShowUsernameFragmentArgs by navArgs()
    private lateinit var binding: TwoButtonBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = TwoButtonBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account name from the navigation arguments is filled into the your_username_is
        // string resource.
        val message = getString(R.string.your_username_is, args.selectedAccountData.name)
        binding.messageText.text = message
        binding.btnLogin.click {
            handleButtonClick(DEFAULT_VALUE)
        }

        binding.btnForgotPassword.click {
            handleButtonClick(2)
        }
    }
    companion object{
        /**
         * Action code of the login button in handleButtonClick.
         */
        const val DEFAULT_VALUE = 0

    }
    /**
     * DEFAULT_VALUE (0) navigates to login, and every other code, such as the 2 sent by the
     * forgot-password button, pops the back stack. When the fragment has no view, the safe calls
     * make both branches do nothing.
     */
    private fun handleButtonClick(buttonAction:Int){
        if (buttonAction == DEFAULT_VALUE){
            view?.findNavController()?.navigate(ShowUsernameFragmentDirections
                .actionShowUsernameFragmentDialogToLoginActivity())
        }else{
            view?.findNavController()?.popBackStack()
        }
    }
}
