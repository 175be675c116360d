package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row with a leading icon, two stacked rows each holding an icon, title and
 * subtitle, and a trailing text.
 */
public abstract class MultiRowBinding extends ViewDataBinding {
    public final AppCompatImageView leadingIcon;
    public final LinearLayoutCompat rowOne;
    public final LinearLayoutCompat rowTwo;
    public final AppCompatImageView rowOneIcon;
    public final AppCompatTextView rowOneTitle;
    public final AppCompatTextView rowOneSubtitle;
    public final AppCompatImageView rowTwoIcon;
    public final AppCompatTextView rowTwoTitle;
    public final AppCompatTextView rowTwoSubtitle;
    public final AppCompatTextView trailingText;

    /**
     * The first four view parameters are assigned in order to leading icon, row one, row two and
     * row one icon. The types alternate, so mixing up order between the image views compiles.
     */
    public MultiRowBinding(Object obj, View view, AppCompatImageView appCompatImageView, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, AppCompatImageView appCompatImageView2, AppCompatTextView rowOneTitle, AppCompatTextView rowOneSubtitle, AppCompatImageView rowTwoIcon, AppCompatTextView rowTwoTitle, AppCompatTextView rowTwoSubtitle, AppCompatTextView trailingText) {
        super(0, view, obj);
        this.leadingIcon = appCompatImageView;
        this.rowOne = linearLayoutCompat;
        this.rowTwo = linearLayoutCompat2;
        this.rowOneIcon = appCompatImageView2;
        this.rowOneTitle = rowOneTitle;
        this.rowOneSubtitle = rowOneSubtitle;
        this.rowTwoIcon = rowTwoIcon;
        this.rowTwoTitle = rowTwoTitle;
        this.rowTwoSubtitle = rowTwoSubtitle;
        this.trailingText = trailingText;
    }
}
