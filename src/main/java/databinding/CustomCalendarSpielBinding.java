/*
 * Inflates custom_calendar_spiel and keeps typed references to its root and its one text view, so
 * callers reach them without lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syleno.mantelematics.R;

/** View binding of custom_calendar_spiel: the explanatory line the date-range picker adds under its header. */
public final class CustomCalendarSpielBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView customCalendarTvSpiel;

    private CustomCalendarSpielBinding(ConstraintLayout rootView, AppCompatTextView customCalendarTvSpiel) {
        this.rootView = rootView;
        this.customCalendarTvSpiel = customCalendarTvSpiel;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CustomCalendarSpielBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    public static CustomCalendarSpielBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the attach happens once, below, only when asked; parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.custom_calendar_spiel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The casts fail if the layout's root or the text view changes type; a missing id leaves
        // the field null.
        return new CustomCalendarSpielBinding((ConstraintLayout) root,
                (AppCompatTextView) root.findViewById(R.id.custom_calendar_tv_spiel));
    }
}
