/*
 * Holds direct references to a row layout's title, trailing image and separator. They are looked
 * up once by id, so callers reach them without repeated findViewById calls.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.syleno.mantelematics.R;

/**
 * View binding of view_navigational_normal_row (NavigationalRow's content): title, trailing
 * arrow and separator.
 */
public final class NavigationalRowBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatTextView title;
    public final AppCompatImageView trailingImage;
    public final View separator;

    /**
     * Each view is looked up once under rootView. An id absent from the layout leaves its field
     * null instead of failing here.
     */
    private NavigationalRowBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.trailingImage = rootView.findViewById(R.id.trailing_image);
        this.separator = rootView.findViewById(R.id.separator);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /** Inflates view_navigational_normal_row into parent (added to it when attachToParent). */
    public static NavigationalRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached and then added by hand. A true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.view_navigational_normal_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new NavigationalRowBinding(root);
    }
}
