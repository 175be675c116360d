/*
 * Abstract binding that stores five views passed in by a subclass: two AppCompatImageViews, the
 * ConstraintLayout row wrapper and two AppCompatTextViews. It has no variables or setters, so
 * callers set icons and text on the fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_home_vehicle_search (a vehicle row of Home's search list): state icon, privacy
 * icon, model text and registration text.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {
    public static final int unusedFlag = 0;
    public final AppCompatImageView fleetUnitState;
    public final AppCompatImageView isPrivate;
    public final ConstraintLayout rowItemWrapper;
    public final AppCompatTextView tvVehicleModel;
    public final AppCompatTextView registrationNumber;

    /**
     * Arguments are stored in order with no null check. The two image views share a type, as do
     * the two text views, so swapping either pair compiles but binds the wrong field.
     */
    public ImageTextItemBinding(Object object, View view, AppCompatImageView fleetUnitState,
            AppCompatImageView isPrivate, ConstraintLayout rowItemWrapper,
            AppCompatTextView tvVehicleModel, AppCompatTextView registrationNumber) {
        super(0, view, object);
        this.fleetUnitState = fleetUnitState;
        this.isPrivate = isPrivate;
        this.rowItemWrapper = rowItemWrapper;
        this.tvVehicleModel = tvVehicleModel;
        this.registrationNumber = registrationNumber;
    }
}
