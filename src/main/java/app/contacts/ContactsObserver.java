/*
 * Picks which company contact the fragment shows when new contact details arrive. A null update is
 * ignored, and an empty contact list shows a blocking alert instead of selecting anything.
 * Otherwise the list is sorted into fragment.contacts. selectedBranch is always assigned before
 * bindContactDetails is called, so the fragment relies on that order.
 */
package app.contacts;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.clicks.AllCapsOnShowListener;
import app.clicks.DialogButtonListener;

import checks.Checks;

import kotlin.collections.CollectionsKt;

import com.syleno.enduser.network.apimodel.ContactCompanyDetailsModel;
import com.syleno.mantelematics.R;

import java.util.List;

import ui.frame.SortComparator;

public final class ContactsObserver implements Observer {
    public final ContactUsEmailFragment fragment;

    public ContactsObserver(ContactUsEmailFragment contactUsEmailFragment) {
        this.fragment = contactUsEmailFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ContactCompanyDetailsModel contactCompanyDetailsModel2 = (ContactCompanyDetailsModel) obj;
        if (contactCompanyDetailsModel2 != null) {
            if (contactCompanyDetailsModel2.getContactuslist().isEmpty()) {
                Context context = this.fragment.getContext();
                // Without a context no dialog can be built, so the empty case ends without any
                // feedback.
                if (context != null) {
                    String msg = this.fragment.getString(R.string.Sorry_no_contacts_found);
                    Checks.checkNotNullExpressionValue("getString(R.string.Sorry_no_contacts_found)", msg);
                    String ok = this.fragment.getString(R.string.Ok);
                    // setCancelable(false) means the dialog closes only through its button, and -1
                    // is DialogInterface.BUTTON_POSITIVE.
                    AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogDefault).setMessage(msg).setCancelable(false).create();
                    DialogButtonListener listener = new DialogButtonListener(null, false, null);
                    if (ok != null) {
                        dialog.setButton(-1, ok, listener);
                    }
                    dialog.setOnShowListener(new AllCapsOnShowListener(false));
                    dialog.show();
                    return;
                }
                return;
            }
            // Replaces fragment.contacts with a new sorted list rather than sorting the model's
            // own list in place.
            this.fragment.contacts = CollectionsKt.sortedWith((Iterable) contactCompanyDetailsModel2.getContactuslist(), new SortComparator(8));
            // A lone contact is selected whatever its head-office flag says.
            if (this.fragment.contacts.size() == 1) {
                this.fragment.selectedBranch = this.fragment.contacts.get(0);
                this.fragment.bindContactDetails();
                return;
            }
            // With several contacts, each head-office entry is selected and bound in turn without
            // breaking out, so the last one wins; if there is none, nothing is selected or bound.
            for (ContactCompanyDetailsModel.ContactUsList contactUsList : this.fragment.contacts) {
                if (contactUsList.isHeadOffice()) {
                    this.fragment.selectedBranch = contactUsList;
                    this.fragment.bindContactDetails();
                }
            }
        }
    }
}
