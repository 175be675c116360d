/*
 * Holds an osmdroid MapView, an action button and their ConstraintLayout container, with no
 * variables or binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import org.osmdroid.views.MapView;

public abstract class MapContainerBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_STATE = 0;

  public final MaterialButton actionButton;
  public final ConstraintLayout container;
  public final MapView mapView;

  /**
   * Parameters arrive as container, button, map, which differs from the field order;
   * DEFAULT_STATE, which is 0, is passed to the superclass first.
   */
  public MapContainerBinding(Object obj, View view, ConstraintLayout constraintLayout, MaterialButton materialButton, MapView mapView) {
    super(DEFAULT_STATE, view, obj);
    this.container = constraintLayout;
    this.actionButton = materialButton;
    this.mapView = mapView;
  }
}
