/*
 * Turns a view click into an action chosen by the kind and id fixed at construction. Kind 0 hands
 * the id to a ClickHandler. Any other kind treats the target as a DialogBinding: for ids 1 to 5
 * the bound InfoDialog publishes a bundle to its parent fragment manager and is then dismissed.
 * The bundle holds RESULT (which button), CHECK_BOX_STATUS (the dialog's checkbox) and
 * RELAY_RESULT (a bundle carried through from the dialog's arguments).
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;

import app.ui.bindings.AbstractDialogBinding;
import app.ui.bindings.DialogBinding;

import kotlin.Pair;

import app.ui.dialog.DialogViewModel;
import infodialog.InfoDialog;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 means the target is a ClickHandler, and any other value means it is a DialogBinding; a
     * target of the wrong type throws ClassCastException on the first click.
     */
    public final int kind;
    public final Object target;
    /**
     * For kind 0 this is the value passed to the handler; otherwise it picks the dialog button,
     * and ids outside 1 to 5 make the click do nothing.
     */
    public final int id;

    /**
     * The arguments come in the order id, kind, target, not the field order; for example new
     * ClickDispatcher(3, 1, binding) wires the SECOND_BTN result.
     */
    public ClickDispatcher(int id, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        int id = this.id;
        Object target = this.target;
        switch (kind) {
            case 0:
                ClickHandler handler = (ClickHandler) target;
                handler.onClick(id);
                break;
            default:
                // The id selects the dialog button whose result is published before the dialog closes
                DialogBinding binding = (DialogBinding) target;
                // Cases 1 to 5 differ only in the RESULT value; any other id publishes nothing and
                // leaves the dialog open.
                switch (id) {
                    case 1: {
                        // The binding's view model is read at click time, so a binding whose view
                        // model is not yet set is simply ignored.
                        final DialogViewModel viewModel = binding.viewModel;
                        // With a null view model the break leaves the switch before dismiss, so
                        // nothing is published and the dialog stays open.
                        if (!(viewModel == null ? false : true)) {
                            break;
                        }
                        // The view model must be an InfoDialog; any other DialogViewModel throws
                        // ClassCastException here.
                        final InfoDialog infoDialog = (InfoDialog) viewModel;
                        final Bundle arguments = infoDialog.getArguments();
                        // A result is sent only when the arguments hold a string under keyTag.
                        // That string is the request key the bundle is published under.
                        if (arguments != null) {
                            String obj = arguments.getString(infoDialog.keyTag);
                            if (obj != null) {
                                // RESULT here is the dialog's keyImageBtn field rather than a
                                // fixed name; CHECK_BOX_STATUS is the checkbox state at the moment
                                // of the click, and RELAY_RESULT is the arguments' RELAY_RESULT
                                // bundle, or null when it is absent.
                                infoDialog.getParentFragmentManager().setFragmentResult(obj, BundleKt.bundleOf(
                                    new Pair("RESULT", infoDialog.keyImageBtn),
                                    new Pair("CHECK_BOX_STATUS", infoDialog.getBinding().checkMessage.isChecked()),
                                    new Pair("RELAY_RESULT", infoDialog.getArguments() == null ? null : infoDialog.getArguments().getBundle("RELAY_RESULT"))));
                            }
                        }
                        // Dismissal happens even when no result was sent, for instance when the
                        // arguments are null or hold no request key.
                        infoDialog.dismiss();
                        break;
                    } case 2: {
                        final DialogViewModel viewModel = binding.viewModel;
                        if (!(viewModel == null ? false : true)) {
                            break;
                        }
                        final InfoDialog infoDialog = (InfoDialog) viewModel;
                        final Bundle arguments = infoDialog.getArguments();
                        if (arguments != null) {
                            String obj = arguments.getString(infoDialog.keyTag);
                            if (obj != null) {
                                // Id 2 sends FIRST_BTN; ids 3, 4 and 5 follow the same steps with
                                // SECOND_BTN, THIRD_BTN and FOURTH_BTN.
                                infoDialog.getParentFragmentManager().setFragmentResult(obj, BundleKt.bundleOf(
                                        new Pair("RESULT", "FIRST_BTN"),
                                        new Pair("CHECK_BOX_STATUS", infoDialog.getBinding().checkMessage.isChecked()),
                                        new Pair("RELAY_RESULT", infoDialog.getArguments() == null ? null : infoDialog.getArguments().getBundle("RELAY_RESULT"))));
                            }
                        }
                        infoDialog.dismiss();
                        break;
                    } case 3: {
                        final DialogViewModel viewModel = binding.viewModel;
                        if (!(viewModel == null ? false : true)) {
                            break;
                        }
                        final InfoDialog infoDialog = (InfoDialog) viewModel;
                        final Bundle arguments = infoDialog.getArguments();
                        if (arguments != null) {
                            String obj = arguments.getString(infoDialog.keyTag);
                            if (obj != null) {
                                infoDialog.getParentFragmentManager().setFragmentResult(obj, BundleKt.bundleOf(
                                        new Pair("RESULT", "SECOND_BTN"),
                                        new Pair("CHECK_BOX_STATUS", infoDialog.getBinding().checkMessage.isChecked()),
                                        new Pair("RELAY_RESULT", infoDialog.getArguments() == null ? null : infoDialog.getArguments().getBundle("RELAY_RESULT"))));
                            }
                        }
                        // As in the other cases, the dialog closes only after the result has been
                        // handed to the fragment manager.
                        infoDialog.dismiss();
                        break;
                    } case 4: {
                        final DialogViewModel viewModel = binding.viewModel;
                        if (!(viewModel == null ? false : true)) {
                            break;
                        }
                        final InfoDialog infoDialog = (InfoDialog) viewModel;
                        final Bundle arguments = infoDialog.getArguments();
                        if (arguments != null) {
                            String obj = arguments.getString(infoDialog.keyTag);
                            if (obj != null) {
                                infoDialog.getParentFragmentManager().setFragmentResult(obj, BundleKt.bundleOf(
                                        new Pair("RESULT", "THIRD_BTN"),
                                        new Pair("CHECK_BOX_STATUS", infoDialog.getBinding().checkMessage.isChecked()),
                                        new Pair("RELAY_RESULT", infoDialog.getArguments() == null ? null : infoDialog.getArguments().getBundle("RELAY_RESULT"))));
                            }
                        }
                        infoDialog.dismiss();
                        break;
                    } case 5: {
                        final DialogViewModel viewModel = binding.viewModel;
                        if (!(viewModel == null ? false : true)) {
                            break;
                        }
                        final InfoDialog infoDialog = (InfoDialog) viewModel;
                        final Bundle arguments = infoDialog.getArguments();
                        if (arguments != null) {
                            String obj = arguments.getString(infoDialog.keyTag);
                            if (obj != null) {
                                infoDialog.getParentFragmentManager().setFragmentResult(obj, BundleKt.bundleOf(
                                        new Pair("RESULT", "FOURTH_BTN"),
                                        new Pair("CHECK_BOX_STATUS", infoDialog.getBinding().checkMessage.isChecked()),
                                        new Pair("RELAY_RESULT", infoDialog.getArguments() == null ? null : infoDialog.getArguments().getBundle("RELAY_RESULT"))));
                            }
                        }
                        infoDialog.dismiss();
                        break;
                    }
                }
                // Leaves the outer switch once the dialog button case has been handled or ignored.
                break;
        }
    }
}
