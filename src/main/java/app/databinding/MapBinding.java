/*
 * Abstract binding base for a layout with an icon image and a label text, kept as final fields
 * from the constructor. The bound MapComponent sits in the public mMapComponent field, which stays
 * null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.data.map.MapComponent;

public abstract class MapBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final AppCompatTextView labelView;
    public MapComponent mMapComponent;

    public MapBinding(View binderRoot, AppCompatImageView iconView, AppCompatTextView labelView, Object componentBase) {
        super(0, binderRoot, componentBase);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
