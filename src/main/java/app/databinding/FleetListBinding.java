/*
 * Holds two icons, two labels and the row layout of a fleet list item, plus a public fleetList
 * field. The subclass supplies the views through the constructor. fleetList stays null until
 * something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleno.enduser.data.fleet.FleetList;

public abstract class FleetListBinding extends androidx.databinding.ViewDataBinding {

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final ConstraintLayout itemLayout;

  public final AppCompatTextView labelFirst;

  public final AppCompatTextView labelSecond;

  public FleetList fleetList;

  public FleetListBinding(Object _bindingComponent, View _root,
        AppCompatImageView iconFirst, AppCompatImageView iconSecond,
        ConstraintLayout itemLayout, AppCompatTextView labelFirst,
        AppCompatTextView labelSecond) {
    // Zero observed fields are registered, so changes inside fleetList schedule no rebind from
    // here.
    super(0, _root, _bindingComponent);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.itemLayout = itemLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
  }
}
