/*
 * Holds direct references to the views of a circular icon layout: a main image, left and right
 * containers, two more images and a CustomCircle. The constructor hands the root view and the
 * object argument to ViewDataBinding and keeps each passed view in a final field, so callers reach
 * the views without looking them up.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.components.views.CustomCircle;

public abstract class CircleIconBinding extends ViewDataBinding {

    public static final int DEFAULT;

    public final AppCompatImageView iconView;

    public final ConstraintLayout leftContainer;

    public final ConstraintLayout rightContainer;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final CustomCircle circleView;

    static {
        DEFAULT = 0;
    }

    /**
     * Views are stored in argument order; the two ConstraintLayouts go to leftContainer and then
     * rightContainer.
     */
    public CircleIconBinding(Object obj, View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, CustomCircle customCircle) {
        super(0, view, obj);
        this.iconView = appCompatImageView;
        this.leftContainer = constraintLayout;
        this.rightContainer = constraintLayout2;
        this.firstIcon = appCompatImageView3;
        this.secondIcon = appCompatImageView4;
        this.circleView = customCircle;
    }
}
