package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.tour.TourStartHandler;

import com.syleno.enduser.ui.screens.features.tour.TourStartVM;

/**
 * Holds the views of a tour step. viewModel and handler are public and mutable, and only
 * viewModel has a setter, which subclasses must implement.
 */
public abstract class TourStartBinding extends ViewDataBinding {
    public final AppCompatButton nextButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView tourImage;
    public final AppCompatTextView stepText;
    public final AppCompatTextView skipText;
    public final AppCompatTextView finishText;

    public TourStartVM viewModel;
    public TourStartHandler handler;

    /**
     * Five AppCompatTextView parameters sit next to each other, so a swapped argument compiles
     * silently.
     */
    public TourStartBinding(Object object, View view,
            AppCompatButton nextButton, AppCompatTextView titleText, AppCompatTextView descriptionText,
            AppCompatImageView tourImage, AppCompatTextView stepText, AppCompatTextView skipText,
            AppCompatTextView finishText) {
        super(0, view, object);
        this.nextButton = nextButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.tourImage = tourImage;
        this.stepText = stepText;
        this.skipText = skipText;
        this.finishText = finishText;
    }

    public abstract void setViewModel(TourStartVM tourStartVM);

    /** The layout's handler variable: the start page, whose next button moves the tour on. */
    public void setHandler(TourStartHandler handler) {
        this.handler = handler;
    }

    /** The layout's startInfo variable: what the start page shows. */
    public void setStartInfo(TourStartVM startInfo) {
        setViewModel(startInfo);
    }
}
