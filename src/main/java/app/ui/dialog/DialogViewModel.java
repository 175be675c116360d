package app.ui.dialog;

/**
 * The listener variable of the info dialog's binding (AbstractDialogBinding.viewModel): the
 * dialog itself, which the button click dispatcher reads back to publish the pressed button.
 */
public interface DialogViewModel {
}
