package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.downloadlogbook.ButtonsViewModel;

/**
 * Holder for two buttons. The constructor never sets viewModel, so it starts null.
 */
public abstract class TwoButtonsBinding extends ViewDataBinding {
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    /** The logbook start screen's names: download (primary) and get started (secondary). */
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;
    public ButtonsViewModel viewModel;

    public TwoButtonsBinding(Object obj, View view, AppCompatButton appCompatButton, AppCompatButton appCompatButton2) {
        super(0, view, obj);
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.primaryButton = appCompatButton;
        this.secondaryButton = appCompatButton2;
    }

    /** The buttons' listener (the screen), under the name the logbook start screen sets it by. */
    public ButtonsViewModel getListener() {
        return viewModel;
    }

    public void setListener(ButtonsViewModel listener) {
        this.viewModel = listener;
    }
}
