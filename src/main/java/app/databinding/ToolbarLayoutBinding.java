/*
 * Holds the views of a toolbar layout and exposes some of them under a second set of names for the
 * forgot-details screen. The full constructor forwards the toolbar to ToolbarBinding, stores each
 * view, and derives the alias fields from the same arguments. The short constructor delegates to
 * it with every view except the toolbar set to null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ToolbarLayoutBinding extends ToolbarBinding {

    public final ConstraintLayout rootLayout;
    public final PhoneNumberFormBinding navigationBar;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final Toolbar toolbar;

    /** The forgot-details screen's names: its form, page title and description. */
    public final ForgotDetailsForm layoutForgotPassword;
    public final AppCompatTextView pageTitle;
    public final AppCompatTextView pageDescription;

    public ToolbarLayoutBinding(Object component,
                                View root,
                                ConstraintLayout rootLayout,
                                PhoneNumberFormBinding navigationBar,
                                AppCompatTextView titleText,
                                AppCompatTextView subtitleText,
                                Toolbar toolbar) {
        super(1, component, root, toolbar);

        this.rootLayout = rootLayout;
        this.navigationBar = navigationBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
        // A ForgotDetailsForm is built only when a navigation bar is present, so the toolbar-only
        // constructor leaves this null.
        this.layoutForgotPassword = navigationBar != null ? new ForgotDetailsForm(navigationBar) : null;
        // The aliases share view instances rather than copying them: pageTitle is the subtitleText
        // view and pageDescription is the titleText view, so text set under either name appears in
        // the same view.
        this.pageTitle = subtitleText;
        this.pageDescription = titleText;
    }

    /** For toolbar_layout itself (ToolbarOnlyBinding): the toolbar alone, the other views absent. */
    protected ToolbarLayoutBinding(Object component, View root, Toolbar toolbar) {
        this(component, root, null, null, null, null, toolbar);
    }
}
