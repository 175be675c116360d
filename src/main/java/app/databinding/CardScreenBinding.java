/*
 * Abstract data binding for a trip card row. The constructor stores the header, action button,
 * card, two icons, content container, root layout and the value and subtitle text views in final
 * fields. The getters at the end hand the same views out under the names the row holder reads. The
 * base constructor is told 0 observed fields, so this class tracks no data changes itself, and
 * callers fill the views directly through these references.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CardScreenBinding extends androidx.databinding.ViewDataBinding {
    public static final int BINDING_FLAGS;
    public final AppCompatTextView headerText;
    public final AppCompatButton actionButton;
    public final CardView cardContent;
    public final AppCompatTextView cardValueTitle;
    public final AppCompatImageView endIcon;
    public final AppCompatImageView startIcon;
    public final LinearLayoutCompat cardContentContainer;
    public final ConstraintLayout cardRoot;
    public final AppCompatTextView cardValueOne;
    public final AppCompatTextView cardValueTwo;
    public final AppCompatTextView cardValueThree;
    public final AppCompatTextView cardValueFour;
    public final AppCompatTextView cardValueFive;
    public final AppCompatTextView cardValueSix;
    public final AppCompatTextView cardValueSeven;
    public final AppCompatTextView cardValueEight;
    public final AppCompatTextView cardValueNine;
    public final AppCompatTextView cardValueTen;
    public final AppCompatTextView subtitle;

    static {
        BINDING_FLAGS = 0;
    }

    /**
     * Views are matched to fields by position only. The text view after the CardView becomes
     * cardValueTitle, and the image views go to endIcon, then startIcon. The eleven text views
     * after the ConstraintLayout fill cardValueOne through cardValueTen, then subtitle. Swapping
     * two arguments of the same type rebinds the wrong view without any error.
     */
    public CardScreenBinding(Object obj, View view, AppCompatTextView headerText, AppCompatButton appCompatButton, CardView cardView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, LinearLayoutCompat linearLayoutCompat, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatTextView appCompatTextView8, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, AppCompatTextView appCompatTextView11, AppCompatTextView appCompatTextView12) {
        super(0, view, obj);
        this.headerText = headerText;
        this.actionButton = appCompatButton;
        this.cardContent = cardView;
        this.cardValueTitle = appCompatTextView;
        this.endIcon = appCompatImageView;
        this.startIcon = appCompatImageView2;
        this.cardContentContainer = linearLayoutCompat;
        this.cardRoot = constraintLayout;
        this.cardValueOne = appCompatTextView2;
        this.cardValueTwo = appCompatTextView3;
        this.cardValueThree = appCompatTextView4;
        this.cardValueFour = appCompatTextView5;
        this.cardValueFive = appCompatTextView6;
        this.cardValueSix = appCompatTextView7;
        this.cardValueSeven = appCompatTextView8;
        this.cardValueEight = appCompatTextView9;
        this.cardValueNine = appCompatTextView10;
        this.cardValueTen = appCompatTextView11;
        this.subtitle = appCompatTextView12;
    }

    /*
     * The trip row's views (item_trip_adapter) under the names the day view's row holder
     * (app.trips2.TripViewHolder) uses.
     */
    public final CardView getCardView() { return cardContent; }
    public final AppCompatTextView getIconAddress() { return cardValueTitle; }
    /**
     * getShowNote returns the card's root ConstraintLayout, so any visibility or listener set
     * through it acts on the whole row.
     */
    public final ConstraintLayout getShowNote() { return cardRoot; }
    public final AppCompatTextView getFirstValueText() { return cardValueOne; }
    /**
     * End time comes before start time here: the second value text is the end time and the third
     * is the start time.
     */
    public final AppCompatTextView getTripEndTime() { return cardValueTwo; }
    public final AppCompatTextView getTripStartTime() { return cardValueThree; }
    public final AppCompatTextView getTxtDeleteNote() { return cardValueFour; }
    public final AppCompatTextView getFifthValueText() { return cardValueFive; }
    public final AppCompatTextView getSixthValueText() { return cardValueSix; }
    public final AppCompatTextView getSeventhValueText() { return cardValueSeven; }
    public final AppCompatTextView getEighthValueText() { return cardValueEight; }
    public final AppCompatTextView getNinthValueText() { return cardValueNine; }
    public final AppCompatTextView getTenthValueText() { return cardValueTen; }
    /**
     * The subtitle, the last constructor argument, continues the numbering as the eleventh value
     * text.
     */
    public final AppCompatTextView getEleventhValueText() { return subtitle; }
    public final AppCompatTextView getLabelText() { return headerText; }
    public final LinearLayoutCompat getContentLayout() { return cardContentContainer; }
    /**
     * The left and right names cross the start and end field names: getLeftIcon returns endIcon
     * and getRightIcon returns startIcon.
     */
    public final AppCompatImageView getLeftIcon() { return endIcon; }
    public final AppCompatImageView getRightIcon() { return startIcon; }
}
