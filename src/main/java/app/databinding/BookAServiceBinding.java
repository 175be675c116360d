/*
 * Holds the views of a service-type selection screen: a root ConstraintLayout, the list of service
 * types and a submit button. It also carries view model and fragment references for a concrete
 * subclass to bind through its own setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleno.enduser.ui.screens.product_services.book_a_service.BookAServiceViewModel;
import com.syleno.enduser.ui.screens.product_services.book_a_service.service_type_picker.ServiceTypePickerFragment;
import com.google.android.material.button.MaterialButton;

public abstract class BookAServiceBinding extends ViewDataBinding {
    public final MaterialButton mSubmitButton;
    /**
     * mViewModel and mFragment start null and are not final; the constructor sets only the three
     * view fields.
     */
    public BookAServiceViewModel mViewModel;
    public ServiceTypePickerFragment mFragment;
    public final RecyclerView mServiceTypeList;
    public final ConstraintLayout mRootLayout;


    public BookAServiceBinding(Object object, View view, ConstraintLayout constraintLayout, RecyclerView recyclerView, MaterialButton materialButton) {
        super(1, view, object);
        this.mRootLayout = constraintLayout;
        this.mServiceTypeList = recyclerView;
        this.mSubmitButton = materialButton;
    }

    public abstract void setViewModel(BookAServiceViewModel bookAServiceViewModel);
}
