/*
 * Holds a toolbar, a root layout and two navigational rows. Each of these views is also reachable
 * under a second field named after its layout id. The constructor assigns both names for each
 * view, so each pair of fields refers to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ct.uicomponents.NavigationalRow;

public abstract class NavigationRowsBinding extends ViewDataBinding {
    public final NavigationalRow rowFirst;
    public final NavigationalRow rowSecond;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    /** The same views under the names of the layout's ids (how_to_toolbar, how_to_logbook_btn, how_to_login_btn). */
    public final Toolbar howToToolbar;
    public final NavigationalRow howToLogbookBtn;
    public final NavigationalRow howToLoginBtn;

    /**
     * Callers must pass views in this order: first row, second row, toolbar, root layout.
     */
    public NavigationRowsBinding(Object obj, View view, NavigationalRow navigationalRow, NavigationalRow navigationalRow2, Toolbar toolbar2, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.rowFirst = navigationalRow;
        this.rowSecond = navigationalRow2;
        this.toolbar = toolbar2;
        this.rootLayout = constraintLayout;
        this.howToToolbar = toolbar2;
        // The first row is also how_to_logbook_btn and the second row is how_to_login_btn.
        this.howToLogbookBtn = navigationalRow;
        this.howToLoginBtn = navigationalRow2;
    }
}
