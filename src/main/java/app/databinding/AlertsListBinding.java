/*
 * Abstract binding that holds a header layout, a RecyclerView and a footer layout from one
 * inflated layout, with no bindable variables; subclasses supply the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AlertsListBinding extends ViewDataBinding {

    public final LinearLayoutCompat footerLayout;

    public final LinearLayoutCompat headerLayout;

    public final RecyclerView alertsList;

    /**
     * Arguments arrive as header, list, footer, which is not the field declaration order; the 0
     * passed up means the base tracks no observed fields.
     */
    public AlertsListBinding(Object obj, View view, LinearLayoutCompat linearLayoutCompat, RecyclerView recyclerView, LinearLayoutCompat linearLayoutCompat2) {
        super(0, view, obj);
        this.headerLayout = linearLayoutCompat;
        this.alertsList = recyclerView;
        this.footerLayout = linearLayoutCompat2;
    }

    /** The list under the name the trips day view uses. */
    public final RecyclerView getRecycleviewTripList() {
        return alertsList;
    }
}
