/*
 * Runs one of several click handlers, chosen by the action code given at construction, after
 * casting the stored target to the type that case expects. Cases 6 and 7 pass the click to the
 * bottom-menu fragments' static handlers. Case 3 shows a confirm dialog or closes the screen.
 * Cases 14 to 16 act on a text field's EditText. Any other code toggles the children of a
 * navigation drawer row. The action and target must belong together, or the cast in onClick throws
 * ClassCastException.
 */
package com.syleno.enduser.ui.base;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.util2.AnalyticsTracker;
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuDetailsFragment;
import com.syleno.enduser.ui.screens.home.bottom_menu.BottomMenuMapsFragment;
import dialogs.ConfirmDialog;
import com.syleno.enduser.ui.screens.features.trips.TripsHomeFragment;
import androidx.fragment.app.t0_2;
import app.common.ResourceStrings;
import ct.uicomponents.navigation_drawer.expandable_row.NavDrawerExpandableRow;
import java.util.Iterator;

/**
 * The cases R8 merged into ClickActionListener from libraries, an older trips screen (case 3, its confirm dialog), the home bottom menus (cases 6, 7: static handleClick of an older version) and an older navigation drawer row (Material's
 * end-icon delegates c_2/i_2/s_2, whose classes are not public, and the row's expand toggle), moved here from
 * ClickActionListener.java. No app code builds a ClickActionListener with these actions; this file stays out of the
 * build (left-out.txt).
 */
public final class ClickActionListenerMerged implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it is final, so a listener runs the same branch on
     * every click.
     */
    public final int action;
    /**
     * Has no fixed type: each case casts it to the class it needs, so its type must match the
     * action passed with it.
     */
    public final Object target;

    public ClickActionListenerMerged(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 6:
                BottomMenuDetailsFragment.handleClick((BottomMenuDetailsFragment) target, view);
                return;
            case 7:
                BottomMenuMapsFragment.handleClick((BottomMenuMapsFragment) target, view);
                return;
            case 3:
                {
                    // When the fragment asks for confirmation, its dialog is shown on the parent
                    // fragment manager under the fragment's own tag. Otherwise the host activity
                    // is finished, and nothing happens if the fragment has no activity.
                    TripsHomeFragment fragment = (TripsHomeFragment) target;
                    if (fragment.shouldShowConfirmDialog()) {
                        ConfirmDialog confirmDialog = fragment.getConfirmDialog();
                        t0_2 parentFragmentManager = fragment.getParentFragmentManager();
                        confirmDialog.show(parentFragmentManager, fragment.confirmDialogTag);
                    } else {
                        Activity activity = fragment.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    return;
                }
            case 14:
                {
                    com.google.android.material.textfield.c_2 delegate = (com.google.android.material.textfield.c_2) target;
                    // Nothing runs while there is no EditText. Otherwise the text is cleared when
                    // an Editable exists, and q is called in either case.
                    EditText editText = delegate.i;
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        delegate.q();
                    }
                    return;
                }
            case 15:
                ((com.google.android.material.textfield.i_2) target).u();
                return;
            case 16:
                {
                    com.google.android.material.textfield.s_2 delegate = (com.google.android.material.textfield.s_2) target;
                    EditText editText = delegate.f;
                    if (editText != null) {
                        // The selection end is read before the transformation method changes, so
                        // the cursor can be put back afterwards. It is restored only when
                        // non-negative, because getSelectionEnd returns -1 when there is no
                        // selection.
                        int selectionEnd = editText.getSelectionEnd();
                        EditText current = delegate.f;
                        // toggles between hidden and visible password text
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            delegate.f.setTransformationMethod(null);
                        } else {
                            delegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        if (selectionEnd >= 0) {
                            delegate.f.setSelection(selectionEnd);
                        }
                        delegate.q();
                    }
                    return;
                }
            default:
                {
                    // The flag starts true and becomes false as soon as any visible child is
                    // collapsed. Example: with children A, B (visible) and C (hidden), A is left
                    // alone, B collapses, C expands, and the row ends with expanded false.
                    NavDrawerExpandableRow row = (NavDrawerExpandableRow) target;
                    boolean expanded = true;
                    int index = 0;
                    // the first child stays as it is, the others are toggled
                    for (Iterator iterator = AnalyticsTracker.getChildren(row).iterator(); iterator.hasNext();) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            bd.d2_2.y();
                            throw null;
                        }
                        View child = (View) next;
                        if (index > 0) {
                            if (child.getVisibility() == View.VISIBLE) {
                                ResourceStrings.collapse(child, null);
                                expanded = false;
                            } else {
                                ResourceStrings.expand(child, null);
                            }
                        }
                        index = nextIndex;
                    }
                    // The new state is stored on the row before onExpandedChanged receives the
                    // same value.
                    row.expanded = expanded;
                    row.onExpandedChanged(expanded);
                    return;
                }
        }
    }
}
