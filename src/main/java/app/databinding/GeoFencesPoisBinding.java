/*
 * Abstract binding base for a screen with a search field, a clear button, a list and two text
 * views. It also holds the adapter and view model. Its constructor only stores the views it
 * receives, and a concrete subclass supplies setAdapter and the binding work.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.geofences_pois.GeoFencesPoisViewModel;

import geofence.poi.callbacks.GeoFencesAdapter;

public abstract class GeoFencesPoisBinding extends ViewDataBinding {
    /**
     * Not final and not set in this constructor, so it stays null until something assigns it.
     */
    public GeoFencesAdapter adapter;
    public final AppCompatImageView clearButton;
    public final AppCompatTextView firstText;
    public final RecyclerView recyclerView;
    public final AppCompatEditText searchInput;
    public final AppCompatTextView secondText;
    public GeoFencesPoisViewModel viewModel;

    /**
     * The parameter order differs from the field order: the edit text, image and list come first,
     * then the first and second text views.
     */
    public GeoFencesPoisBinding(Object obj, View view, AppCompatEditText appCompatEditText, AppCompatImageView appCompatImageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(2, view, obj);
        this.searchInput = appCompatEditText;
        this.clearButton = appCompatImageView;
        this.recyclerView = recyclerView;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
    }

    /**
     * Declared here so code holding this base type can hand over the list adapter; the subclass
     * implements how it is stored and bound.
     */
    public abstract void setAdapter(GeoFencesAdapter geoFencesAdapter);
}
