/*
 * Abstract data binding base for a home screen layout made of many cards, icons and labels. It
 * holds only the view references the constructor receives, plus a settable HomeViewModel. It adds
 * no binding logic of its own. Views arrive in a fixed positional order, and subclasses and
 * callers reach them directly through these public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.home.HomeViewModel;

import ct.uicomponents.LoadingViewSyleNo;

public abstract class HomeScreenBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;

  /**
   * Receives the constructor's divider argument; the field name differs from the parameter name.
   */
  public final View dividerLatLon;

  /**
   * Receives the iconStart argument.
   */
  public final AppCompatImageView imgDailyTrip;

  public final AppCompatImageView iconTwo;

  public final AppCompatImageView iconThree;

  public final AppCompatImageView iconFour;

  /**
   * cardOne is passed between iconFour and iconFive, apart from the other cards.
   */
  public final ConstraintLayout cardOne;

  public final AppCompatImageView iconFive;

  /**
   * Receives iconSix, which is passed between iconFive and cardTwo.
   */
  public final AppCompatImageView ivBatteryPercentage;

  public final ConstraintLayout cardTwo;

  public final ConstraintLayout cardThree;

  public final ConstraintLayout cardFour;

  public final ConstraintLayout cardFive;

  public final ConstraintLayout cardSix;

  public final ConstraintLayout cardSeven;

  public final ConstraintLayout cardEight;

  /**
   * Receives listContainer, which is passed between cardEight and cardNine.
   */
  public final LinearLayoutCompat layoutMapSlideDown;

  public final ConstraintLayout cardNine;

  public final ConstraintLayout cardTen;

  public final ConstraintLayout cardEleven;

  public final ConstraintLayout cardTwelve;

  public final ConstraintLayout cardThirteen;

  public final ConstraintLayout cardFourteen;

  public final ConstraintLayout cardFifteen;

  public final ConstraintLayout cardSixteen;

  public final ConstraintLayout cardSeventeen;

  public final ConstraintLayout cardEighteen;

  /**
   * labelOne comes after cardEighteen and before loadingView, separate from the lettered labels.
   */
  public final AppCompatTextView labelOne;

  public final LoadingViewSyleNo loadingView;

  /**
   * Passed right after loadingView and before labelA.
   */
  public final RecyclerView recyclerView;

  /**
   * Labels A through T are stored in the order the constructor takes them, so a shifted argument
   * lands in the neighbouring label field without any error.
   */
  public final AppCompatTextView labelA;

  public final AppCompatTextView labelB;

  public final AppCompatTextView labelC;

  public final AppCompatTextView labelD;

  public final AppCompatTextView labelE;

  public final AppCompatTextView labelF;

  public final AppCompatTextView labelG;

  public final AppCompatTextView labelH;

  public final AppCompatTextView labelI;

  public final AppCompatTextView labelJ;

  public final AppCompatTextView labelK;

  public final AppCompatTextView labelL;

  public final AppCompatTextView labelM;

  public final AppCompatTextView labelN;

  public final AppCompatTextView labelO;

  public final AppCompatTextView labelP;

  public final AppCompatTextView labelQ;

  public final AppCompatTextView labelR;

  public final AppCompatTextView labelS;

  public final AppCompatTextView labelT;

  /**
   * Not set by the constructor, so it is null until something assigns it; nothing in this class
   * reads it.
   */
  public HomeViewModel viewModel;

  /**
   * Every argument is copied into its field as given, with no null checks, so a null view reaches
   * its field unchanged. The card parameters one to eighteen go to cardOne through cardEighteen.
   * The icon parameters go to the icon fields, except the renamed ones noted on their fields.
   */
  public HomeScreenBinding(Object _bindingComponent, View _root,
      AppCompatTextView titleText, View divider, AppCompatImageView iconStart,
      AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour,
      ConstraintLayout cardOne, AppCompatImageView iconFive, AppCompatImageView iconSix,
      ConstraintLayout cardTwo, ConstraintLayout cardThree, ConstraintLayout cardFour,
      ConstraintLayout cardFive, ConstraintLayout cardSix, ConstraintLayout cardSeven,
      ConstraintLayout cardEight, LinearLayoutCompat listContainer, ConstraintLayout cardNine,
      ConstraintLayout cardTen, ConstraintLayout cardEleven, ConstraintLayout cardTwelve,
      ConstraintLayout cardThirteen, ConstraintLayout cardFourteen, ConstraintLayout cardFifteen,
      ConstraintLayout cardSixteen, ConstraintLayout cardSeventeen, ConstraintLayout cardEighteen,
      AppCompatTextView labelOne, LoadingViewSyleNo loadingView, RecyclerView recyclerView,
      AppCompatTextView labelA, AppCompatTextView labelB, AppCompatTextView labelC,
      AppCompatTextView labelD, AppCompatTextView labelE, AppCompatTextView labelF,
      AppCompatTextView labelG, AppCompatTextView labelH, AppCompatTextView labelI,
      AppCompatTextView labelJ, AppCompatTextView labelK, AppCompatTextView labelL,
      AppCompatTextView labelM, AppCompatTextView labelN, AppCompatTextView labelO,
      AppCompatTextView labelP, AppCompatTextView labelQ, AppCompatTextView labelR,
      AppCompatTextView labelS, AppCompatTextView labelT) {
    super(1, _root, _bindingComponent);
    this.titleText = titleText;
    this.dividerLatLon = divider;
    this.imgDailyTrip = iconStart;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.cardOne = cardOne;
    this.iconFive = iconFive;
    this.ivBatteryPercentage = iconSix;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.layoutMapSlideDown = listContainer;
    this.cardNine = cardNine;
    this.cardTen = cardTen;
    this.cardEleven = cardEleven;
    this.cardTwelve = cardTwelve;
    this.cardThirteen = cardThirteen;
    this.cardFourteen = cardFourteen;
    this.cardFifteen = cardFifteen;
    this.cardSixteen = cardSixteen;
    this.cardSeventeen = cardSeventeen;
    this.cardEighteen = cardEighteen;
    this.labelOne = labelOne;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
    this.labelE = labelE;
    this.labelF = labelF;
    this.labelG = labelG;
    this.labelH = labelH;
    this.labelI = labelI;
    this.labelJ = labelJ;
    this.labelK = labelK;
    this.labelL = labelL;
    this.labelM = labelM;
    this.labelN = labelN;
    this.labelO = labelO;
    this.labelP = labelP;
    this.labelQ = labelQ;
    this.labelR = labelR;
    this.labelS = labelS;
    this.labelT = labelT;
  }
}
