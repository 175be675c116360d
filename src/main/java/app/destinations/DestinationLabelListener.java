package app.destinations;

import android.widget.TextView;

import app.databinding.ActivityCarbonFootprintBinding;
import app.databinding.ActivityLicensesRenewalBinding;

import com.syleno.enduser.ui.base.BaseBindingActivity;
import com.syleno.enduser.ui.screens.features.carbon_footprint.CarbonFootprintActivity;
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalActivity;

import format.WordFormatter;

import s4.c0_2;
import s4.s_2;
import s4.u_2;

/**
 * Destination-change callback shared by two screens. The variant picks which activity's title is
 * updated, so the activity passed in must match it or the cast below fails.
 */
public final class DestinationLabelListener implements s_2 {
    public final int variant;
    public final BaseBindingActivity activity;

    public DestinationLabelListener(BaseBindingActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void a(u_2 controller, c0_2 destination) {
        // Variant 0 expects a CarbonFootprintActivity. Any other value expects a
        // LicensesRenewalActivity.
        switch (this.variant) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
                TextView titleView = ((ActivityCarbonFootprintBinding) ((CarbonFootprintActivity) this.activity).getBinding()).titleText;
                // A null label clears the title instead of being formatted.
                CharSequence label = destination.Y;
                // Split the label into words, format each one and join them back with spaces
                titleView.setText(label != null
                        ? zi.r_2.b0((Iterable) yl.l_2.G(label, new String[]{" "}), " ", null, null, WordFormatter.INSTANCE, 30)
                        : null);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
                ((ActivityLicensesRenewalBinding) ((LicensesRenewalActivity) this.activity).getBinding()).titleText.setText(destination.Y);
                return;
            }
        }
    }
}
