/*
 * Lets the user pick one account from a list passed in the navigation arguments, then moves on to
 * the show-username screen or the reset-password screen. The arguments' AccountData items are
 * wrapped as display items for a single-choice dialog. Tapping the field opens that dialog, which
 * stores the pick in selectedAccount and shows its name. The next button then reads that pick and
 * the hosting activity's action extra to choose where to go. Until an account is picked, next does
 * nothing.
 */
package com.syleno.enduser.ui.screens.selectaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.syleno.enduser.data.selectaccount.AccountData
import com.syleno.enduser.ui.base.BaseFragment
import com.syleno.enduser.ui.screens.forgotdetails.ForgotDetailsActivity
import com.syleno.mantelematics.R
import dagger.hilt.android.AndroidEntryPoint
import l3.FragmentSelectAccountBinding
import com.syleno.enduser.extension.onClick
import p3.navigate
import x4.DisplayItem
import x4.SingleChoiceDialog

@AndroidEntryPoint
class SelectAccountFragment : BaseFragment<SelectAccountViewModel>() {

    override val layoutRes: Int = R.layout.fragment_select_account

    override val viewModel: SelectAccountViewModel by viewModels()

    private val args: SelectAccountFragmentArgs by navArgs()

    private lateinit var binding: FragmentSelectAccountBinding

    /**
     * Stays null until the dialog reports a choice. While it is null, the next button does nothing
     * and the dialog opens with no preselection.
     */
    private var selectedAccount: AccountSelectionViewObject? = null

    /**
     * Pairs the text shown in the dialog with the account it stands for, so the picked account can
     * be passed on unchanged.
     */
    data class AccountSelectionViewObject(
        override val displayName: String,
        val item: AccountData
    ) : DisplayItem

    /**
     * Returns to the forgot-details destination and keeps it on the stack, since inclusive is
     * false, rather than only stepping back one entry.
     */
    override fun popBackStack() {
        findNavController().popBackStack(R.id.forgotDetailsFragment, false)
    }

    // Flow (forgot username or forgot password) the hosting activity was started for
    private val action: ForgotDetailsActivity.Action?
        get() = activity?.intent?.getParcelableExtra<ForgotDetailsActivity.Action>("extra.action")

    /**
     * Built anew on every read. Each opening of the dialog gets new wrapper objects, which equal
     * earlier ones with the same name and account because this is a data class.
     */
    private val list: List<DisplayItem>
        get() = args.accountListData.items.map {
            AccountSelectionViewObject(
                displayName = it.name,
                item = it
            )
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        binding.etSelectAccount.onClick {
            SingleChoiceDialog(requireContext())
                .title(getString(R.string.select_your_account))
                .items(list = list, selected = selectedAccount)
                .onSelected { item ->
                    if (item is AccountSelectionViewObject) {
                        selectedAccount = item
                        binding.etSelectAccount.setText(item.displayName)
                    }
                }.show()
        }

        binding.btnNext.onClick {
            selectedAccount?.run {
                // Any other action leads to password reset, including null when there is no
                // activity or no extra.
                if (action is ForgotDetailsActivity.Action.ForgotUsername) {
                    goToShowUsername(item)
                } else {
                    goToResetPassword(item)
                }
            }
        }
    }

    private fun goToResetPassword(data: AccountData) {
        navigate(
            findNavController(),
            SelectAccountFragmentDirections.actionToResetPasswordFragment(data)
        )
    }

    private fun goToShowUsername(data: AccountData) {
        navigate(
            findNavController(),
            SelectAccountFragmentDirections.actionToShowUsernameFragment(data)
        )
    }
}
