/*
 * Runs a one-argument callback for the sign-up screen, with the constructor's type choosing how
 * the value is used. Type 0 switches the visible field groups when the tab changes and logs an
 * analytics event. Type 1 applies a referrer selection, and type 2 shows the success dialog. Any
 * other type applies a Country. Types 0 and 2 ignore the value.
 */
package app.solvovel

import app.dialog.selection.SelectionItem
import app.ui.LayoutUtils
import ui.core.EnumNames
import app.util2.AnalyticsTracker
import com.syleno.enduser.data.country.Country
import com.syleno.mantelematics.R
import ct.utils.strings.StringRef
import infodialog.InfoDialog

class SignUpUiCallback(private val fragment: SignUpFragment, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                // The submit button is refreshed first, since the set of visible fields changes
                // with the tab.
                fragment.updateSubmitButton()
                // Tab type 1 shows groupContainer and hides lastLayout and firstLayout; every
                // other tab does the reverse. The event is logged only when a context is
                // available.
                if (fragment.getSelectedTabType() == 1) {
                    LayoutUtils.fadeInAndShow(fragment.binding.groupContainer, null)
                    LayoutUtils.fadeOutAndHide(fragment.binding.lastLayout, null)
                    LayoutUtils.fadeOutAndHide(fragment.binding.firstLayout, null)
                    fragment.getContext()?.let {
                        AnalyticsTracker.logEvent(
                            it, "personalSignUp", "clicked", null
                        )
                    }
                } else {
                    LayoutUtils.fadeOutAndHide(fragment.binding.groupContainer, null)
                    LayoutUtils.fadeInAndShow(fragment.binding.lastLayout, null)
                    LayoutUtils.fadeInAndShow(fragment.binding.firstLayout, null)
                    fragment.getContext()?.let {
                        AnalyticsTracker.logEvent(
                            it, "signupCompany", "clicked", null
                        )
                    }
                }
            }
            1 -> {
                // The cast is unchecked, so type 1 must receive a SelectionItem or a
                // ClassCastException is thrown.
                val selectionItem = value as SelectionItem
                fragment.countryPicker = selectionItem
                (fragment.binding.fourthInput).setText(selectionItem.getLabel())
                // The comparison ignores case against the localized "other" label, and a match
                // shows secondLayoutError. Any other choice clears sixthInput and hides that
                // layout, so no text typed for "other" is kept.
                if (selectionItem.getLabel().equals(fragment.getString(R.string.global_other), true)) {
                    LayoutUtils.fadeInAndShow(fragment.binding.secondLayoutError, null)
                } else {
                    fragment.binding.sixthInput.getText()?.clear()
                    LayoutUtils.fadeOutAndHide(fragment.binding.secondLayoutError, null)
                }
            }
            2 -> {
                val infoDialog = InfoDialog()
                val parentFragmentManager = fragment.getParentFragmentManager()
                val dialogTag = fragment.signUpSuccessDialogTag
                val dialog = EnumNames.showDialog(
                    infoDialog,
                    parentFragmentManager,
                    dialogTag,
                    false
                )
                // The message, button text and all-caps style are set on the returned dialog
                // before it is shown with the same tag.
                dialog.setMessage(StringRef(R.string.your_information_has_been_sent))
                dialog.setFirstButtonText(StringRef(R.string.Ok))
                dialog.setBtnsAllCaps(true)
                dialog.show(
                    fragment.getParentFragmentManager(),
                    dialogTag
                )
            }
            else -> {
                // A null value leaves the form unchanged, and a non-null value that is not a
                // Country throws. A country updates selectedCountry, secondInput and the phone
                // selector, matching ResultHandler's non-phone branch.
                val country = value as Country?
                if (country != null) {
                    fragment.selectedCountry = country
                    fragment.binding.secondInput.setText(country.name)
                    fragment.binding.phoneSelector.setCountry(country)
                }
            }
        }
    }
}
