/*
 * Hosts the Protector screens in one container and puts a terms dialog in front of them until the
 * policy is accepted. onCreated sets the toolbar and registers the dialog's result listener, then
 * picks the fragment. If the intent carries a happy-button list, the Protector screen opens with
 * that list; otherwise the subscribe screen opens. While the stored preference says the policy is
 * not accepted, the agreement text is built and the dialog is shown under the same tag the
 * listener watches, so the button choice comes back through the fragment manager.
 */
package com.syleno.enduser.ui.screens.product_services.protector

import android.os.Bundle
import com.syleno.enduser.network.apimodel.HappyButtonListResponse
import com.syleno.enduser.ui.base.BaseActivityWithBinding
import com.syleno.enduser.ui.dialog.generic.DialogNaturalStyle
import ct.utils.strings.StringRef
import com.syleno.mantelematics.R
import app.databinding.ProtectorHostBinding
import com.syleno.enduser.extension.replaceFragment
import app.protector.SubscribeProtectorFragment
import app.protector.ProtectorFragment
import contactdialog.ContactDialog
import app.protector.newInstance
import app.protector.isProtectorPolicyAccepted
import app.protector.setProtectorPolicyAccepted

class ProtectorActivity : BaseActivityWithBinding<ProtectorHostBinding>() {
    override val layoutRes = R.layout.activity_protector
    /**
     * This value is passed to getDialog, used as the show tag and used as the result request key;
     * all three must match for the listener to receive the button choice.
     */
    private val dialogTag = "PROTECT_POLICY_ACCEPTED"

    override fun onCreated(savedInstanceState: Bundle?) {

        initToolbar(R.string.Protector, binding.layoutToolbar.toolbar)

        // The listener is registered before the dialog can be shown so a click is delivered, and
        // it is tied to this activity's lifecycle.
        initDialogsListeners()

        val happyButtonList =
            intent.getParcelableExtra<HappyButtonListResponse>("ARG_HAPPY_BUTTON_LIST")
        when {
            happyButtonList != null -> {
                replaceFragment(
                    ProtectorFragment.newInstance(happyButtonList),
                    false,
                    null,
                    R.id.protectorHostFragment,
                    false
                )
            }
            else -> replaceFragment(
                SubscribeProtectorFragment.newInstance(false),
                false,
                null,
                R.id.protectorHostFragment,
                false
            )
        }

        if (!preferencesManager.isProtectorPolicyAccepted()) {
            // The resource string has <link0> and <link1> placeholders. Each open and close pair
            // becomes an anchor, one around a terms document and one around a privacy policy
            // document, so the message is HTML text.
            val agreementText = getString(R.string.Syleno_Protector_you_agree_to_the_Terms_of_Conditions)
                .replace("<link0>", "<a href='https://files.example/documents/Protector_Terms_and_Conditions.pdf'>").replace("</link0>", "</a>")
                .replace("<link1>", "<a href='https://files.example/documents/Data_Protection_and_Privacy_GDPR_Policy.pdf'>").replace("</link1>", "</a>")
            val dialog = createPolicyDialog(text = agreementText)
            dialog.show(supportFragmentManager, dialogTag)
        }
    }

    private fun initDialogsListeners() {
        supportFragmentManager.setFragmentResultListener(
            dialogTag,
            this
        ) { _, bundle ->
            val result = ContactDialog.getClickedButton(bundle)
            // FIRST_BTN stores the acceptance so later launches skip the dialog. SECOND_BTN closes
            // the activity and leaves the policy unaccepted, so the dialog appears again next
            // time. Any other value changes nothing.
            when (result) {
                "FIRST_BTN" -> {
                    preferencesManager.setProtectorPolicyAccepted(true)
                }
                "SECOND_BTN" -> {
                    finish()
                }
            }
        }
    }

    /**
     * The text is passed as a literal message rather than a resource id. A touch outside does not
     * dismiss the dialog, while cancellable stays true.
     */
    private fun createPolicyDialog(text: String): ContactDialog =
        ContactDialog().run {
            getDialog(
                supportFragmentManager,
                dialogTag
            )
                .style(DialogNaturalStyle.INFO)
                .cancelOnTouchOutside(false)
                .title(StringRef(R.string.app_name))
                .message(StringRef(null, text))
                .firstButton(StringRef(R.string.I_Agree))
                .secondButton(StringRef(R.string.Cancel))
                .cancellable(true)
        }

}
