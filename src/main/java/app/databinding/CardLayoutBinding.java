/*
 * Abstract base for a card layout. It keeps a CardView, an inner LinearLayoutCompat and four text
 * views as final fields, set once in the constructor. Subclasses such as TripDestinationBinding
 * choose which mapped view fills each field and run the binding cycle.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView detailView;

    @NonNull
    public final AppCompatTextView countView;

    /**
     * The order is card, content layout, then title, subtitle, detail and count. The four text
     * views share one type, so a swapped pair still compiles and lands in the wrong field.
     */
    public CardLayoutBinding(
            Object bindingComponent,
            View root,
            CardView cardView,
            LinearLayoutCompat contentLayout,
            AppCompatTextView titleView,
            AppCompatTextView subtitleView,
            AppCompatTextView detailView,
            AppCompatTextView countView
    ) {
        super(0, root, bindingComponent);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.countView = countView;
    }
}
