/*
 * Turns a tap on a contact-screen row into the matching prompt: a call or navigate confirmation
 * shown as an InfoDialog, a contact-reason picker, or a branch picker. The fragment listens for
 * results under the same dial-pad and map tags, with DialButtonHandler and MapButtonHandler. Both
 * pickers hand the user's choice to ActionClickListener, with mode 2 for the reason and mode 1 for
 * the branch.
 */
package app.contacts

import app.util2.AnalyticsTracker
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.syleno.enduser.ui.base.ActionClickListener
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import dialogs.findOrCreateDialog
import infodialog.InfoDialog
import kotlin.jvm.internal.Ref

// Handles the clicks on the rows of the contact screen, chosen by actionIndex.
class ContactUsClickListener(
    private val fragment: ContactUsEmailFragment,
    private val actionIndex: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionIndex) {
            // Index 0 is the fragment's third row, which asks for confirmation before opening the
            // dial pad.
            0 -> {
                // The tag given here is the one passed to show below and the key the fragment's
                // result listener uses.
                val infoDialog =
                    findOrCreateDialog(InfoDialog(), fragment.parentFragmentManager, fragment.dialPadDialogTag, true)
                with(infoDialog) {
                    setTitle(StringRef(R.string.app_name))
                    setMessage(StringRef(R.string.You_are_about_to_make_a_call))
                    setFirstButtonText(StringRef(R.string.Ok))
                    setSecondButtonText(StringRef(R.string.Cancel))
                    setBtnsAllCaps(true)
                    show(fragment.parentFragmentManager, fragment.dialPadDialogTag)
                }
            }
            // Index 1 is the second row; mTypeList is lateinit but is assigned before any listener
            // is attached in onViewCreated, so it is set by the time a row is tapped.
            1 -> {
                fragment.context?.let {
                    AnalyticsTracker.logEvent(it, "contactUsEmail", "clicked", null)
                }
                // Holder shared by the three dialog listeners: a list tap stores the checked
                // index, Cancel resets it to null, and OK passes it on; it starts null to match
                // the list opening with nothing checked (-1).
                val supportTypeIndex = Ref.ObjectRef<Int?>()
                // Nothing is shown while the fragment is detached from its activity.
                fragment.activity?.let {

                    val builder =
                        AlertDialog.Builder(it, R.style.AppTheme_AlertDialog)
                    builder
                        .setTitle(R.string.Please_select_contact_reason)
                        .setSingleChoiceItems(fragment.mTypeList, -1, DialogClickListener(0, supportTypeIndex))
                        .setPositiveButton(R.string.Ok, ActionClickListener(fragment, supportTypeIndex, 2))
                        .setNegativeButton(R.string.Cancel, DialogClickListener(1, supportTypeIndex))
                        .show()
                }
            }
            // Index 2 is the first row; it mirrors index 0 but uses the map tag and message.
            2 -> {
                fragment.context?.let {
                    AnalyticsTracker.logEvent(it, "contactUsLocation", "clicked", null)
                }
                val infoDialog =
                    findOrCreateDialog(InfoDialog(), fragment.parentFragmentManager, fragment.mapDialogTag, true)
                with(infoDialog) {
                    setTitle(StringRef(R.string.app_name))
                    setMessage(StringRef(R.string.You_are_about_to_navigate))
                    setFirstButtonText(StringRef(R.string.Ok))
                    setSecondButtonText(StringRef(R.string.Cancel))
                    setBtnsAllCaps(true)
                    show(
                        fragment.parentFragmentManager,
                        fragment.mapDialogTag
                    )
                }

            }
            else -> {
                // Any other index, here only the footer's 3, opens the branch picker.
                fragment.context?.let {
                    AnalyticsTracker.logEvent(it, "contactUsBranch", "clicked", null)
                }
                val contacts = ArrayList<String?>()
                // Branches are listed by description, and the index of the one matching
                // selectedBranch is stored in the view model's state so it opens pre-checked;
                // descriptions B, A with B selected sort to A, B and give state 1. With no match,
                // state keeps its earlier value.
                val tempContacts = fragment.contacts.sortedBy { it.description }
                for (i in tempContacts.indices) {
                    contacts.add(tempContacts[i].description)
                    if (fragment.selectedBranch.description == tempContacts[i].description) {
                        fragment.contactUsViewModel.state = i
                    }
                }

                val builder =
                    AlertDialog.Builder(fragment.requireContext(), R.style.AlertDialogCustom)

                builder.setTitle(fragment.getString(R.string.Please_select_the_branch))
                // The sorted list is passed on, so its order matches the labels shown.
                builder.setSingleChoiceItems(
                    contacts.toTypedArray(),
                    fragment.contactUsViewModel.state,
                    ActionClickListener(fragment, tempContacts, 1)
                )
                builder.create().show()

            }
        }
    }
}
