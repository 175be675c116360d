/*
 * Abstract binding with left and right containers and a title text view, plus handler and view
 * model variables that subclasses accept through the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.ui.screens.home.HomeHandlers;
import com.syleno.enduser.ui.screens.home.HomeViewModel;

public abstract class HomeBinding extends ViewDataBinding {
    public HomeHandlers handlers;

    public final LinearLayoutCompat leftContainer;
    public final LinearLayoutCompat rightContainer;

    public final AppCompatTextView titleView;
    public HomeViewModel viewModel;

    /**
     * The 1 passed to the base reserves one observed-field slot; handlers and viewModel start
     * null.
     */
    public HomeBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, AppCompatTextView appCompatTextView) {
        super(1, view, obj);
        this.leftContainer = linearLayoutCompat;
        this.rightContainer = linearLayoutCompat2;
        this.titleView = appCompatTextView;
    }

    public abstract void setHandlers(HomeHandlers homeHandlers);

    public abstract void setViewModel(HomeViewModel homeViewModel);
}
