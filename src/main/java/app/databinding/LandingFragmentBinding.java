/*
 * Holds the landing screen's views as final public fields that a concrete subclass fills through
 * the protected constructor. Callers then reach each button, the version text and the root layout
 * directly, and the divider through its own binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.layouts.OrDividerBinding;

/**
 * Base of the landing screen's binding (fragment_landing): its buttons, the version text and the
 * "or" divider. The layout binds no variables.
 */
public abstract class LandingFragmentBinding extends ViewDataBinding {
    public final AppCompatTextView appVersion;
    public final AppCompatButton btnExtra1;
    public final AppCompatButton btnGetLoginDetails;
    public final AppCompatButton btnSignIn;
    public final AppCompatButton btnSignUp;
    public final ConstraintLayout rootLayout;
    /**
     * The included divider comes as its own binding, so its inner views are reached through this
     * field rather than listed here.
     */
    public final OrDividerBinding viewOrLanding;

    /**
     * Each argument is stored once, so the view references stay fixed for the binding's whole
     * life.
     */
    protected LandingFragmentBinding(Object bindingComponent, View root, AppCompatTextView appVersion,
                                     AppCompatButton btnExtra1, AppCompatButton btnGetLoginDetails,
                                     AppCompatButton btnSignIn, AppCompatButton btnSignUp,
                                     ConstraintLayout rootLayout, OrDividerBinding viewOrLanding) {
        super(0, root, bindingComponent);
        this.appVersion = appVersion;
        this.btnExtra1 = btnExtra1;
        this.btnGetLoginDetails = btnGetLoginDetails;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
        this.rootLayout = rootLayout;
        this.viewOrLanding = viewOrLanding;
    }
}
