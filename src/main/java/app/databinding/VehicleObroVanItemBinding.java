/*
 * Holds the icon, title and subtitle views of a vehicle item row, plus an mItem field for the
 * item. The constructor stores the views after handing the root view and the object argument to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.syleno.enduser.data.obrovan.VehicleObroVanItem;

public abstract class VehicleObroVanItemBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    /**
     * The constructor does not set this field, so it stays null until it is assigned.
     */
    public VehicleObroVanItem mItem;

    static {
        DEFAULT = 0;
    }

    public VehicleObroVanItemBinding(Object obj, View view, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(0, view, obj);
        this.iconView = appCompatImageView;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
    }
}
