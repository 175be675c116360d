/*
 * Holds the views of the province picker screen: a root layout, a province list, a next button and
 * a search field with its layout, plus the view model and a FragmentHost field named
 * provinceAdapter. Only the views are set at construction; setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.fragments2.FragmentHost;

public abstract class ProvincePickerBinding extends ViewDataBinding {



    public final MaterialButton nextButton;
    public final TextInputEditText provinceSearchInput;
    public final ConstraintLayout rootLayout;
    public final RecyclerView provinceList;
    public final TextInputLayout searchLayout;
    public FragmentHost provinceAdapter;
    public ProvincePickerViewModel viewModel;


    /**
     * Unlike the other bindings, this constructor takes the root first and the binding component
     * last; the views follow in the order root layout, list, button, search input, search layout.
     */
    public ProvincePickerBinding(View root, ConstraintLayout rootLayout, RecyclerView provinceList, MaterialButton nextButton, TextInputEditText provinceSearchInput, TextInputLayout searchLayout, Object _bindingComponent) {
        super(1, root, _bindingComponent);
        this.nextButton = nextButton;
        this.provinceSearchInput = provinceSearchInput;
        this.rootLayout = rootLayout;
        this.provinceList = provinceList;
        this.searchLayout = searchLayout;
    }


    public abstract void setViewModel(com.syleno.enduser.ui.screens.licenses.renewal.province.ProvincePickerViewModel viewModel);

}
