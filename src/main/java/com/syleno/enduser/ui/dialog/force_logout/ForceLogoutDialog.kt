package com.syleno.enduser.ui.dialog.force_logout

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.ForceLogoutDialogBinding
import app.logout.DialogArguments
import com.syleno.enduser.ui.base.BaseDialogFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.mantelematics.R

/**
 * Shown by HomeActivity when the server says the account must log out. It cannot be cancelled:
 * its only button sends RESULT = LOGOUT_ACTION under the key stored in its arguments
 * ("FORCE_LOGOUT_DIALOG"), and HomeActivity then logs out.
 */
class ForceLogoutDialog : BaseDialogFragment<ForceLogoutDialogBinding>(), DialogArguments {

    private val dialogViewModel by viewModels<ForceLogoutDialogViewModel>()

    /**
     * HomeActivity writes the tag and the latest "MESSAGE" here before each show; it is also the
     * arguments bundle.
     */
    val extras = Bundle()

    override fun getLayoutRes(): Int = R.layout.dialog_force_logout

    override fun getViewModel(): BaseViewModel = dialogViewModel

    override fun isFullWidth(): Boolean = true

    override fun isFullScreen(): Boolean = false

    override fun isCustomSize(): Boolean = true

    override fun getCustomWidth(): Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = dialogViewModel
        binding.setViewModel(this)
        dialogViewModel.initialMessage.value = arguments?.getString("MESSAGE").orEmpty()
    }
}
