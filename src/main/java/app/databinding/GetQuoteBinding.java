/*
 * Declares the view references for a quote request form: a submit button, an included container
 * binding, five text inputs, three input layouts and two radio buttons, plus callback and view
 * model fields. Subclasses pass the views in through the constructor and must implement
 * setCallback().
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatButton;

import com.syleno.enduser.ui.screens.product_services.tyres.GetQuoteViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dispatch.QuoteCallback;

public abstract class GetQuoteBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Not final and not set by the constructor, so both stay null until assigned after
     * construction.
     */
    public QuoteCallback callback;
    public GetQuoteViewModel viewModel;
    public final AppCompatButton submitButton;
    public final FrameContainerBinding includedLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputEditText phoneInput;
    public final TextInputEditText addressInput;
    public final TextInputEditText commentInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    /**
     * Arguments are taken by position: edit through edit5 become the name, email, phone, address
     * and comment inputs, and the three layouts become name, email and phone, so a swapped
     * argument silently binds the wrong field.
     */
    public GetQuoteBinding(Object bindingComponent, View view, AppCompatButton button,
            FrameContainerBinding layout, TextInputEditText edit, TextInputEditText edit2,
            TextInputEditText edit3, TextInputEditText edit4, TextInputEditText edit5,
            TextInputLayout textinput, TextInputLayout textinput2, TextInputLayout textinput3,
            RadioButton radioButton, RadioButton radioButton2) {
        super(4, view, bindingComponent);
        this.submitButton = button;
        this.includedLayout = layout;
        this.nameInput = edit;
        this.emailInput = edit2;
        this.phoneInput = edit3;
        this.addressInput = edit4;
        this.commentInput = edit5;
        this.nameLayout = textinput;
        this.emailLayout = textinput2;
        this.phoneLayout = textinput3;
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
    }

    /**
     * Abstract here; this class never assigns callback itself.
     */
    public abstract void setCallback(QuoteCallback callback);
}
