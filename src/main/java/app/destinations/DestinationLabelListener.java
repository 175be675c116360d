/*
 * Copies the label of each new navigation destination into the host activity's toolbar title. The
 * variant fixed at construction picks the host and the format: 0 treats the activity as a
 * CarbonFootprintActivity and formats the label word by word, while any other value treats it as a
 * LicensesRenewalActivity and shows the label as is. The activity passed in must match the
 * variant, since each branch casts it and a mismatch throws ClassCastException on the first
 * destination change.
 */
package app.destinations;

import android.widget.TextView;

import app.databinding.ToolbarLayoutBinding2;
import app.databinding.MainContainerBinding;

import com.syleno.enduser.ui.base.BaseActivity;
import com.syleno.enduser.ui.screens.features.carbon_footprint.CarbonFootprintActivity;
import com.syleno.enduser.ui.screens.licenses.renewal.LicensesRenewalActivity;

import format.WordFormatter;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public final class DestinationLabelListener implements NavController.OnDestinationChangedListener {
    /**
     * Chooses the branch in onDestinationChanged; only 0 is special, and every other value takes
     * the default branch.
     */
    public final int variant;
    public final BaseActivity activity;

    public DestinationLabelListener(BaseActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        switch (this.variant) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
                TextView titleView = ((ToolbarLayoutBinding2) ((CarbonFootprintActivity) this.activity).getBinding()).titleText;
                // A null label sets the title to null. The -1 limit means the joined text is never
                // truncated, so the "..." marker never appears.
                CharSequence label = destination.getLabel();
                // Split the label into words, format each one and join them back with spaces
                titleView.setText(label != null
                        ? kotlin.collections.CollectionsKt.joinToString((Iterable) kotlin.text.StringsKt.split(label, new String[]{" "}, false, 0), " ", "", "", -1, "...", WordFormatter.INSTANCE)
                        : null);
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");
                ((MainContainerBinding) ((LicensesRenewalActivity) this.activity).getBinding()).titleText.setText(destination.getLabel());
                return;
            }
        }
    }
}
