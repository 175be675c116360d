/*
 * Abstract binding for a NorleTroVehicleModel that holds an enable switch, an icon and two text
 * views, plus a vehicle variable that starts null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.syleno.enduser.network.apimodel.NorleTroVehicleModel;

public abstract class NorleTroVehicleBinding extends ViewDataBinding {

    public final AppCompatTextView vehicleDetailView;

    public final SwitchCompat enableSwitch;

    public final AppCompatImageView vehicleIcon;

    public final AppCompatTextView vehicleNameView;
    public static final int viewModelVariableId = 0;
    public NorleTroVehicleModel vehicle;

    /**
     * Arguments come in as switch, icon, name, detail, which is not the field order; the 0 passed
     * up means the base tracks no observed fields.
     */
    public NorleTroVehicleBinding(Object obj, View view, SwitchCompat switchCompat, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(0, view, obj);
        this.enableSwitch = switchCompat;
        this.vehicleIcon = appCompatImageView;
        this.vehicleNameView = appCompatTextView;
        this.vehicleDetailView = appCompatTextView2;
    }
}
