/*
 * Lets the user pick one account from those passed in the navigation arguments, then go on with
 * the Next button. onCreateView inflates the view binding, and onViewCreated attaches two click
 * handlers to it. Tapping the account field opens a single-choice dialog. The row picked there is
 * stored in listener and its name is written into the field.
 */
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
import app.norlemex.AccountSelectionItem

class SelectAccountFragment : TalroToFragment<SelectAccountViewModel>() {
    private val layoutId: Int = R.layout.fragment_select_account
    private val viewModelLazy by viewModels<SelectAccountViewModel>()
    override fun getLayoutRes(): Int {
        return layoutId
    }

    override val viewModel: SelectAccountViewModel get() {
        return viewModelLazy
    }

    var listener: AccountSelectionItem? = null

    private val args: SelectAccountFragmentArgs by navArgs()
    private lateinit var binding: PhoneInputBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // onViewCreated uses binding, so it must be assigned here first; reading the lateinit
        // field before this throws.
        binding = PhoneInputBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The accounts the code belongs to, to pick one; the choice goes into the account field and is
     * kept for Next.
     */
    private fun showAccountPicker() {
        val accounts = args.accountListData.items
        val names = accounts.map { it.name }.toTypedArray()
        // indexOfFirst gives -1 when nothing has been picked yet or the kept item is not in the
        // list, and -1 leaves every dialog row unchecked.
        val checked = accounts.indexOfFirst { it == listener?.item }
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(names, checked) { dialog, which ->
                listener = AccountSelectionItem(names[which], accounts[which])
                binding.etSelectAccount.setText(names[which])
                dialog.dismiss()
            }
            .show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.etSelectAccount.click {
            showAccountPicker()
        }

        binding.btnNext.click {
            ForgotDetailsNavigation(this).invoke()
        }
    }
}
