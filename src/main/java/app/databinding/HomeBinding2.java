/*
 * Declares the views of a home screen as final fields: a map, chips, checkable rows, refresh
 * spinners, a list, buttons and an included filter bar. It also declares the handlers, view model
 * and data helper variables. The constructor only assigns each passed view to its field. Values
 * for the variables enter through the abstract setters, which a concrete subclass implements. The
 * super call reserves 18 observed-field slots, numbered 0 to 17, for whatever LiveData or
 * observable fields the subclass registers.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.app.datamodel.DataHelper;
import com.syleno.enduser.ui.components.views.RefreshSpinnerView;
import com.syleno.enduser.ui.components.views.maps.MapViewSyleno;
import com.syleno.enduser.ui.screens.home.HomeHandlers;
import com.syleno.enduser.ui.screens.home.HomeViewModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ct.uicomponents.CheckableRow;

public abstract class HomeBinding2 extends androidx.databinding.ViewDataBinding {

  public final CheckableRow rowTop;

  public final ChipGroup chipGroup;

  public final Chip chipFirst;

  public final Chip chipSecond;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView captionText;

  public final AppCompatEditText searchInput;

  public final FloatingActionButton fabAdd;

  public final ConstraintLayout contentLayout;

  public final AppCompatButton buttonPrimary;

  public final AppCompatButton buttonSecondary;

  /**
   * A nested binding for an included layout, not a view. Nothing in this class forwards lifecycle
   * owner, invalidation or pending checks to it.
   */
  public final HomeFragmentBinding filterBar;

  public final ConstraintLayout panelLayout;

  public final CheckableRow rowOne;

  public final CheckableRow rowTwo;

  public final CheckableRow rowThree;

  public final FrameLayout frameOne;

  public final FrameLayout frameTwo;

  public final AppCompatImageView imageIcon;

  public final FrameLayout frameFour;

  public final FrameLayout frameFive;

  public final FrameLayout frameSix;

  public final RefreshSpinnerView spinnerFirst;

  public final RefreshSpinnerView spinnerSecond;

  public final ConstraintLayout mainLayout;

  /**
   * The map view is held like any other view here. Nothing in this class handles its lifecycle.
   */
  public final MapViewSyleno mapView;

  public final CheckableRow rowFour;

  public final RecyclerView recyclerList;

  public final LinearLayout linearContainer;

  public final AppCompatTextView labelStart;

  public final AppCompatTextView labelEnd;

  /**
   * handlers, viewModel and dataHelper are public, non-final and start null. Nothing in this class
   * writes them.
   */
  public HomeHandlers handlers;

  /**
   * No abstract setter is declared for viewModel, unlike handlers and dataHelper.
   */
  public HomeViewModel viewModel;

  public DataHelper dataHelper;

  public HomeBinding2(Object _bindingComponent, View _root, CheckableRow rowTop,
        ChipGroup chipGroup, Chip chipFirst, Chip chipSecond, AppCompatTextView titleText,
        AppCompatTextView subtitleText, AppCompatTextView captionText,
        AppCompatEditText searchInput, FloatingActionButton fabAdd,
        ConstraintLayout contentLayout, AppCompatButton buttonPrimary, AppCompatButton buttonSecondary,
        HomeFragmentBinding filterBar, ConstraintLayout panelLayout, CheckableRow rowOne,
        CheckableRow rowTwo, CheckableRow rowThree, FrameLayout frameOne, FrameLayout frameTwo,
        AppCompatImageView imageIcon, FrameLayout frameFour, FrameLayout frameFive,
        FrameLayout frameSix, RefreshSpinnerView spinnerFirst, RefreshSpinnerView spinnerSecond,
        ConstraintLayout mainLayout, MapViewSyleno mapView, CheckableRow rowFour,
        RecyclerView recyclerList, LinearLayout linearContainer, AppCompatTextView labelStart,
        AppCompatTextView labelEnd) {
    // 18 counts observable fields the subclass may register, not views. Registering an id outside
    // 0 to 17 would fall outside the reserved slots.
    super(18, _root, _bindingComponent);
    this.rowTop = rowTop;
    this.chipGroup = chipGroup;
    this.chipFirst = chipFirst;
    this.chipSecond = chipSecond;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.searchInput = searchInput;
    this.fabAdd = fabAdd;
    this.contentLayout = contentLayout;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    // Stored like the views, although it is a binding object whose root view is part of this
    // layout.
    this.filterBar = filterBar;
    this.panelLayout = panelLayout;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imageIcon = imageIcon;
    this.frameFour = frameFour;
    this.frameFive = frameFive;
    this.frameSix = frameSix;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.mainLayout = mainLayout;
    this.mapView = mapView;
    this.rowFour = rowFour;
    this.recyclerList = recyclerList;
    this.linearContainer = linearContainer;
    this.labelStart = labelStart;
    this.labelEnd = labelEnd;
  }

  /**
   * Abstract, so each concrete binding decides how storing dataHelper marks it dirty and requests
   * a rebind.
   */
  public abstract void setDataHelper(DataHelper dataHelper);

  /**
   * Same contract as setDataHelper, for the handlers object.
   */
  public abstract void setHandlers(HomeHandlers handlers);
}
