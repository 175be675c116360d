/*
 * Shows one branch's email, phone, address and description, and wires the screen's rows to
 * ContactUsClickListener. Branch data arrives through the view model's status, observed by
 * ContactsObserver. The contacts and selectedBranch fields hold the list and the current choice,
 * and bindContactDetails copies that choice into the views. Dial and map confirmations come back
 * as fragment results keyed by the two tags.
 */
package app.contacts

import app.util2.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel.ContactUsList
import com.syleno.enduser.ui.base.BaseBindingFragment
import com.syleno.enduser.ui.base.BaseViewModel
import com.syleno.enduser.ui.screens.features.contactus.ContactUsEmailViewModel
import com.syleno.mantelematics.R
import app.databinding.OptionsListBinding

class ContactUsEmailFragment : BaseBindingFragment<OptionsListBinding>() {

    val contactUsViewModel: ContactUsEmailViewModel by viewModels()

    lateinit var mTypeList: Array<String>

    /**
     * Plain fields that start as an empty list and a default-constructed branch until replaced.
     */
    @JvmField var contacts: List<ContactUsList> = ArrayList()
    @JvmField var selectedBranch: ContactUsList = ContactUsList()

    override val layoutRes: Int get() {
        return R.layout.fragment_contact_email_us
    }

    override val viewModel: BaseViewModel get() {
        return contactUsViewModel
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        // The fragment itself is the lifecycle owner here, not its view.
        contactUsViewModel.status.observe(this, ContactsObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loaded before the listeners are attached, so the reason picker never reads an unset
        // lateinit.
        mTypeList = resources.getStringArray(R.array.support_type)
        val contactUsClickListener = ContactUsClickListener(this, 0)

        // Rows map to indices in reverse: the third row dials, the first row opens the map, and
        // the footer picks the branch.
        binding.rowThird.setOnClickListener(contactUsClickListener)
        binding.rowSecond.setOnClickListener(ContactUsClickListener(this, 1))
        binding.rowFirst.setOnClickListener(ContactUsClickListener(this, 2))
        binding.footerView.setOnClickListener(ContactUsClickListener(this, 3))

        // Registered under the same tags the InfoDialogs are shown with, so each confirmation's
        // result reaches its handler.
        setFragmentResultListener(
            dialPadDialogTag,
            DialButtonHandler(this)
        )
        setFragmentResultListener(
            mapDialogTag,
            MapButtonHandler(this)
        )
        initToolbar(R.string.Contact_us, binding.headerBinding.toolbar)

        context?.let { ctx ->
            AnalyticsTracker.logEvent(ctx, "contactUs", "clicked", null)
        }
    }

    /**
     * Call this after changing selectedBranch; the footer both shows the branch description and
     * opens the branch picker.
     */
    fun bindContactDetails() {
        binding.subtitleView.text = selectedBranch.emailAddress
        binding.valueView.text = selectedBranch.telephoneNumber
        binding.titleView.text = selectedBranch.address
        binding.footerView.text = selectedBranch.description
    }

    val mapDialogTag = "OPEN_MAP_DIALOG"

    val dialPadDialogTag = "OPEN_DIAL_PAD_DIALOG"

}
