/*
 * Abstract binding for a list screen with a search field, a secondary input, filter and sort rows,
 * a progress bar, a result list and an empty-state text, all passed in by a subclass. Three more
 * fields point at three of those same input views under other names, so one widget can be reached
 * either way.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchableListBinding extends ViewDataBinding {
    public final TextInputEditText searchField;
    public final TextInputLayout searchLayout;
    public final NestedScrollView scrollView;
    public final LinearLayoutCompat filterContainer;
    public final LinearLayoutCompat sortContainer;
    public final ProgressBar progressBar;
    public final TextInputEditText inputField;
    public final RecyclerView resultList;
    public final TextInputEditText secondaryInput;
    public final TextInputLayout secondaryLayout;
    public final AppCompatTextView emptyText;
    /** The reports screen's names for its three fields: vehicle, start date and end date. */
    public final TextInputEditText registration;
    public final TextInputEditText startDate;
    public final TextInputEditText endDate;

    /**
     * Arguments are stored in order without checks. The three TextInputEditText parameters share a
     * type, so swapping two of them compiles and also shifts which widget each alias points to.
     */
    public SearchableListBinding(Object object, View view,
            TextInputEditText searchField, TextInputLayout searchLayout, NestedScrollView scrollView,
            LinearLayoutCompat filterContainer, LinearLayoutCompat sortContainer,
            ProgressBar progressBar, TextInputEditText inputField, RecyclerView resultList,
            TextInputEditText secondaryInput, TextInputLayout secondaryLayout,
            AppCompatTextView emptyText) {
        super(0, view, object);
        this.searchField = searchField;
        this.searchLayout = searchLayout;
        this.scrollView = scrollView;
        this.filterContainer = filterContainer;
        this.sortContainer = sortContainer;
        this.progressBar = progressBar;
        this.inputField = inputField;
        this.resultList = resultList;
        this.secondaryInput = secondaryInput;
        this.secondaryLayout = secondaryLayout;
        this.emptyText = emptyText;
        // These are references to existing views: registration is inputField, startDate is
        // secondaryInput and endDate is searchField. Text in the top search field is therefore
        // what endDate returns.
        this.registration = inputField;
        this.startDate = secondaryInput;
        this.endDate = searchField;
    }
}
