/*
 * Abstract data-binding base for a country-selection list with a title, a subtitle and a
 * container. It exposes the views, and a subclass applies the callback and view model that are
 * stored here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.country.select.SelectionCallback;

import com.syleno.enduser.ui.dialog.phonenumberselector.CountrySelectionViewModel;

public abstract class CountrySelectionBinding extends androidx.databinding.ViewDataBinding {
  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final LinearLayoutCompat listContainer;

  /**
   * Holds the value given to setCountryState; a subclass's binding code reads it.
   */
  public SelectionCallback mCountryState;

  public CountrySelectionViewModel mViewModel;

  public CountrySelectionBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView, AppCompatTextView titleText, AppCompatTextView subtitleText,
      LinearLayoutCompat listContainer) {
    // One observable-field slot is reserved, so a subclass can register one watched value.
    super(1, _root, _bindingComponent);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listContainer = listContainer;
  }

  public abstract void setCountryState(SelectionCallback countryState);

}
